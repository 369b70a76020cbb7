/*
 * Shows and edits the signed-in user's profile through SettingPresenter, which reports back
 * through ISettingView callbacks. The profile comes from the info extra or, failing that, a
 * doMyData request, and each LoginBean received is redrawn by showInfo. Text fields round-trip
 * through ModifyActivity as request 1. The avatar goes through the Album picker (1001 camera, 1002
 * gallery), then uploadFiles, changeHeadSuccess and doUpdate. Sex is picked from a two-item
 * dialog. In novice mode every update is checked for a complete profile before Information() is
 * called.
 */
package com.galrivo.app.view.activitie;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.LoginBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SettingPresenter;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.MediaHelper;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ISettingView;
import com.galrivo.app.widget.NoviceAwardDialog;
import com.galrivo.app.widget.TakePhotoDialog;
import com.yanzhenjie.album.Album;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 个人信息: avatar, nickname, sex, QQ and WeChat id. Texts are edited in ModifyActivity. Opened
 * with "intent_date_key" = true from the novice task, it returns 10086 once the profile is
 * complete and the task is reported.
 */
public class UserInfoActivity extends BaseActivity implements ISettingView {
    Toolbar toolbar;
    CircleImageView userImg;
    TextView tvName;
    TextView tvSex;
    TextView tvQq;
    TextView tvWx;

    /**
     * The profile last shown, replaced by every showInfo call.
     */
    private LoginBean mBean;
    /**
     * True while the novice profile task is open; InformationSucc clears it so later edits do not
     * report the task again.
     */
    private boolean isNovice;
    /**
     * Index 0 stands for sex 1 and index 1 for sex 2, in both showInfo and the sex dialog.
     */
    private static final String[] SEX = {"男", "女"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "个人信息", true);
    }

    @Override
    public void bindEvent() {
        isNovice = getIntent().getBooleanExtra("intent_date_key", false);
        // A caller that already has the profile passes it here; otherwise doMyData asks for it and
        // MydataSuccess draws it.
        mBean = (LoginBean) getIntent().getSerializableExtra("info");
        if (mBean != null) {
            showInfo(mBean);
        } else {
            ((SettingPresenter) mPresenter).doMyData("");
        }
    }

    private void showInfo(LoginBean bean) {
        mBean = bean;
        GlideUtil.glideHeader(this, bean.getFaceUrl(), userImg);
        tvName.setText(bean.getNickName());
        // Only sex 1 or 2 indexes SEX, e.g. 2 shows SEX[1]; 0 or any other value shows the not-set
        // text instead of going out of range.
        tvSex.setText(bean.getSex() == 1 || bean.getSex() == 2 ? SEX[bean.getSex() - 1] : "未设置");
        tvQq.setText(bean.getQqNumber());
        tvWx.setText(bean.getWxNumber());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_head:
                showPhoto();
                break;
            case R.id.lay_name:
                modify("修改昵称", "name", tvName);
                break;
            case R.id.lay_qq:
                modify("修改QQ", "qq", tvQq);
                break;
            case R.id.lay_wx:
                modify("修改微信号", "name_wx", tvWx);
                break;
            case R.id.lay_sex:
                // The tapped index is sent as the sex value, so item 0 becomes 1 and item 1
                // becomes 2, the values showInfo reads back.
                new AlertDialog.Builder(this).setItems(SEX, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SettingPresenter) mPresenter).doUpdate(which + 1);
                    }
                }).show();
                break;
        }
    }

    /**
     * type must be one of ModifyActivity's titles; the current value goes under its extra key.
     */
    private void modify(String type, String key, TextView current) {
        // The value on screen is sent under key, and the edited text returns as request 1.
        Intent intent = new Intent(this, ModifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(key, current.getText().toString());
        startActivityForResult(intent, 1);
    }

    private void showPhoto() {
        final TakePhotoDialog photoDialog = new TakePhotoDialog(this, "拍照", "从相册选择");
        photoDialog.showDialog();
        photoDialog.setListener(new TakePhotoDialog.OnClickListener() {
            @Override
            public void doCamera() {
                // Camera and gallery use request codes 1001 and 1002, both handled by the same
                // branch of onActivityResult.
                Album.camera(UserInfoActivity.this).start(1001);
                photoDialog.dissDialog();
            }

            @Override
            public void doPhoto() {
                Album.albumRadio(UserInfoActivity.this).title("图库").columnCount(2).camera(false).start(1002);
                photoDialog.dissDialog();
            }

            @Override
            public void doCancle() {
                photoDialog.dissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, whatever its request code.
        if (data == null) return;
        if ((requestCode == 1001 || requestCode == 1002) && resultCode == RESULT_OK) {
            List<String> imageList = Album.parseResult(data);
            // Only the first picked image is used; an empty pick does nothing.
            if (imageList == null || imageList.isEmpty()) return;
            Bitmap image = BitmapUtilis.getimage(imageList.get(0));
            try {
                // The processed image is saved under AppConstants.IMAGE_PATH, named by the current
                // millisecond count, before upload; if saving fails a toast is shown and nothing
                // is uploaded.
                File file = BitmapUtilis.saveFile(image, AppConstants.IMAGE_PATH, System.currentTimeMillis() + ".jpg");
                ((SettingPresenter) mPresenter).uploadFiles(file);
            } catch (IOException e) {
                ToastUtils.showShort("图片保存失败");
            }
        } else if (requestCode == 1) {
            // ModifyActivity: 1 nickname, 2 QQ, 5 WeChat id.
            String str = data.getStringExtra("modify_name");
            // The result code, not the request code, tells which field changed, and each goes to a
            // different doUpdate slot: 1 the second, 2 the fifth, 5 the fourth.
            if (resultCode == 1) {
                ((SettingPresenter) mPresenter).doUpdate(null, str, null, null, null);
            } else if (resultCode == 2) {
                ((SettingPresenter) mPresenter).doUpdate(null, null, null, null, str);
            } else if (resultCode == 5) {
                ((SettingPresenter) mPresenter).doUpdate(null, null, null, str, null);
            }
        }
    }

    /**
     * The uploaded avatar URL is then stored in the profile as the first doUpdate argument.
     */
    @Override
    public void changeHeadSuccess(String url) {
        ((SettingPresenter) mPresenter).doUpdate(url, null, null, null, null);
    }

    @Override
    public void UpDateSuccess(LoginBean bean) {
        if (bean == null) return;
        showInfo(bean);
        String userId = SPUtil.getInstance().getString("user_id");
        // The nickname is cached every time; the avatar is cached per user only when non-empty, so
        // an empty URL does not overwrite a stored one.
        SPUtil.getInstance().setString("user_name", bean.getNickName());
        if (!TextUtils.isEmpty(bean.getFaceUrl())) {
            SPUtil.getInstance().setString("user_head_img" + userId, bean.getFaceUrl());
        }
        // The task is reported only when all five profile parts are filled; for example, a profile
        // with sex 0 waits until a sex is chosen.
        if (isNovice && !TextUtils.isEmpty(bean.getFaceUrl()) && !TextUtils.isEmpty(bean.getNickName())
                && bean.getSex() > 0 && !TextUtils.isEmpty(bean.getQqNumber()) && !TextUtils.isEmpty(bean.getWxNumber())) {
            ((SettingPresenter) mPresenter).Information();
        }
    }

    @Override
    public void InformationSucc(String s) {
        isNovice = false;
        // An empty message skips the sound and the award dialog, but the result is still set.
        if (!TextUtils.isEmpty(s)) {
            MediaHelper.playSound();
            new NoviceAwardDialog(mContext, s, true, 8).show();
        }
        setResult(10086);
    }

    @Override
    public void MydataSuccess(LoginBean bean) {
        if (bean != null) showInfo(bean);
    }

    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {
    }
}
