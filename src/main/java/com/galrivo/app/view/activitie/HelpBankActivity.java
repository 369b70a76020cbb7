package com.galrivo.app.view.activitie;

/**
 * Help for a failed withdrawal: add a bank card to the WeChat wallet.
 */
public class HelpBankActivity extends HelpWXNameActivity {

    @Override
    protected String getHelpTitle() {
        return "添加银行卡";
    }

    @Override
    protected String getHelpText() {
        return "1、打开微信，点击【我】-【服务】-【钱包】-【银行卡】；\n2、点击【添加银行卡】，填写本人名下的银行卡信息；\n3、绑定成功后，重新申请提现。";
    }
}
