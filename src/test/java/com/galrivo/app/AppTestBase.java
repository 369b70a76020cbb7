package com.galrivo.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.galrivo.stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the server stand-in, reached through the JVM proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) server.stop();
        server = StubServer.start(0);
    }

    /** A fresh stand-in for each test class; point the proxy settings at it. */
    @Before
    public void pointAtServer() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    /** Stores a session for the given phone as the app's login does (a new number registers). */
    protected static com.alibaba.fastjson.JSONObject loginAs(String mobile) {
        String token = server.login(mobile);
        com.alibaba.fastjson.JSONObject u = server.user(mobile);
        com.galrivo.app.util.SPUtil sp = com.galrivo.app.util.SPUtil.getInstance();
        sp.setString("access_token", token);
        sp.setString("user_id", u.getString("id"));
        sp.setString("mobileNumber", mobile);
        sp.setPassId("user_id", u.getString("paasId"));
        sp.setBoolean("logged_on", true);
        MyApplication.getInstance().setLogin(true);
        return u;
    }

    /** Runs the main looper, lets background work (network) finish, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception e) {
                last = e; // not there yet (a view not yet shown)
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time", last);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    protected static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger drag over the view from y0 to y1, as the screen gets it. */
    protected static void drag(View v, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, y1, 0));
        idle();
    }

    /** Binds the holder of three-picture row `three` to row `one` (fewer pictures) and back, as a list reuses a row: each time one title shows. */
    protected static void reusedRowShowsOneTitle(RecyclerView rv, int three, int one) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder reused = rv.findViewHolderForAdapterPosition(three);
        for (int position : new int[]{one, three}) {
            rv.getAdapter().bindViewHolder(reused, position);
            int titles = 0;
            for (int id : new int[]{R.id.title, R.id.title_right}) {
                View v = reused.itemView.findViewById(id);
                boolean shown = ((TextView) v).length() > 0;
                for (; v != reused.itemView; v = (View) v.getParent()) shown &= v.getVisibility() == View.VISIBLE;
                if (shown) titles++;
            }
            org.junit.Assert.assertEquals(1, titles);
        }
    }

    /** Whether view `inner` lies wholly on view `outer` in the laid-out window. */
    protected static boolean liesOn(View inner, View outer) {
        int[] a = new int[2], b = new int[2];
        inner.getLocationInWindow(a);
        outer.getLocationInWindow(b);
        return inner.getWidth() > 0 && a[0] >= b[0] && a[1] >= b[1]
                && a[0] + inner.getWidth() <= b[0] + outer.getWidth() && a[1] + inner.getHeight() <= b[1] + outer.getHeight();
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
    }
}
