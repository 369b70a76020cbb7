package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PermissionListener;
import com.galrivo.app.view.iview.IBase;
import com.galrivo.app.view.iview.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. onCreate makes the presenter and attaches this view to it; the content view
 * is bound when it is set; initView and then bindEvent run once onCreate has finished.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {

    private static final int PERMISSION_REQUEST = 1;

    protected BasePresenter mPresenter;
    protected Activity mContext;
    private PermissionListener mPermissionListener;
    /** The permissions the request in flight asked for. */
    private List<String> mRequested = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityPageManager.getInstance().addActivity(this);
        mPresenter = getPresenter();
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isFinishing()) {
            initView();
            bindEvent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityPageManager.getInstance().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears onGranted when all are granted,
     * otherwise onDenied with the refused ones.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            mRequested = needed;
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || mPermissionListener == null) {
            return;
        }
        if (grantResults.length == 0) {
            // An interrupted request arrives with empty arrays; it refuses all that was asked.
            mPermissionListener.onDenied(mRequested);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }
}
