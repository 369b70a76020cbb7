package com.galrivo.app.invite;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    /** The row at the adapter position, laid out (null while the list has no such row). */
    static View row(RecyclerView rv, int pos) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    static String row(RecyclerView rv, int pos, int id) {
        View v = row(rv, pos);
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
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
