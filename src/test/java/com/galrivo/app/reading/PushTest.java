/*
 * Simulates push notifications and checks where they lead. An opened notification starts
 * MainActivity carrying the push. MainActivity then starts ArticleDetailActivity for type 1, with
 * the id as postid, or NoticeWebActivity for type 2, with the url as bannerurl. A message that is
 * received rather than opened shows a dialog whose right button starts the article.
 */
package com.galrivo.app.reading;

import android.content.Intent;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.view.activitie.NoticeWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

public class PushTest extends ReadingBase {
    /** The user opens the pushed notification: the app starts MainActivity with the push. */
    static Intent opened(String extra) {
        JPushInterface.openNotification(RuntimeEnvironment.getApplication(), "热讯", "夏天来了，这五种水果最解暑", extra);
        idle();
        // The intent is returned so the caller can start MainActivity with it, as the system
        // would.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    @Test
    public void aPushOpensTheArticleOrTheNotice() {
        int uid = loginAs("13809000061").getIntValue("id");
        start(MainActivity.class, opened("{\"type\":1,\"id\":102}"));
        Intent article = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(102, article.getIntExtra("postid", 0));
        // The detail screen is opened only once the stored domain address is non-empty.
        waitFor(() -> !SPUtil.getInstance().getString("http_domain_address").isEmpty());
        ArticleDetailActivity a = open(ArticleDetailActivity.class, article);
        pageStarted(a);
        waitFor(() -> a.findViewById(R.id.lay_progress).getVisibility() == android.view.View.VISIBLE);
        // Once the ring is shown, the server must already hold a view record for post 102.
        assertEquals(102, mine("views", uid).get(0).getIntValue("postId"));

        String notice = "http://web.app.example/playstrategy.html";
        start(MainActivity.class, opened("{\"type\":2,\"url\":\"" + notice + "\"}"));
        Intent web = nextStarted();
        assertEquals(NoticeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(notice, web.getStringExtra("bannerurl"));
        assertEquals("消息公告", text(open(NoticeWebActivity.class, web).findViewById(R.id.toolbar)).trim());

        // Unlike openNotification, receiveMessage is expected to show a dialog in the app rather
        // than start a screen.
        JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), "好文推荐", "夏天来了，这五种水果最解暑", "{\"type\":1,\"id\":201}");
        idle();
        assertEquals("好文推送", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_type)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertEquals(201, nextStarted().getIntExtra("postid", 0));
    }
}
