/*
 * Covers sharing from ArticleDetailActivity to WeChat. With WeChat installed, opening a post from
 * the feed shows a dialog whose confirm button shares to Moments with a server-made link ending in
 * ?c=1. Then tv_wx shares to a chat without that suffix, and each share adds a server record.
 * Without WeChat a toast appears; with WeChat, going through DownLoadAppDialog ends in a failure
 * tip. Leaving the screen sets result code 20001 in both tests.
 */
package com.galrivo.app.reading;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.MainActivity;
import com.galrivo.app.widget.DownLoadAppDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.wwangliw.wxshare.share.WXShare;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends ReadingBase {
    @Test
    public void firstShareTipThenMomentsAndFriendsShares() {
        installApp("com.tencent.mm");
        int uid = loginAs("13809000041").getIntValue("id");
        MainActivity m = start(MainActivity.class);
        ViewPager vp = m.findViewById(R.id.viewpager);
        waitFor(() -> page(vp, 0) != null && page(vp, 0).getAdapter().getItemCount() > 3);
        row(page(vp, 0), 2).performClick();
        Intent next = nextStarted();
        assertEquals(101, next.getIntExtra("postid", 0));
        // The field is cleared before each share so the wait below passes only on a new request.
        WXShare.last = null;
        ArticleDetailActivity a = open(ArticleDetailActivity.class, next);

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vip_confirm).performClick();
        waitFor(() -> WXShare.last != null);
        idle();
        List<JSONObject> shares = mine("shares", uid);
        assertEquals(1, shares.size());
        assertEquals(101, shares.get(0).getIntValue("postId"));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, WXShare.last.scene);
        // The link is built from the id of the share record the server just created.
        assertEquals("http://web.app.example/s/" + shares.get(0).getIntValue("id") + "?c=1", ((WXWebpageObject) WXShare.last.message.mediaObject).webpageUrl);

        WXShare.last = null;
        click(a, R.id.tv_wx);
        waitFor(() -> WXShare.last != null);
        idle();
        shares = mine("shares", uid);
        assertEquals(2, shares.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, WXShare.last.scene);
        assertEquals("http://web.app.example/s/" + shares.get(1).getIntValue("id"), ((WXWebpageObject) WXShare.last.message.mediaObject).webpageUrl);

        a.onBackPressed();
        assertEquals(20001, shadowOf(a).getResultCode());
    }

    @Test
    public void withoutWeChatOrAShareAppTheShareFails() {
        int uid = loginAs("13809000042").getIntValue("id");
        SPUtil.getInstance().setBoolean("IsFirstShare", true);
        ArticleDetailActivity a = open(ArticleDetailActivity.class, detail(103));
        click(a, R.id.tv_pyq);
        waitFor(() -> "请先下载微信".equals(lastToast()));
        // A share record is created even though WeChat is missing.
        assertEquals(1, mine("shares", uid).size());

        installApp("com.tencent.mm");
        click(a, R.id.tv_pyq);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownLoadAppDialog);
        // button1 on DownLoadAppDialog leads to the failure tip, and the share count reaches two.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        idle();
        assertEquals("分享失败", text(ShadowDialog.getLatestDialog().findViewById(R.id.tip_title)).trim());
        assertEquals(2, mine("shares", uid).size());
        a.onBackPressed();
        assertEquals(20001, shadowOf(a).getResultCode());
    }
}
