package com.galrivo.app.presenter;

import java.util.List;

/**
 * 动态权限申请回调
 */
public interface PermissionListener {

    //同意权限
    void onGranted();

    //拒绝
    void onDenied(List<String> deniedPermission);
}
