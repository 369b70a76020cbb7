/*
 * Lets the user edit one text value and returns it to the caller in the "modify_name" extra. The
 * "type" extra picks which value is edited; it must equal one of the three title strings held in
 * QQ, name and wechat. bindEvent sets the toolbar title, input rules and hint for that type and
 * prefills the field from an extra. The toolbar's right-hand button runs stringFilter, which
 * checks the text and, when it passes, sets a type-specific result code and finishes. The type
 * field is read once in bindEvent and steers both steps, so stringFilter depends on bindEvent
 * having run first.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.SettingPresenter;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 修改QQ号码、昵称或微信号
 */
public class ModifyActivity extends BaseActivity {
    Toolbar toolbar;
    EditText modifyEt;
    /**
     * Holds the "type" extra once bindEvent reads it. When the extra is null or matches none of
     * the three titles below, no branch in bindEvent or stringFilter fires.
     */
    private String type = "";
    /**
     * These three strings are both the accepted values of the "type" extra and the toolbar titles
     * shown for them.
     */
    private String QQ = "修改QQ";
    private String wechat = "修改微信号";
    private String name = "修改昵称";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // Supplies a SettingPresenter bound to this activity; nothing in this class calls it.
        return new SettingPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Prefill text; each branch reads it from a different extra key ("qq", "name" or
        // "name_wx").
        String str = "";
        if (QQ.equals(type)) {

            ToolBarUtils.showToolbar(this, toolbar, QQ, true);
            // The numeric input type limits the keyboard for the QQ value to digits.
            modifyEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            str = intent.getStringExtra("qq");
            modifyEt.setHint("请输入您的QQ号码");
        } else if (name.equals(type)) {
            ToolBarUtils.showToolbar(this, toolbar, name, true);
            str = intent.getStringExtra("name");
            // Caps typed nicknames at 8 characters.
            modifyEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            modifyEt.setHint("请输入昵称，昵称只能中英文和数字噢(最多8位)");
        } else if (wechat.equals(type)) {
            ToolBarUtils.showToolbar(this, toolbar, wechat, true);
            str = intent.getStringExtra("name_wx");
            modifyEt.setHint("请填写微信号");
        }
        // Each tap on the save action checks the field's current text; stringFilter alone decides
        // whether the screen closes.
        ToolBarUtils.showRightTitle(this, toolbar, "保存", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = modifyEt.getText().toString();
                stringFilter(str);

            }
        });

        if (!TextUtils.isEmpty(str)) {

            // A stored nickname longer than the 8-character limit is cut to its first 8
            // characters, so a 10-character name keeps characters 1 to 8. Either way the cursor is
            // placed at the end of the text.
            if (name.equals(type) && str.length() > 8) {
                str = str.substring(0, 8);
                modifyEt.setText(str);
                modifyEt.setSelection(str.length());
            } else {
                modifyEt.setText(str);
                modifyEt.setSelection(str.length());
            }

        }

    }


    public void stringFilter(String str) throws PatternSyntaxException {
        if (TextUtils.isEmpty(str)) {
            if (QQ.equals(type)) {
                ToastUtils.showShort("QQ号码不能为空");
            } else if (name.equals(type)) {
                ToastUtils.showShort("昵称不能为空");
            } else if (wechat.equals(type)) {
                ToastUtils.showShort("微信号不能为空");
            }

            return;
        }
        Intent intent = new Intent();
        intent.putExtra("modify_name", str);
        if (wechat.equals(type)) {
            if (!Validator.isWechat(str)) {

                ToastUtils.showShort("请输入正确的微信号");
            } else {
                setResult(5, intent);
                finish();
            }
        } else {
            // 清除掉所有特殊字符
            String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            // Comparing with the stripped copy detects any disallowed character. "ab1" stays "ab1"
            // and passes, while "a_b" and "a b" both become "ab" and fail.
            String temp = m.replaceAll("").trim();
            if (str.equals(temp)) {
                if (QQ.equals(type)) {
                    setResult(2, intent);
                } else if (name.equals(type)) {
                    setResult(1, intent);
                }
                finish();
            } else {
                // Only the name type explains a rejection; a rejected QQ value leaves the screen
                // open with no message.
                if (name.equals(type)) {
                    ToastUtils.showShort("昵称只能中英文和数字噢");
                }
            }
        }

    }


}
