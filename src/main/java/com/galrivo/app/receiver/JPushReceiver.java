/*
 * Handles exactly two JPush broadcast actions and ignores every other action.
 */
package com.galrivo.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galrivo.app.MyApplication;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.view.activitie.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送: the push's extras are the JSON {type, id, url}. An opened notification starts
 * MainActivity with them as "intent_date_key"; a message that arrives while MainActivity runs
 * shows its push dialog.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent i = new Intent(context, MainActivity.class);
            // The extras JSON is passed on as an unparsed string.
            i.putExtra(AppConstants.INTENT_DATE_KEY, bundle.getString(JPushInterface.EXTRA_EXTRA));
            // A receiver has no task of its own, so NEW_TASK is required. setFlags replaces any
            // flags set earlier on the intent.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // The application holds the running MainActivity. When it is null the app is not in
            // front, and the message is dropped here without a dialog.
            MainActivity mainActivity = MyApplication.getInstance().getMainActivity();
            if (mainActivity != null) {
                try {
                    JSONObject extraJson = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // id and url use opt methods, so a missing key gives 0 or "". type uses
                    // getInt, so a missing or non-numeric type throws JSONException and no dialog
                    // is shown.
                    mainActivity.showPushDialog(extraJson.optInt("id"), bundle.getString(JPushInterface.EXTRA_TITLE),
                            bundle.getString(JPushInterface.EXTRA_MESSAGE), extraJson.getInt("type"), extraJson.optString("url"));
                } catch (JSONException e) {
                    // Malformed extras JSON also ends up here and is only logged.
                    LogUtil.log(e.toString());
                }
            }
        }
    }
}
