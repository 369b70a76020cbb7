/*
 * Helpers shared by the money tests: a recursive search for visible TextViews that contain some
 * text, and a package manager entry that makes a WeChat launcher activity resolvable.
 */
package com.galrivo.app.money;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Finds text the user can see in a view tree; puts WeChat on the launcher so shares go out. */
abstract class MoneyTestBase extends AppTestBase {
    /**
     * Adds a launcher-category resolve result for the WeChat package, so lookups of launcher
     * activities find it.
     */
    static void installWeChat() {
        ResolveInfo wx = new ResolveInfo();
        wx.activityInfo = new ActivityInfo();
        wx.activityInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), wx);
    }

    /**
     * Depth-first search that returns the first visible TextView containing s, or null. A view
     * that is not VISIBLE hides its whole subtree. A matching child is searched twice: once to
     * test and once to return it.
     */
    static TextView find(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), s) != null) return find(((ViewGroup) v).getChildAt(i), s);
        return null;
    }

    static boolean shows(View v, String s) {
        return find(v, s) != null;
    }
}
