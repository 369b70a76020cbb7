/*
 * Shows a centered dialog, 90% of the screen wide, that offers up to two posts from the
 * application-wide post list and a share row. onCreate copies MyApplication's posts into list
 * before initView runs. initView then fills the first and second post rows from randomList and
 * hides any row that has no post. Tapping a row opens ArticleDetailActivity with that post's
 * fields in a Bundle. Tapping a post's share icon or price text passes the post to the
 * OnClickListener, and the share row calls doShare and closes the dialog. Share callbacks only
 * fire if setListener was called before the tap.
 */
package com.galrivo.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OpenBoxFailDialog extends Dialog {
    private Context mContext;
    /**
     * Starts empty, so if the application returns null posts, initView still sees an empty list
     * and hides both post rows.
     */
    List<PostsBean> list = new ArrayList<>();
    /**
     * Holds the posts in the same order as list; index 0 feeds the first row and index 1 the
     * second, and the click handlers read these indexes again when tapped.
     */
    List<PostsBean> randomList = new ArrayList<>();
    /**
     * Stays null until setListener is called; every callback site checks for null, so without a
     * listener taps on share icons and prices do nothing.
     */
    private OpenBoxFailDialog.OnClickListener listener;
    private RelativeLayout layThree;
    ImageView iv3;
    TextView tvTitle3;
    TextView tvDes3;
    TextView tvPersent3;
    LinearLayout linearLayoutAd;

    public OpenBoxFailDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    public interface OnClickListener {
        void doShare();

        void doShare1(PostsBean postsBean);

        void doShare2(PostsBean postsBean);
    }

    /**
     * Can be called before or after show(), because the click handlers read the field only when a
     * tap happens.
     */
    public void setListener(OpenBoxFailDialog.OnClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_openboxfail);
        // The list reference from the application is kept as is and is not copied here; initView
        // copies its items into randomList.
        if (MyApplication.getInstance().getPosts() != null) {
            list = MyApplication.getInstance().getPosts();
        }
        initView();
    }

    private void initView() {
        // Touches outside the dialog do not close it, so it closes only through the close icon or
        // the share row.
        setCanceledOnTouchOutside(false);

        ImageView vClose = (ImageView) findViewById(R.id.v_close);
        LinearLayout layShare = (LinearLayout) findViewById(R.id.lay_share);
        TextView tvTitle1 = (TextView) findViewById(R.id.tv_title1);
        TextView tvDes1 = (TextView) findViewById(R.id.tv_des1);
        TextView tvPersent = (TextView) findViewById(R.id.tv_persent);
        ImageView iv = (ImageView) findViewById(R.id.iv_img);
        TextView tvTitle2 = (TextView) findViewById(R.id.tv_title2);
        TextView tvDes2 = (TextView) findViewById(R.id.tv_des2);
        TextView tvPersent2 = (TextView) findViewById(R.id.tv_persent2);
        ImageView iv2 = (ImageView) findViewById(R.id.iv_img2);
        tvTitle3 = (TextView) findViewById(R.id.tv_title3);
        tvDes3 = (TextView) findViewById(R.id.tv_des3);
        tvPersent3 = (TextView) findViewById(R.id.tv_persent3);
        iv3 = (ImageView) findViewById(R.id.iv_img3);
        layThree = (RelativeLayout) findViewById(R.id.lay_three);
        // The third row is hidden every time, and no code here fills its views.
        layThree.setVisibility(View.GONE);
        RelativeLayout layOne = (RelativeLayout) findViewById(R.id.lay_one);
        RelativeLayout layTwo = (RelativeLayout) findViewById(R.id.lay_two);
        linearLayoutAd = (LinearLayout) findViewById(R.id.lay_ad);
        RelativeLayout layContent = (RelativeLayout) findViewById(R.id.lay_content);
        TextView btnListitemCreative = (TextView) findViewById(R.id.btn_listitem_creative);
        TextView tvListitemAdTitle = (TextView) findViewById(R.id.tv_listitem_ad_title);
        TextView tvListitemAdDesc = (TextView) findViewById(R.id.tv_listitem_ad_desc);
        ImageView ivListitemImage = (ImageView) findViewById(R.id.iv_listitem_image);

        ImageView ivShare1 = (ImageView) findViewById(R.id.iv_share1);
        ImageView ivShare2 = (ImageView) findViewById(R.id.iv_share2);


        // The ad container is hidden every time, and nothing here makes it visible again.
        linearLayoutAd.setVisibility(View.GONE);

        // With no posts, both rows are hidden in the else branch at the end; with one post, only
        // the first row is shown.
        if (list != null && list.size() > 0) {
            randomList.addAll(list);
            if (randomList != null && randomList.size() > 0) {
                layOne.setVisibility(View.VISIBLE);
                tvTitle1.setText(randomList.get(0).getTitle());
                GlideUtil.glide(mContext, randomList.get(0).getImgUrl(),
                        iv);
                // The price is divided by 10000 to get the amount shown per use; for example, a
                // price of 25000 becomes "2.5元/次".
                tvPersent.setText(randomList.get(0).getPrice() / 10000.0F + "元/次");
                // When isExamine() returns true, the description, price and share icon are hidden,
                // and only the title, image and row tap stay active.
                if (!MyApplication.getInstance().isExamine()) {
                    tvDes1.setVisibility(View.VISIBLE);
                    tvPersent.setVisibility(View.VISIBLE);
                    ivShare1.setVisibility(View.VISIBLE);
                } else {
                    tvDes1.setVisibility(View.GONE);
                    tvPersent.setVisibility(View.GONE);
                    ivShare1.setVisibility(View.GONE);
                }

                layOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PostsBean postsBean = randomList.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", postsBean.getId());
                        bundle.putString("url", postsBean.getPostUrl());
                        bundle.putFloat("prise",
                                postsBean.getPrice());
                        bundle.putBoolean("ishigh",
                                postsBean.isIsHigh());
                        bundle.putString("question", postsBean.getQuestion());
                        bundle.putInt("textType", postsBean.getTextType());
                        // Casts the context to Activity, so this dialog must be built with an
                        // Activity context or the cast fails when the row is tapped.
                        PageJumpPresenter.junmp((Activity) mContext,
                                ArticleDetailActivity.class, bundle, false);
                    }
                });

                // The share icon and the price text do the same thing: both pass the first post to
                // doShare1.
                ivShare1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare1(randomList.get(0));
                        }
                    }
                });
                tvPersent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare1(randomList.get(0));
                        }
                    }
                });
            } else {
                layOne.setVisibility(View.GONE);
            }

            // The second row needs at least two posts; for example, with a single post
            // randomList.size() is 1, so this row is hidden.
            if (randomList != null && randomList.size() > 1) {
                layTwo.setVisibility(View.VISIBLE);
                tvTitle2.setText(randomList.get(1).getTitle());
                PostsBean postsBean = randomList.get(1);
                GlideUtil.glide(mContext, postsBean.getImgUrl(),
                        iv2);
                tvPersent2.setText(postsBean.getPrice() / 10000.0F + "元/次");

                if (!MyApplication.getInstance().isExamine()) {
                    tvDes2.setVisibility(View.VISIBLE);
                    tvPersent2.setVisibility(View.VISIBLE);
                    ivShare2.setVisibility(View.VISIBLE);
                } else {
                    tvDes2.setVisibility(View.GONE);
                    tvPersent2.setVisibility(View.GONE);
                    ivShare2.setVisibility(View.GONE);
                }


                layTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PostsBean postsBean = randomList.get(1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", postsBean.getId());
                        bundle.putString("url", postsBean.getPostUrl());
                        bundle.putFloat("prise",
                                postsBean.getPrice());
                        bundle.putBoolean("ishigh",
                                postsBean.isIsHigh());
                        bundle.putString("question", postsBean.getQuestion());
                        bundle.putInt("textType", postsBean.getTextType());
                        // Unlike the first row, the second row also passes the title and
                        // high-resolution image URL to the detail screen.
                        bundle.putString("title", postsBean.getTitle());
                        //图片
                        bundle.putString("highImageUrl", postsBean.getHighImageUrl());
                        PageJumpPresenter.junmp((Activity) mContext,
                                ArticleDetailActivity.class, bundle, false);
                    }
                });

                // Share taps on the second post also log an analytics event, but only when a
                // listener is set, because the event is inside the null check.
                ivShare2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare2(randomList.get(1));
                            MobclickAgent.onEvent(mContext, "宝箱未开启分享",
                                    "宝箱未开启分享");
                        }
                    }
                });


                tvPersent2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare2(randomList.get(1));
                            MobclickAgent.onEvent(mContext, "宝箱未开启分享",
                                    "宝箱未开启分享");
                        }
                    }
                });

            } else {
                layTwo.setVisibility(View.GONE);
            }

        } else {
            // Both rows are hidden when list is null or empty.
            layOne.setVisibility(View.GONE);
            layTwo.setVisibility(View.GONE);
        }


        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long nowTime = System.currentTimeMillis();
                // Ignores taps that come less than 2000 ms after the last accepted one; for
                // example, taps at 0 ms and 1500 ms produce one share, and a third tap at 2100 ms
                // produces another. lastTime starts at 0, so the first tap always passes.
                if (nowTime - lastTime < 2000L) {
                    return;
                }
                lastTime = nowTime;
                if (listener != null) {
                    listener.doShare();
                }
                // The dialog closes after an accepted share tap, even when no listener is set.
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog width of 972 pixels.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Holds the time of the last accepted share-row tap, in milliseconds, and is read by the
     * two-second guard.
     */
    private long lastTime;

    public void closeAD() {

    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
