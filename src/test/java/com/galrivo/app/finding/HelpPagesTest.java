/*
 * Tests that help pages, agreement links and banners open web pages built from the stored
 * http_domain_address, and that the server really serves text for those pages. page fetches a URL
 * over the network, and webUrl reads the URL the WebView last loaded inside a MultiStateView. Each
 * test first waits until the domain preference is filled, because every expected URL is that
 * domain plus a page name.
 */
package com.galrivo.app.finding;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.Html5WebActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.WeChatLoginActivity;
import com.galrivo.app.view.activitie.WebViewActivity;
import com.galrivo.app.widget.NoticeDialog;
import com.galrivo.app.widget.MultiStateView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpPagesTest extends FindingBase {
    static String page(String url) throws Exception {
        // The \A delimiter makes the whole stream a single token, so next() returns the full body;
        // an empty body throws NoSuchElementException.
        try (InputStream in = new URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    static String webUrl(android.app.Activity a) {
        MultiStateView v = a.findViewById(R.id.multi_stateView);
        // The WebView is the content-state child of MultiStateView; the shadow records the last
        // URL passed to it.
        return shadowOf((WebView) v.getView(MultiStateView.VIEW_STATE_CONTENT)).getLastLoadedUrl();
    }

    @Test
    public void helpPagesAndBannerLoadPagesOfTheStoredWebDomain() throws Exception {
        loginAs("13819000006");
        MainActivity main = start(MainActivity.class);
        // Page URLs are built from this preference, so it must be loaded before any page opens.
        waitFor(() -> !SPUtil.getInstance().getString("http_domain_address").isEmpty());
        click(main, R.id.radio_four);

        click(main, R.id.ll_wfgl);
        Intent toHelp = nextStarted();
        // WebViewActivity picks its page and title from the TYPE extra; WFGL gives
        // playstrategy.html and the title 玩法攻略.
        assertEquals(WebViewActivity.WFGL, toHelp.getIntExtra(WebViewActivity.TYPE, 0));
        WebViewActivity help = start(WebViewActivity.class, toHelp);
        String url = webUrl(help);
        assertEquals(SPUtil.getInstance().getString("http_domain_address") + "playstrategy.html", url);
        assertTrue(shown(help.findViewById(R.id.toolbar)).contains("玩法攻略"));
        assertTrue(page(url).contains("阅读文章、分享文章"));

        // The agreement link on the WeChat login screen opens the same WebViewActivity with
        // useragreement.html.
        click(start(WeChatLoginActivity.class), R.id.ll_agreementl);
        url = webUrl(start(WebViewActivity.class, nextStarted()));
        assertEquals(SPUtil.getInstance().getString("http_domain_address") + "useragreement.html", url);
        assertTrue(page(url).contains("使用本应用即表示您同意"));

        ViewPager banners = main.findViewById(R.id.v_invite_tip);
        // Two banners are expected; idle lets the pager build its page views, which are tagged
        // with their target URL.
        waitFor(() -> banners.getAdapter().getCount() == 2);
        idle();
        banners.findViewWithTag(SPUtil.getInstance().getString("http_domain_address") + "moneymakingtips.html").performClick();
        Html5WebActivity web = start(Html5WebActivity.class, nextStarted());
        assertTrue(page(webUrl(web)).contains("赚钱秘籍"));
    }

    @Test
    public void firstRunNoticeLinksOpenTheAgreementAndThePrivacyPolicy() throws Exception {
        start(MainActivity.class);
        waitFor(() -> !SPUtil.getInstance().getString("http_domain_address").isEmpty());
        TextView notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NoticeDialog).findFirst().get().findViewById(R.id.content_tv);
        // The notice text holds URL spans; the loop expects the first to be the user agreement and
        // the second the privacy policy.
        URLSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), URLSpan.class);
        String[][] pages = {{"useragreement.html", "用户协议"}, {"privacypolicy.html", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(notice);
            Intent view = nextStarted();
            // The span fires a view intent with no explicit component, so the package manager has
            // to resolve it to WebViewActivity.
            assertEquals(WebViewActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(view, 0).activityInfo.name);
            WebViewActivity web = start(WebViewActivity.class, view);
            assertEquals(SPUtil.getInstance().getString("http_domain_address") + pages[i][0], webUrl(web));
            assertTrue(shown(web.findViewById(R.id.toolbar)).contains(pages[i][1]));
        }
    }
}
