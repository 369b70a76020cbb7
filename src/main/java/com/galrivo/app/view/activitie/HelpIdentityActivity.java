package com.galrivo.app.view.activitie;

/**
 * Help for a failed withdrawal: verify the identity card in WeChat.
 */
public class HelpIdentityActivity extends HelpWXNameActivity {

    @Override
    protected String getHelpTitle() {
        return "验证身份证";
    }

    @Override
    protected String getHelpText() {
        return "1、打开微信，点击【我】-【服务】-【钱包】；\n2、点击右上角【…】-【身份信息】-【完善身份信息】；\n3、按提示上传身份证完成验证后，重新申请提现。";
    }
}
