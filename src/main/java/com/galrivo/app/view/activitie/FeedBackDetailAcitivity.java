/*
 * Shows one feedback entry (its text, type, time and up to three images) with its message thread
 * below, and lets the user post a reply. The entry id comes from the intent extra "id". bindEvent
 * asks the presenter for the detail, and feedbackDetailSuccess fills the views and the message
 * list. Sending passes the id and the typed text to the presenter, and feedbackMessageSucc puts
 * the new message at the top.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.FeedbackDetailAdapter;
import com.galrivo.app.bean.FeedBackDetailBean;
import com.galrivo.app.bean.FeedBackMessageBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.FeedbackDetailPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IFeedbackDetailView;
import com.galrivo.app.widget.FeedbackDetailImgDialog;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDetailAcitivity extends BaseActivity implements IFeedbackDetailView {

   Toolbar toolbar;
   TextView tvTitle;
   ImageView ivOne;
   ImageView ivTwo;
   ImageView ivThree;
   TextView tvType;
   TextView tvTime;
   ListView lvQuestion;
   EditText edtContent;
   TextView tvSent;

    /**
     * The adapter is built over this list, and the list is only changed in place, never replaced,
     * so notifyDataSetChanged is enough to show new messages.
     */
    List<FeedBackMessageBean> mList = new ArrayList<>();
    /**
     * Replaced by the detail result. The image dialogs receive the whole list plus the tapped
     * index.
     */
    List<String> imgs = new ArrayList<>();


    private int id;
    FeedbackDetailAdapter feedbackDetailAdapter;

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, and that 0 is then sent with every request.
        id = getIntent().getIntExtra("id", 0);
        ToolBarUtils.showToolbar(this, toolbar, "反馈内容", true);
        feedbackDetailAdapter = new FeedbackDetailAdapter(FeedBackDetailAcitivity.this, mList);
        lvQuestion.setAdapter(feedbackDetailAdapter);
        feedbackDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        ((FeedbackDetailPresenter) mPresenter).feedbackDetail(id);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void feedbackDetailSuccess(FeedBackDetailBean bean) {
        tvTitle.setText(bean.getDetail().getContent());
        tvType.setText(bean.getDetail().getFeedbackType());
        tvTime.setText(bean.getDetail().getTime());
        // Each image view is filled only when the list is long enough. For example, two URLs fill
        // ivOne and ivTwo, and ivThree keeps the visibility it has in the layout.
        imgs = bean.getDetail().getImgs();
        if (imgs != null) {

            if (imgs.size() > 0) {
                GlideUtil.glide(this, imgs.get(0), ivOne);
                ivOne.setVisibility(View.VISIBLE);
            }

            if (imgs.size() > 1) {

                GlideUtil.glide(this, imgs.get(1), ivTwo);
                ivTwo.setVisibility(View.VISIBLE);
            }
            if (imgs.size() > 2) {

                GlideUtil.glide(this, imgs.get(2), ivThree);
                ivThree.setVisibility(View.VISIBLE);

            }
        }
        // Messages are appended to whatever the list already holds.
        if (bean.getMessages() != null && bean.getMessages().size() > 0) {
            mList.addAll(bean.getMessages());
            feedbackDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void feedbackMessageSucc(FeedBackMessageBean bean) {
        // The input is cleared only on success, so after a failed send the text stays for another
        // try.
        edtContent.setText("");
        // Index 0 puts the new reply above every loaded message.
        mList.add(0, bean);
        feedbackDetailAdapter.notifyDataSetChanged();
        ToastUtils.showShort("发送成功");
    }

    @Override
    public void requestFailture(String message) {

        ToastUtils.showShort(message);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }


    @Override
    public void accountError() {
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    /**
     * Nothing changes on no data; the screen keeps what it shows.
     */
    @Override
    public void noData() {

    }

    /**
     * Image indices 0 to 2 match ivOne to ivThree and open the dialog at that position in imgs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_one:

                new FeedbackDetailImgDialog(FeedBackDetailAcitivity.this, imgs, 0).show();
                break;
            case R.id.iv_two:
                new FeedbackDetailImgDialog(FeedBackDetailAcitivity.this, imgs, 1).show();

                break;
            case R.id.iv_three:
                new FeedbackDetailImgDialog(FeedBackDetailAcitivity.this, imgs, 2).show();

                break;
            case R.id.tv_sent:
                String s = edtContent.getText().toString();
                // Empty input sends nothing. Whitespace-only text still goes out, because isEmpty
                // checks only the length.
                if (!TextUtils.isEmpty(s)) {
                    ((FeedbackDetailPresenter) mPresenter).feedbackMessage(id, s);

                }
                break;
        }
    }

}
