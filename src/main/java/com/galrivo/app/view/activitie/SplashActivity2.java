/*
 * Runs the launch screen. It records install and wake-up data from OpenInstall, checks the
 * network, stores a device identifier and then opens MainActivity after a short delay. On Android
 * M and above, the identifier is read only after the runtime permissions are granted. A denial
 * sends the user to the app's settings page and closes this screen, setting toGetPermission, which
 * the delayed jump used below Android M checks.
 */
package com.galrivo.app.view.activitie;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PermissionListener;
import com.galrivo.app.util.BuildIdUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.NetWorkUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.widget.MultiStateView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity2 extends BaseActivity {
    boolean toGetPermission;
    /**
     * Delay in milliseconds before MainActivity opens after permissions are granted; the pre-M
     * path waits 1000 ms instead.
     */
    private static final int AD_TIME_OUT = 2000;
    private static final String TAG = "SplashActivity";
    FrameLayout flPIC;
    MultiStateView multiStateView;

    private static final int LAUCHERID = 3;
    private static final int MSG_GO_MAIN = 1;

    /**
     * These are requested together at runtime on Android M and above, and phone state is what
     * getIMEI needs below Q.
     */
    protected String[] needPermissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these calls run ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Passes any wake-up parameters in the launching intent to wakeUpAdapter, and onNewIntent
        // does the same for later intents.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        SharedPreferences sp = getSharedPreferences("openinstalldemo", Context.MODE_PRIVATE);
        // The flag defaults to true, so install data is fetched on the first launch only. It is
        // cleared right after the callback is registered rather than when it fires, so later
        // launches never fetch again.
        boolean needInstall = sp.getBoolean("needInstall", true);
        //判断是否是首次运行app
        if (needInstall) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    // 获取渠道数据
                    String channelCode = appData.getChannel();
                    // 获取自定义数据
                    String bindData = appData.getData();
                    LogUtil.log("appData:" + appData.toString());
                    try {
                        // The custom install data is expected to be JSON with an InviteCode entry;
                        // a missing key or malformed text throws JSONException, which is caught,
                        // and then nothing is stored.
                        JSONObject jsonObject = new JSONObject(bindData);
                        String inviteCode = jsonObject.getString("InviteCode");
                        SPUtil.getInstance().setString("install_invitecode", inviteCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
            sp.edit().putBoolean("needInstall", false).apply();
        }
        // When the launch only brought an existing task to the front, this instance closes before
        // its layout is set, and the task carries on where it was.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        flPIC.setBackgroundResource(R.mipmap.splash_iv_360);
    }

    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            LogUtil.log("wakeUpAdapter");
        }
    };

    public void getPermission() {
        requestRuntimePermission(needPermissions, new PermissionListener() {
            @Override
            public void onGranted() {
                // With permissions granted, the identifier can be read and stored before the
                // delayed jump.
                String imei = getIMEI(SplashActivity2.this);
                SPUtil.getInstance().setString("user_imei", imei);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity2.this, MainActivity.class));
                        finish();
                    }
                }, AD_TIME_OUT);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                Intent intent;
                // Only a non-empty denial list opens this package's details settings page and
                // closes the splash.
                if (deniedPermissions.size() > 0) {
                    ToastUtils.showLong("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
                    toGetPermission=true;
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    public String getIMEI(Context context) {
        String imei;
        // From Android Q the device id is not available to ordinary apps, so a fallback identifier
        // is used. Below Q the TelephonyManager id is tried first and replaced when it is null or
        // empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = BuildIdUtil.getAndroidUniqueID();
        } else {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            if (imei == null || imei.length() < 1) {
                imei = BuildIdUtil.getAndroidUniqueID();
            }
        }
        return imei;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Without a network the error view is shown, and its retry only switches back to the
        // content view without checking the connection again.
        if (!NetWorkUtil.isNetConnected(this)) {
            ToastUtils.showShort(getString(R.string.network_error));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });
        }
        SPUtil.getInstance().setBoolean("isWifiProxy", false);
    }

    @Override
    public void bindEvent() {
        // Runtime permissions exist from Android M on. Below M they are granted at install, so the
        // id is read directly and MainActivity opens after one second unless toGetPermission is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermission();
        } else {
            String imei = getIMEI(this);
            SPUtil.getInstance().setString("user_imei", imei);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!toGetPermission){
                        startActivity(new Intent(SplashActivity2.this, MainActivity.class));
                        finish();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key-down events, so the base handling never
        // receives them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Delivers wake-up data when an existing instance receives a new intent instead of being
        // recreated.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
