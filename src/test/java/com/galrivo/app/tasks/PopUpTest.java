/*
 * Tests the pop-ups the server publishes on MainActivity and the campaign web page they lead to.
 * Pop-ups are counted over the whole test from ShadowDialog's shown list. Their banner pages are
 * tapped by index after a forced layout pass. The second test removes the active network to check
 * that the campaign page loads only on retry, and that back then navigates inside the page.
 */
package com.galrivo.app.tasks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ActivityWebActivity;
import com.galrivo.app.view.activitie.IncomeDetailsActivity2;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.widget.HomePageDialog;
import com.galrivo.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PopUpTest extends AppTestBase {
    /**
     * Counts HomePageDialog instances ever shown, whether open or closed.
     */
    static int popUps() {
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof HomePageDialog).count();
    }

    /** Taps the banner page at the position of the latest pop-up. */
    static void tapBanner(int position) {
        ViewGroup banner = ShadowDialog.getLatestDialog().findViewById(R.id.banner);
        // 1 << 30 is MeasureSpec.EXACTLY, so the banner gets an exact 900 by 900 measure and
        // layout before its child at the given index is clicked.
        banner.measure(900 | 1 << 30, 900 | 1 << 30);
        banner.layout(0, 0, 900, 900);
        banner.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void serverPopUpsShowOncePerPublicationAndLeadOn() throws Exception {
        String phone = "13810000009";
        loginAs(phone);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
        // Marks the notice as agreed in the AgreeNotice preferences before the home screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("AgreeNotice", 0).edit().putBoolean("isAgreeNotice", true).commit();
        MainActivity a = start(MainActivity.class);
        waitFor(() -> popUps() == 1);
        Dialog home = ShadowDialog.getLatestDialog();
        while (nextStarted() != null) ;
        // Banner page 1 opens the recruiting campaign with the user's id in its URL; the page's
        // incomeDetail JS call then opens the income details screen.
        tapBanner(1);
        Intent web = nextStarted();
        assertEquals(ActivityWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("收徒大赛", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith(StubServer.WEB + "recruit.html?userID="));
        ActivityWebActivity page = start(ActivityWebActivity.class, web);
        CampaignTabTest.js(page.findViewById(R.id.wb), "incomeDetail");
        assertEquals(IncomeDetailsActivity2.class.getName(), nextStarted().getComponent().getClassName());

        // Banner page 0 closes the pop-up and switches to the third tab.
        tapBanner(0);
        assertFalse(home.isShowing());
        assertTrue(((RadioButton) a.findViewById(R.id.radio_three)).isChecked());

        // The fourth tab brings a second publication, and that pop-up's page 0 switches to the
        // second tab.
        click(a, R.id.radio_four);
        waitFor(() -> popUps() == 2);
        tapBanner(0);
        assertTrue(((RadioButton) a.findViewById(R.id.radio_second)).isChecked());

        // A fresh MainActivity on the fourth tab waits 1.5 s of wall time, and the total stays at
        // 2, so each publication pops up once.
        MainActivity again = start(MainActivity.class);
        click(again, R.id.radio_four);
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(2, popUps());
    }

    @Test
    public void campaignPageOpenedOfflineLoadsOnRetryAndBackStaysInThePage() {
        loginAs("13810000019");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the page loads no URL until the network is back and retry is
        // tapped.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = StubServer.WEB + "recruit.html";
        ActivityWebActivity page = start(ActivityWebActivity.class, new Intent().putExtra("url", url).putExtra("title", "收徒大赛"));
        WebView w = page.findViewById(R.id.wb);
        assertNull(shadowOf(w).getLastLoadedUrl());
        shadowOf(cm).setActiveNetworkInfo(online);
        page.findViewById(R.id.retry).performClick();
        idle();
        assertEquals(url, shadowOf(w).getLastLoadedUrl());
        // Loading also registers the JS interface named android.
        assertNotNull(shadowOf(w).getJavascriptInterface("android"));

        shadowOf(w).setCanGoBack(true);   // the user followed a link inside the page
        // When the WebView can go back, the back key calls goBack once and the activity stays
        // open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(w).getGoBackInvocations());
    }
}
