/*
 * Shows the user's own invitation code and lets them copy the invitation text. It uses no
 * presenter. initView fills the title and code from the intent extras. onViewClicked, reached
 * through the generated binder, either closes the screen or opens a dialog whose share action
 * copies the text.
 */
package com.galrivo.app.view.activitie;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.widget.InviteCodeDialog;

public class InviteActivity extends BaseActivity {
    TextView tvLeft;
    TextView toolBarTitle;
    LinearLayout layCode;
    TextView tvCode;
    String invteCode, invitationInstructions;
    /**
     * Extra key for the invitation text that is later copied.
     */
    public static final String TIP = "tip";

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        toolBarTitle.setText("邀请好友奖励");
        if (getIntent() != null) {
            // The code arrives under the "intent_date_key" extra, the same key InviteCodeActivity
            // reads.
            invteCode = getIntent().getExtras().getString("intent_date_key");
            invitationInstructions = getIntent().getExtras().getString(TIP);
            tvCode.setText(invteCode);
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.lay_code:
                // The dialog is given the invitation text, not the code.
                InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(mContext, invitationInstructions, 1);
                inviteCodeDialog.setListener(new InviteCodeDialog.OnClickListener() {
                    @Override
                    public void doShare() {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the invitation text, not the bare code, to the clipboard before
                        // confirming with a toast.
                        cmb.setText(invitationInstructions);
                        ToastUtils.showShort("邀请码复制成功，快去发给好友吧");
                    }
                });
                inviteCodeDialog.show();
                break;
        }
    }
}
