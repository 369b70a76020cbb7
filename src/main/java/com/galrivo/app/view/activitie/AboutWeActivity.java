/*
 * Shows the about screen, with the app version and support contacts, and lets the user reach
 * support by QQ chat, QQ group or WeChat. bindEvent asks the presenter for contact data, and
 * Success stores the returned bean in mBean, copies its QQ number into QQ and fills the labels.
 * The tap handlers in onViewClicked read that stored state, so the group and WeChat actions return
 * early until Success has run. Each contact action first copies the id to the clipboard and then
 * tries to launch the external app, toasting when it cannot.
 */
package com.galrivo.app.view.activitie;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.AboutBean;
import com.galrivo.app.presenter.AboutWePresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IAboutWeView;
import com.galrivo.app.widget.DefaultDialog;
import com.umeng.analytics.MobclickAgent;

public class AboutWeActivity extends BaseActivity implements IAboutWeView {

    Toolbar toolbar;
    TextView versionTv;
    TextView consultTv;
    TextView tvWx;
    TextView tvQqGroup;
    TextView tvWxSw;
    /**
     * Support QQ number from the last Success; it stays an empty string until then and is read by
     * ShowDialog for both the dialog text and the chat link.
     */
    private String QQ = "";
    /**
     * Null until Success runs; onViewClicked checks it before the group and WeChat actions.
     */
    private AboutBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout; the view fields are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Presenter callbacks such as Success and accountError come back to this activity through
        // IAboutWeView.
        return new AboutWePresenter(this);
    }

    @Override
    public void initView() {

    }

    /**
     * The dialog message is built from QQ when the dialog is shown, but the confirm callback reads
     * QQ again when pressed, so both use the number current at that moment.
     */
    private void ShowDialog() {
        new DefaultDialog(this, new DefaultDialog.OnClickListener() {
            @Override
            public void dologin() {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setText(QQ);
                ToastUtils.showShort("QQ号已复制成功");
                // The chat intent is started only when isShareAvaiable reports the QQ package as
                // usable; otherwise the user is left with the copied number.
                if (Sharing_tools.isShareAvaiable(AboutWeActivity.this, "com.tencent.mobileqq",
                        "http://sj.qq.com/myapp/detail.htm?apkName=com.tencent.mobileqq")) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        }, "联系客服", "即将打开QQ:" + QQ + "与客服人员取得联系。", "取消", "确定").show();
    }


    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "关于我们", true);
        // The label is "V" plus the version name, e.g. "2.1.0" shows as "V2.1.0".
        versionTv.setText("V" + APPUtil.getVersionName());
        ((AboutWePresenter) mPresenter).doGetQQ("");
    }

    @Override
    public void Success(AboutBean bean) {
        // Stores the bean so later taps can read the group key and the WeChat ids.
        this.mBean = bean;
        QQ = bean.getQq();
        consultTv.setText("官方客服QQ: " + QQ);
        tvQqGroup.setText("官方客服QQ群: " + bean.getqQgroup());
        tvWx.setText("官方微信: " + bean.getWx());
        tvWxSw.setText("商务微信: " + bean.getBusinessWeChat());
    }


    @Override
    public void requestFailture(String message) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    /****************
     *
     * 发起添加群流程。
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key goes at the end of the k parameter of an already percent-encoded web address
        // nested in the app-scheme URI.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Any exception from startActivity is turned into a toast and false, including
        // ActivityNotFoundException when no app handles the scheme; the only caller ignores the
        // returned value.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtils.showShort("您未安装QQ或安装的版本不支持快捷加群");

            return false;
        }
    }


    //注意这里需要准备好微信的com.tencent.mm.ui.LauncherUI;这个类才能打开微信。
    private void getWechatApi() {
        try {
            // The launcher activity is named explicitly, and FLAG_ACTIVITY_NEW_TASK starts it in
            // its own task. Only ActivityNotFoundException is caught, which covers the case where
            // the package is not installed.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("请先安装微信");
        }
    }

    public void onViewClicked(View view) {
        // The ids come from the listeners set by the view binder. The QQ chat case does not check
        // mBean, so its dialog opens even before data arrives. Analytics events for the group and
        // QQ are sent on the tap, but for the two WeChat rows only when the user confirms.
        switch (view.getId()) {
            case R.id.tv_join_group:
                // Without a bean there is no group key, so the tap is silently ignored.
                if (mBean != null) {
                    joinQQGroup(mBean.getQqgroupKey());
                    MobclickAgent.onEvent(mContext, "AboutWeActivity", "官方客服QQ群");
                }


                break;
            case R.id.tv_join_qq:
                ShowDialog();
                MobclickAgent.onEvent(mContext, "AboutWeActivity", "官方客服QQ");

                break;
            case R.id.tv_join_wx:
                //打开微信
                if (mBean == null)
                    return;
                new DefaultDialog(this, new DefaultDialog.OnClickListener() {
                    @Override
                    public void dologin() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The callback reads mBean when confirm is pressed, not when the dialog
                        // was built.
                        cmb.setText(mBean.getWx());
                        ToastUtils.showShort("微信号已复制成功");
                        getWechatApi();
                        MobclickAgent.onEvent(mContext, "AboutWeActivity", "官方微信");

                    }
                }, "联系客服", "请前往微信搜索并添加客服：" + mBean.getWx() + "好友", "取消", "前往").show();


                break;

            case R.id.tv_join_wx_sw:
                if (mBean == null)
                    return;
                new DefaultDialog(this, new DefaultDialog.OnClickListener() {
                    @Override
                    public void dologin() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(mBean.getBusinessWeChat());
                        ToastUtils.showShort("微信号已复制成功");
                        getWechatApi();
                        MobclickAgent.onEvent(mContext, "AboutWeActivity", "商务微信");
                    }
                }, "联系客服", "请前往微信搜索并添加：" + mBean.getBusinessWeChat() + "好友", "取消", "前往").show();

                break;
        }
    }


}
