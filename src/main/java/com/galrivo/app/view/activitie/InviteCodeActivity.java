/*
 * Lets the user enter an inviter's code to bind a master, and share invitation text. initView
 * fills the two amount labels, and bindEvent asks InviteCodePresenter for a link. The presenter
 * reports back through getDataSuccess, inviteCodeSucc and requestFailture. Every button goes
 * through onViewClicked, and all of them share one two-second throttle. A successful submit sets
 * RESULT_OK and closes the screen two seconds later.
 */
package com.galrivo.app.view.activitie;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.LinkBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.InviteCodePresenter;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.view.iview.IInviteCodeView;
import com.galrivo.app.widget.InviteCodeDialog;
import com.umeng.analytics.MobclickAgent;

public class InviteCodeActivity extends BaseActivity implements IInviteCodeView {
    public static final String MONEY = "money";
    public static final String TIP = "tip";
    TextView tvLeft;
    TextView toolBarTitle;
    TextView tvCode1;
    TextView tvCode2;
    EditText edtCode;
    LinkBean mLinkBean;
    String invitationInstructions;
    /**
     * Time of the last accepted click; it starts at 0, so the first click always passes.
     */
    private long lastTime;

    @Override
    public BasePresenter getPresenter() {
        return new InviteCodePresenter(mContext);
    }

    @Override
    public void initView() {
        toolBarTitle.setText("邀请码");
        if (getIntent().getExtras() != null) {
            String invteCode = getIntent().getExtras().getString("intent_date_key");
            invitationInstructions = getIntent().getExtras().getString(TIP);
            tvCode1.setText(invteCode + "元");
            // A missing money extra reads as 0 and shows 0元.
            tvCode2.setText(getIntent().getExtras().getInt(MONEY) + "元");
        }
        // Runs whether or not extras exist, so the labels and invitationInstructions end up with
        // the SPUtil values, read under the same key names as the extras.
        String invteCode = SPUtil.getInstance().getString("intent_date_key");
        invitationInstructions = SPUtil.getInstance().getString(TIP);
        tvCode1.setText(invteCode + "经验");
        tvCode2.setText(SPUtil.getInstance().getInt(MONEY) + "元");
    }

    @Override
    public void bindEvent() {
        if (mPresenter != null) {
            ((InviteCodePresenter) mPresenter).getLink("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
    }

    public void onViewClicked(View view) {

        // ignore clicks within two seconds of the previous one
        if (System.currentTimeMillis() - lastTime <= 2 * 1000) return;
        // Only accepted clicks move the stamp, and all buttons share it. After a share at 0 ms, a
        // back press at 1500 ms or at exactly 2000 ms is dropped, while one at 2100 ms goes
        // through.
        lastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_share:
                InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mContext, invitationInstructions, 2);
                inviteCodeDialog.setListener(new InviteCodeDialog.OnClickListener() {
                    @Override
                    public void doShare() {
                            Sharing_tools.startShareActivity(mContext, "", invitationInstructions);
                    }
                });
                inviteCodeDialog.show();
                break;
            case R.id.tv_submit:
                // An empty input is ignored with no message; spaces are not trimmed, so " " is
                // still sent.
                if (!TextUtils.isEmpty(edtCode.getText().toString())) {
                    ((InviteCodePresenter) mPresenter).inviteCode(edtCode.getText().toString());
                    // The event records the submission, not its result.
                    MobclickAgent.onEvent(mContext, "invite_code_InviteCodeActivity", "提交邀请码");
                }
                break;
        }
    }

    @Override
    public void getDataSuccess(LinkBean linkBean) {
        mLinkBean = linkBean;
    }

    @Override
    public void inviteCodeSucc(String msg) {
        ToastUtils.showShort("绑定师傅成功");
        // The result is set before the delayed finish, so the caller receives RESULT_OK when the
        // screen closes.
        setResult(Activity.RESULT_OK);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

    @Override
    public void requestFailture(String msg) {
        // Only this failure path shows a message; the other error callbacks below do nothing.
        ToastUtils.showShort(msg);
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
}
