package com.galrivo.app.reading;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Reading screens: a WebView whose page is longer than the screen, WeChat on the device, list rows as text. */
@Config(shadows = ReadingBase.LongPage.class)
public abstract class ReadingBase extends AppTestBase {
    /** Robolectric's WebView loads nothing; this one reports a loaded page taller than itself. */
    @Implements(WebView.class)
    public static class LongPage extends ShadowWebView {
        @Implementation
        protected int getContentHeight() { return 2000; }

        @Implementation
        protected float getScale() { return 1f; }
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Like start(), and destroyed after the test (the detail screens' reading threads end then). */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    @After
    public void destroyOpened() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** The extras a feed row hands to a detail screen. */
    static Intent detail(int postId) {
        return new Intent().putExtra("postid", postId).putExtra("url", "http://web.app.example/app/" + postId + ".html");
    }

    /** The server's records of one kind that belong to the user. */
    static List<JSONObject> mine(String kind, int uid) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : server.records(kind))
            if (((JSONObject) o).getIntValue("uid") == uid) l.add((JSONObject) o);
        return l;
    }

    static void installApp(String pkg) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    /** The web view starts the page it was told to load, as the browser engine reports it. */
    static void pageStarted(Activity a) {
        WebView wv = a.findViewById(R.id.wb);
        shadowOf(wv).getWebViewClient().onPageStarted(wv, shadowOf(wv).getLastLoadedUrl(), null);
    }

    /** A finger moving up the view by 200 px. */
    static void swipeUp(View v) {
        drag(v, 300, 100);
    }

    static RecyclerView page(ViewPager vp, int i) {
        View v = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
        return v == null ? null : (RecyclerView) v.findViewById(R.id.iRecyclerView);
    }

    /** Item i of an IRecyclerView (after its refresh header and header rows), laid out on screen. */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i + 2);
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i + 2);
        return h == null ? null : h.itemView;
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) b.append(text(((ViewGroup) v).getChildAt(k)));
        return b.toString();
    }
}
