package com.galrivo.app.invite;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.InviteCodeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the invite tests: apps on the device, and a user who enters a master's code. */
abstract class InviteTestBase extends AppTestBase {
    static void installApps(String... packages) {
        for (String p : packages) {
            ResolveInfo ri = new ResolveInfo();
            ri.activityInfo = new ActivityInfo();
            ri.activityInfo.packageName = p;
            ri.activityInfo.name = p + ".Launcher";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
        }
    }

    /** Logs in as the phone and submits the code on InviteCodeActivity; returns the screen. */
    static InviteCodeActivity enterCode(String phone, String code) {
        loginAs(phone);
        InviteCodeActivity a = start(InviteCodeActivity.class);
        ((EditText) a.findViewById(R.id.edt_code)).setText(code);
        int toasts = ShadowToast.shownToastCount();
        click(a, R.id.tv_submit);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        return a;
    }
}
