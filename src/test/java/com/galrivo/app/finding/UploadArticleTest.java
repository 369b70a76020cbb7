/*
 * Tests importing WeChat article links on the upload screens. Before the class runs, an https
 * handler sends those links as plain http to the same host, so the server can fetch the article
 * page and take its title. The upload screen checks the link's form before sending, and the server
 * refuses a repeated link and more than three uploads a day. The list screen reloads after an
 * activity result and then shows the new upload.
 */
package com.galrivo.app.finding;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.UploadArticleActivity;
import com.galrivo.app.view.activitie.UploadMyArticleActivity;
import com.galrivo.app.widget.MultiStateView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UploadArticleTest extends FindingBase {
    /** The stand-in also serves the outside WeChat article pages: https requests go to it as plain http through the proxy. */
    @BeforeClass
    public static void httpsToStandIn() {
        try {
            // The factory can be set only once per JVM, and a second call throws an Error;
            // returning null for other protocols keeps the default handlers for them.
            URL.setURLStreamHandlerFactory(p -> !"https".equals(p) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws java.io.IOException {
                    // The same host and file (path plus query) over http on the default port.
                    return new URL("http", u.getHost(), u.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class of this run
        }
    }

    @Test
    public void submitAWeChatArticleAndSeeItInMyUploads() {
        int uid = loginAs("13819000004").getIntValue("id");
        UploadArticleActivity list = start(UploadArticleActivity.class);
        // A new user starts with the empty state.
        waitFor(() -> ((MultiStateView) list.findViewById(R.id.m_multiStateView)).getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        tap(list.findViewById(R.id.toolbar), "导入文章");
        Intent toSubmit = nextStarted();
        UploadMyArticleActivity m = start(UploadMyArticleActivity.class, toSubmit);
        assertEquals("3、每天最多上传3篇。", text(m, R.id.tv_tip));

        ((EditText) m.findViewById(R.id.content_et)).setText("https://example.com/a.html");
        click(m, R.id.btn_upload);
        assertEquals("当前只支持导入微信的文章", lastToast());

        ((EditText) m.findViewById(R.id.content_et)).setText("https://mp.weixin.qq.com/s?src=3001&timestamp=1");
        click(m, R.id.btn_upload);
        waitFor(() -> server.records("articles").stream().anyMatch(a -> ((JSONObject) a).getIntValue("uid") == uid));
        JSONObject a = (JSONObject) server.records("articles").stream().filter(x -> ((JSONObject) x).getIntValue("uid") == uid).findFirst().get();
        // The title comes from the fetched article page, not from the link.
        assertEquals("周末带孩子去哪儿：城郊五个亲子农场", a.getString("title"));
        waitFor(() -> "提交成功，等待审核".equals(lastToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());

        // Feeding RESULT_OK back to the list makes it reload and show the one upload.
        shadowOf(list).receiveResult(toSubmit, Activity.RESULT_OK, null);
        waitFor(() -> count(list, R.id.recycler_view) == 1);
        assertTrue(shown(list.findViewById(R.id.recycler_view)).contains("周末带孩子去哪儿：城郊五个亲子农场"));
    }

    @Test
    public void sameLinkOnceAndThreeUploadsADay() {
        int uid = loginAs("13819000005").getIntValue("id");
        UploadMyArticleActivity m = start(UploadMyArticleActivity.class, new Intent().putExtra("intent_date_key", 3));
        // Traced: 3002 is accepted, the same link again is refused, 3001 with t=2 and t=3 count as
        // new links and are accepted, and the fourth accepted-looking link hits the limit of three
        // a day.
        String[] links = {"3002&t=1", "3002&t=1", "3001&t=2", "3001&t=3", "3001&t=4"};
        String[] toasts = {"提交成功，等待审核", "该文章已经提交过了", "提交成功，等待审核", "提交成功，等待审核", "今天的上传次数已用完"};
        for (int i = 0; i < links.length; i++) {
            // Cleared each round so lastToast shows this attempt's toast and not an earlier
            // identical one.
            ShadowToast.reset();
            ((EditText) m.findViewById(R.id.content_et)).setText("https://mp.weixin.qq.com/s?src=" + links[i]);
            click(m, R.id.btn_upload);
            String expected = toasts[i];
            waitFor(() -> expected.equals(lastToast()));
        }
        // Only the three accepted links are stored.
        assertEquals(3, server.records("articles").stream().filter(x -> ((JSONObject) x).getIntValue("uid") == uid).count());
    }

    @Test
    public void sharedTextAroundTheLinkGetsTheFailureWord() {
        loginAs("13819000013");
        UploadMyArticleActivity m = start(UploadMyArticleActivity.class, new Intent().putExtra("intent_date_key", 3));
        ((EditText) m.findViewById(R.id.content_et)).setText("好文推荐 https://mp.weixin.qq.com/s?src=3001&timestamp=1");
        click(m, R.id.btn_upload);
        waitFor(() -> "文章获取失败，请检查链接或网络".equals(lastToast()));
    }
}
