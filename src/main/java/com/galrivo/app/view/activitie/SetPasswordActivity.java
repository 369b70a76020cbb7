/*
 * Lets a signed-in user either set a first login password or change an existing one, chosen by the
 * isPassword intent extra. In set mode, initView hides the old-password row. onClick handles the
 * two show/hide eye icons and the submit button. Submit checks the entered passwords with
 * RegularUtil, hashes them with ScoreMD5.md5 and sends them through SetPasswordPresenter. The
 * answer comes back through the ISetPasswordView callbacks, and success closes the screen with
 * result code 4.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.AccountBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.SetPasswordPresenter;
import com.galrivo.app.util.RegularUtil;
import com.galrivo.app.util.ScoreMD5;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.ISetPasswordView;

public class SetPasswordActivity extends BaseActivity implements ISetPasswordView, View.OnClickListener {
    EditText oldpasswordEt;
    EditText newpasswordEt;
    ImageView oldshowpasswordImg;
    ImageView newshowpasswordImg;
    AppCompatButton setBtn;
    Toolbar toolbar;
    RelativeLayout newRl;
    RelativeLayout oldRl;
    TextView titleTv;

    /**
     * Holds the isPassword extra. The not-set marker string selects set mode; any other value,
     * null included, selects change mode.
     */
    private String isPassword = "";
    /**
     * Time of the last accepted submit, in milliseconds, for the three-second click guard.
     */
    private long mLastTime=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new SetPasswordPresenter(this);
    }


    @Override
    public void initView() {
        isPassword = getIntent().getStringExtra("isPassword");
        // Set mode asks only for a new password, so the old-password row is hidden.
        if ("未设置密码".equals(isPassword)) {
            titleTv.setText("您还未设置过登录密码，设置密码后可使用手机号加密码登录");
            newpasswordEt.setHint("请输入登录密码");
            oldRl.setVisibility(View.GONE);
        }

        setBtn.setOnClickListener(this);
        oldshowpasswordImg.setOnClickListener(this);
        newshowpasswordImg.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {
        ToolBarUtils.showToolbar(this, toolbar, "登录密码设置", true);
    }

    /**
     * True while the matching field masks its text; each eye tap flips it.
     */
    private boolean isOldPasswordHidden = true;
    private boolean isNewPasswordHidden = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newshowpassword_img:
                if (isNewPasswordHidden) {
                    isNewPasswordHidden = !isNewPasswordHidden;
                    // Going from hidden to shown, the plain transformation reveals the text and
                    // the eye icon changes with it.
                    newpasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newshowpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yaning2));
                } else {
                    isNewPasswordHidden = !isNewPasswordHidden;
                    newpasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newshowpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yanjing));
                }
                // Moves the cursor back to the end after changing how the text is shown.
                newpasswordEt.setSelection(newpasswordEt.getText().toString().length());
                break;
            case R.id.oldshowpassword_img:
                if (isOldPasswordHidden) {
                    isOldPasswordHidden = !isOldPasswordHidden;
                    oldpasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldshowpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yaning2));
                } else {
                    isOldPasswordHidden = !isOldPasswordHidden;
                    oldpasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldshowpasswordImg.setImageDrawable(getResources().getDrawable(R.mipmap.yanjing));
                }
                oldpasswordEt.setSelection(oldpasswordEt.getText().toString().length());
                break;
            case R.id.set_btn:
                //设置时间间隔,防止多次连续点击请求
                if (System.currentTimeMillis()-mLastTime<3000){
                    return;
                }
                mLastTime=System.currentTimeMillis();

                String oldpassword = oldpasswordEt.getText().toString();
                String newpassword = newpasswordEt.getText().toString();
                if ("未设置密码".equals(isPassword)) {
                    // The request goes out only when RegularUtil.editPassword returns 3. The
                    // password is sent as its MD5 hash, not as typed.
                    if (RegularUtil.editPassword(this, newpassword) == 3) {
                        String newpassword_md5 = ScoreMD5.md5(newpassword);
                        ((SetPasswordPresenter) mPresenter).doSetNewPassword(newpassword_md5);
                    }
                } else {
                    // Change mode needs both passwords to pass the same check before either is
                    // hashed and sent.
                    if (RegularUtil.editPassword(this, oldpassword) == 3 && RegularUtil.editPassword(this, newpassword) == 3) {
                        String oldpassword_md5 = ScoreMD5.md5(oldpassword);
                        String newpassword_md5 = ScoreMD5.md5(newpassword);
                        ((SetPasswordPresenter) mPresenter).doUpdatePass(oldpassword_md5, newpassword_md5);
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailture(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        // An account error sends the user to the WeChat login screen.
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    @Override
    public void SetPasswordSuccess(AccountBean bean) {
        if ("未设置密码".equals(isPassword)) {
            ToastUtils.showShort("设置密码成功");
        } else {
            ToastUtils.showShort("修改密码成功");
        }
        // Result code 4 tells the calling screen that the password was set or changed.
        setResult(4);
        finish();
    }
}
