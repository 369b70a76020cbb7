// Stand-in for Tencent captcha's com.tencent.captchasdk.TCaptchaPopupActivity: no captcha
// service; it answers at once with a passed result (ret 0) whose ticket and randstr are derived
// from the request extras ("appid", "map").
package com.tencent.captchasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appid = getIntent().getStringExtra("appid");
        String h = UUID.nameUUIDFromBytes((appid + "|" + getIntent().getStringExtra("map")).getBytes()).toString().replace("-", "");
        try {
            JSONObject ret = new JSONObject().put("ret", 0).put("appid", appid)
                    .put("ticket", "t" + h).put("randstr", "@" + h.substring(0, 6));
            setResult(RESULT_OK, new Intent().putExtra("retJson", ret.toString()));
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
