package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToolBarUtils;

/**
 * Help for a failed withdrawal: how to see the real name of the WeChat account. HelpIdentityActivity
 * and HelpBankActivity show their own steps in the same screen.
 */
public class HelpWXNameActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, getHelpTitle(), true);
        tvContent.setText(getHelpText());
    }

    @Override
    public void bindEvent() {
    }

    protected String getHelpTitle() {
        return "如何查看实名";
    }

    protected String getHelpText() {
        return "1、打开微信，点击【我】-【服务】-【钱包】；\n2、点击右上角【…】-【身份信息】，即可看到微信实名；\n3、提现时填写的真实姓名须与微信实名一致，否则无法到账。";
    }
}
