/*
 * Tests FeedbackActivity and FeedBackDetailAcitivity. The first test picks a type, adds a JPEG
 * through the photo dialog and an album result passed back with receiveResult, and submits text.
 * It then checks the server's stored ticket and upload URL, the screen's own ticket list, a server
 * reply, and a follow-up in the detail thread. The second test shows that an empty submit adds no
 * ticket and shows no toast, while a later submit with text does. lastTicket reads the newest
 * feedback record.
 */
package com.galrivo.app.messages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.R;
import com.galrivo.app.view.activitie.FeedBackDetailAcitivity;
import com.galrivo.app.view.activitie.FeedbackActivity;
import com.yanzhenjie.album.Album;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends MsgTestBase {
    /**
     * Newest entry of the server's feedback records; with none, the index is -1 and the call
     * fails.
     */
    static JSONObject lastTicket() { return server.records("feedback").getJSONObject(server.records("feedback").size() - 1); }

    @Test
    public void sendFeedbackWithTypeAndPhotoThenTalkInItsThread() throws Exception {
        String phone = "13812000021";
        loginAs(phone);
        FeedbackActivity a = start(FeedbackActivity.class);
        RecyclerView types = a.findViewById(R.id.recycler_view), imgs = a.findViewById(R.id.rv_img);
        // The types come from the server, so the row is waited for before it is tapped.
        waitFor(() -> rowWith(types, "功能建议") != null);
        rowWith(types, "功能建议").performClick();

        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A 40x30 bitmap saved as JPEG at quality 90 gives the upload a real image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        rowWith(imgs, "添加图片").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.photo_tv).performClick();
        // The photo choice starts an activity for a result; that request is answered with
        // RESULT_OK and the file path under Album.KEY_OUTPUT_IMAGE_LIST.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pic.getPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_LIST, paths));
        // A count of 2 means the picked image was added next to the add-image entry.
        waitFor(() -> imgs.getAdapter().getItemCount() == 2);

        ((EditText) a.findViewById(R.id.content_et)).setText("希望增加夜间模式");
        click(a, R.id.ok_btn);
        waitFor(() -> "反馈成功".equals(lastToast()));
        JSONObject t = lastTicket();
        assertEquals("希望增加夜间模式", t.getString("content"));
        assertEquals("功能建议", t.getString("typeName"));
        JSONObject up = server.records("uploads").getJSONObject(server.records("uploads").size() - 1);
        // imgs is a JSON array holding the one URL built from the newest upload's stored name.
        assertEquals("[\"http://web.app.example/files/" + up.getString("name") + "\"]", t.getString("imgs"));
        ListView mine = a.findViewById(R.id.lv_question);
        waitFor(() -> mine.getCount() == 1);
        // The row's item id equals the ticket id, which ties the row click below to this ticket.
        assertEquals(t.getIntValue("id"), mine.getAdapter().getItemId(0));

        server.replyFeedback(t.getIntValue("id"), "感谢建议，已记录");
        shadowOf(mine).performItemClick(0);
        // The detail screen is started with the very intent the row click produced.
        FeedBackDetailAcitivity f = start(FeedBackDetailAcitivity.class, nextStarted());
        waitFor(() -> text(f, R.id.tv_title).equals("希望增加夜间模式"));
        ListView thread = f.findViewById(R.id.lv_question);
        assertEquals(1, thread.getCount());
        ((EditText) f.findViewById(R.id.edt_content)).setText("什么时候上线？");
        click(f, R.id.tv_sent);
        waitFor(() -> "发送成功".equals(lastToast()));
        assertEquals("什么时候上线？", lastTicket().getJSONArray("messages").getJSONObject(1).getString("content"));
        // The thread grows from 1 entry to 2 once the follow-up has been sent, and the follow-up
        // is stored as the ticket's second message.
        assertEquals(2, thread.getCount());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        loginAs("13812000022");
        FeedbackActivity a = start(FeedbackActivity.class);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        int before = server.records("feedback").size();
        click(a, R.id.ok_btn);
        // 3.1 s of real time after the empty tap give any toast or request it caused time to show
        // before the counts are checked.
        Thread.sleep(3100);
        ((EditText) a.findViewById(R.id.content_et)).setText("闪退");
        click(a, R.id.ok_btn);
        waitFor(() -> "反馈成功".equals(lastToast()));
        assertEquals(before + 1, server.records("feedback").size());
        // Exactly one toast, the success one, means the empty tap showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
