/*
 * Runs a WeChat login through ShareSDK and hands the user info back to the caller. init must run
 * before doWxLogin: it creates the Handler and starts MobSDK setup on a background thread. The
 * platform callbacks post a message to that Handler. handleMessage then shows a toast, and only on
 * success calls dologin with the message whose obj holds the user info map.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;

import java.util.HashMap;

public class WeiXinAuthorizedUtil implements PlatformActionListener, Handler.Callback {

    private Context mContext;
    private Handler handler;
    /**
     * Message codes that carry the outcome from the platform callbacks to handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private OnClickListener mListener;

    public WeiXinAuthorizedUtil(Context mContext, OnClickListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    public interface OnClickListener {
        void dologin(Message msg);
    }

    public void init() {
        // Handler(Callback) binds to the Looper of the thread calling init, so init needs a thread
        // with a Looper, such as the main thread.
        handler = new Handler(this);
        // 启动线程执行初始化工作
        new Thread(new Runnable() {
            public void run() {
                MobSDK.init(mContext, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
            }
        }).start();
    }


    public void doWxLogin() {
        // 初始化平台实例
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // 判断是否存在授权凭条的用户信息
        if (platform.isAuthValid()) {
            // When an authorization is already stored, this call only removes it and returns,
            // before the listener is set or user info is requested.
            platform.removeAccount(true);// 移除授权
            return;
        }
        // 设置相关回调
        platform.setPlatformActionListener(this);
        // 执行授权操作
        platform.SSOSetting(false);
        // Requests the user's info; the outcome arrives in onComplete, onError or onCancel with
        // action ACTION_USER_INFOR.
        platform.showUser(null);
    }

    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = hashMap;
            handler.sendMessage(msg);
        }

    }

    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            platform.removeAccount(true);
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
    }

    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_COMPLETE:
                ToastUtils.showShort("授权成功");
                mListener.dologin(msg);
                break;
            case MSG_AUTH_ERROR:
                ToastUtils.showShort("授权失败");
                break;
            case MSG_AUTH_CANCEL:
                ToastUtils.showShort("取消授权");
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
