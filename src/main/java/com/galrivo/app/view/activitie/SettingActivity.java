/*
 * Settings screen for push and music switches, links to other pages, cache clearing, logout and a
 * manual update check. The two switches save their state through SPUtil, and the push switch also
 * stops or resumes JPush. Cache clearing runs on a worker thread, which reports to the main-thread
 * handler that shows and hides the loading dialog and refreshes the size label. An update check
 * goes through VersionUpdatePresenter, whose UpdatedVersionSuccess callback opens a
 * VersionUpdateDialog.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.galrivo.app.ActivityPageManager;
import com.galrivo.app.R;
import com.galrivo.app.bean.UpdatedVersionBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.VersionUpdatePresenter;
import com.galrivo.app.updateversion.ApkDownload;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.CacheDataManager;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ISettingVersionView;
import com.galrivo.app.widget.DialogLoading;
import com.galrivo.app.widget.VersionUpdateDialog;
import com.umeng.analytics.MobclickAgent;

//设置页面
public class SettingActivity extends BaseActivity implements ISettingVersionView, View.OnClickListener {
    /**
     * These fields are package-private and stay null until ButterKnife.bind runs, because the
     * binder in this package assigns them.
     */
    Toolbar toolbar;
    RelativeLayout AccountSecurityRl;
    RelativeLayout feedbackRv;
    RelativeLayout cacheRl;
    RelativeLayout aboutusRl;
    RelativeLayout versionRl;
    TextView cacheTv;
    TextView versionTv;
    TextView logoutBtn;
    RelativeLayout agreementRl;
    CheckBox cbPush;
    CheckBox cbMusic;


    /**
     * Created by handler message 1 and read by message 0, so it is shared between the two steps of
     * one cache clear.
     */
    private DialogLoading dialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, since the view lookups search the layout that was
        // just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // The version_rl click casts mPresenter to VersionUpdatePresenter, so that cast depends on
        // this being the presenter type.
        return new VersionUpdatePresenter(this);
    }

    @Override
    public void initView() {
        aboutusRl.setOnClickListener(this);
        AccountSecurityRl.setOnClickListener(this);
        cacheRl.setOnClickListener(this);
        feedbackRv.setOnClickListener(this);
        versionRl.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        agreementRl.setOnClickListener(this);
        // The push switch shows the saved "is_push" flag: true shows it checked.
        if(SPUtil.getInstance().getBoolean("is_push")){
            cbPush.setChecked(true);
        }else{
            cbPush.setChecked(false);
        }
        // "music_check" is stored inverted: a saved false shows the music box checked, and a saved
        // true shows it unchecked.
        if(!SPUtil.getInstance().getBoolean("music_check")){
            cbMusic.setChecked(true);
        }else{
            cbMusic.setChecked(false);
        }
        // Listeners are attached only after the initial setChecked calls above, so restoring the
        // saved state does not stop or resume push or rewrite the preferences.
        cbPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning push on resumes JPush only when it is currently stopped, then saves the
                // flag.
                if (isChecked) {
                    //如果被暂停了
                    if (JPushInterface.isPushStopped(mContext)) {
                        //调用恢复推送的接口
                        JPushInterface.resumePush(mContext.getApplicationContext());
                    }
                    SPUtil.getInstance().setBoolean("is_push", true);
                    NotificationManagerCompat manager = NotificationManagerCompat.from(mContext.getApplicationContext());
                    boolean  isOpened = manager.areNotificationsEnabled();
                    // If notifications are off for the app, the flag is still saved as true, and
                    // the user is sent to the app's system details page to allow them.
                    if (!isOpened) {
                        ToastUtils.showLong("请您开启通知权限");
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", mContext.getApplication().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                } else {
                    // Turning push off stops JPush and saves false.
                    JPushInterface.stopPush(mContext.getApplicationContext());
                    SPUtil.getInstance().setBoolean("is_push", false);
                }
            }
        });

        cbMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checked saves false and unchecked saves true, which keeps the inverted
                    // meaning read in initView.
                    SPUtil.getInstance().setBoolean("music_check", false);
                } else {
                    SPUtil.getInstance().setBoolean("music_check", true);

                }
            }
        });

    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "系统设置", true);
        // The version name gets a "V" prefix, so a version name of 1.2.0 shows as V1.2.0.
        versionTv.setText("V" + APPUtil.getVersionName());
        // Reading the cache size can throw. On failure the label keeps its layout text and only a
        // stack trace is printed.
        try {
            cacheTv.setText(CacheDataManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutus_rl:
                PageJumpPresenter.junmp(this, AboutWeActivity.class, false);
                MobclickAgent.onEvent(mContext, "about_we", "关于我们");
                break;
            case R.id.accountsecurity_rl://账户安全
                PageJumpPresenter.junmp(this, AccountSecurityActivity.class, false);
                break;
            case R.id.cache_rl://清除缓存
                // Clearing runs off the main thread. All view work for it happens in the handler
                // when the worker posts messages 1 and 0.
                new Thread(new clearCache()).start();
                break;
            case R.id.feedback_rl:
                PageJumpPresenter.junmp(this, FeedbackActivity.class, false);
                MobclickAgent.onEvent(mContext, "feedback", "通过系统设置反馈");
                break;
            case R.id.logout_btn://退出账户
                // Every open activity is finished before the stored login keys are removed, and
                // then MainActivity is opened fresh.
                ActivityPageManager.getInstance().finishAllActivity();
                SPUtil.getInstance().remove("logged_on");
                SPUtil.getInstance().remove("access_token");
                SPUtil.getInstance().remove("user_Wallet");
                SPUtil.getInstance().remove("user_id");
                SPUtil.getInstance().remove("IsPinUp");
                SPUtil.getInstance().remove("IsFirstShare");
                PageJumpPresenter.junmp(this, MainActivity.class, true);
                break;
            case R.id.version_rl:
                // With no presenter, the update check is skipped, but the analytics event below is
                // still sent.
                if (mPresenter != null) {
                    ((VersionUpdatePresenter) mPresenter).doUpdate();
                }
                MobclickAgent.onEvent(mContext, "version_update", "手动更新");
                break;
            case R.id.agreement_rl://服务协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 5);
                PageJumpPresenter.junmp(this, WebViewActivity.class, bundle, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void UpdatedVersionSuccess(UpdatedVersionBean bean) {
        // The presenter's success result goes straight to Update, which decides which dialog, if
        // any, to show.
        Update(bean);
    }

    @Override
    public void requestFailture(String message) {
        // Any request failure is only shown as a short toast.
        ToastUtils.showShort(message);
    }

    @Override
    public void noNet() {
    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {
    }

    /**
     * Update type 0 shows the dialog with false as its third argument, while types 1 and 2 both
     * pass true. Any other type shows nothing and attaches no listener. Confirm starts ApkDownload
     * with the bean's url and update type but does not dismiss the dialog, while cancel dismisses
     * it.
     */
    private void Update(final UpdatedVersionBean bean) {
        VersionUpdateDialog versionDialog = null;
        switch (bean.getUpdateType()) {
            case 0:
                versionDialog = new VersionUpdateDialog(this, bean.getVersionName(), false);
                versionDialog.show();
                break;
            case 1:
                versionDialog = new VersionUpdateDialog(this, bean.getVersionName(), true);
                versionDialog.show();
                break;
            case 2:
                versionDialog = new VersionUpdateDialog(this, bean.getVersionName(), true);
                versionDialog.show();
                break;
            default:
                break;
        }
        if (null != versionDialog) {
            // versionDialog is reassigned in the switch, so the anonymous listener needs this
            // final copy to capture it.
            final VersionUpdateDialog finalVersionDialog = versionDialog;
            versionDialog.setListener(new VersionUpdateDialog.OnClickListener() {
                @Override
                public void doComfirm() {
                    new ApkDownload(SettingActivity.this, bean.getUrl(), bean.getUpdateType());
                }

                @Override
                public void doCancel() {
                    finalVersionDialog.dismiss();
                }
            });
        }
    }

    /**
     * This first sends message 1 to show the loading dialog, then clears the cache and waits.
     * Message 0 follows, and the label shows whatever size is left. Any exception ends the run
     * with no further message.
     */
    class clearCache implements Runnable {
        @Override
        public void run() {
            try {
                handler.sendEmptyMessage(1);
                CacheDataManager.clearAllCache(SettingActivity.this);
                // The 3-second wait gives the cache time to clear before the size is read again,
                // and keeps the loading dialog on screen for that time.
                Thread.sleep(3000);
                handler.sendEmptyMessage(0);
            } catch (Exception e) {

            }

        }
    }


    /**
     * A Handler created without a Looper uses the thread that builds this activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dialogLoading = new DialogLoading(SettingActivity.this, "开始清理...");
                    dialogLoading.showDialog();
                    break;
                case 0:
                    // Message 1 is always sent before message 0 by the same worker, so
                    // dialogLoading has been created by the time this runs.
                    if (dialogLoading.isShowing()) {
                        dialogLoading.dissDialog();
                    }
                    ToastUtils.showShort("清理完成");
                    try {
                        // The size is read again after clearing, so the label shows whatever cache
                        // remains rather than a fixed zero.
                        cacheTv.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all queued messages stops a pending message 0 or 1 from touching the dialog or
        // views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
