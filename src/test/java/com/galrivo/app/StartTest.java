/*
 * Launches the splash screen, follows the intent it starts into MainActivity, and waits until the
 * home feed has rows and the campaign image has a drawable. The decor view is then measured and
 * laid out at a fixed 480×800, so the tab-position check and the drawn screen share that size, and
 * the screen is written out as a PNG.
 */
package com.galrivo.app;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.SplashActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start (README): launcher → MainActivity against the server stand-in; saves the screen as a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
    @Test
    public void launcherReachesHomeFeed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity2.class).setup();
        advance(3000);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the captured intent, so any extras the splash screen put on
        // it reach the activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> feedRows(main.getWindow().getDecorView()) > 0);
        ImageView campaign = main.findViewById(R.id.iv_share);
        waitFor(() -> campaign.getDrawable() != null);
        View root = main.getWindow().getDecorView();
        // The exact 480×800 specs match the bitmap below, so the geometry liesOn compares is the
        // same as the geometry that is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // the campaign tab's picture sits on that tab, clear of the home tab's search bar and categories
        assertTrue(liesOn(campaign, main.findViewById(R.id.radio_five)));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.screen system property overrides the path; without it the file is
        // target/start-screen.png, relative to the working directory.
        File out = new File(System.getProperty("start.screen", "target/start-screen.png"));
        // getAbsoluteFile comes first because a bare name such as "shot.png" has no parent and
        // getParentFile would return null; mkdirs then creates the folder if it is absent.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }

    /**
     * Searches depth first and returns the item count of the first shown RecyclerView that has an
     * adapter. That view's children are not searched. A count of zero lets the search go on to the
     * next sibling, and the method gives 0 when no such view has items.
     */
    private static int feedRows(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            return ((RecyclerView) v).getAdapter().getItemCount();
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                int n = feedRows(g.getChildAt(i));
                if (n > 0) return n;
            }
        }
        return 0;
    }
}
