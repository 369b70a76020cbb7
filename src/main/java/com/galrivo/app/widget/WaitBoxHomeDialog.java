/*
 * Shows a centered dialog offering up to two posts from the application's shared post list, each
 * as a card with an image, a title and a price. Tapping a card opens the article detail screen
 * with that post's data in a Bundle. Tapping a card's share icon or price hands that post to the
 * listener's doShare1 or doShare2. The close view and the bottom share area each dismiss the
 * dialog before calling doCancle or doShare. A third card and an ad block are looked up but kept
 * hidden.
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

public class WaitBoxHomeDialog extends Dialog {
    /**
     * Replaced in onCreate by the application's posts when that list is non-null; otherwise it
     * stays empty and both cards are hidden.
     */
    List<PostsBean> list = new ArrayList<>();
    /**
     * Copy of list in the same order; the click handlers read indexes 0 and 1 from it at tap time,
     * and only the cards whose index exists are shown.
     */
    List<PostsBean> randomList = new ArrayList<>();
    private Context mContext;
    private int baskInShareReward;
    private OnClickListener listener;
    TextView tvTitle3;
    TextView tvDes3;
    ImageView iv3;
    TextView tvPersent3;
    private RelativeLayout layThree;
    LinearLayout linearLayoutAd;
    public WaitBoxHomeDialog(Context context, int baskInShareReward) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.baskInShareReward = baskInShareReward;
    }


    /**
     * doShare1 and doShare2 receive the post shown on the first or second card. doShare and
     * doCancle are called after the dialog has already dismissed itself.
     */
    public interface OnClickListener {
        void doShare1(PostsBean postsBean);
        void doShare2(PostsBean postsBean);
        void doShare();
        void doCancle();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_waitbox_home);
        // Loaded before initView, because initView decides from this list which cards to show.
        if (MyApplication.getInstance().getPosts() != null) {
            list = MyApplication.getInstance().getPosts();
        }
        initView();

    }



    private void initView() {
        // Outside taps do not close the dialog; the close view and the share area dismiss it
        // explicitly.
        this.setCanceledOnTouchOutside(false);
        ImageView vClose =  findViewById(R.id.v_close);
        LinearLayout layShare =  findViewById(R.id.lay_share);
        TextView tvTitle1 =  findViewById(R.id.tv_title1);
        TextView tvDes1 =  findViewById(R.id.tv_des1);
        TextView tvPersent =  findViewById(R.id.tv_persent);
        ImageView iv =findViewById(R.id.iv_img);
        TextView tvTitle2 =  findViewById(R.id.tv_title2);
        TextView tvDes2 =  findViewById(R.id.tv_des2);
        TextView tvPersent2 =  findViewById(R.id.tv_persent2);
        ImageView iv2 =findViewById(R.id.iv_img2);

        tvTitle3 =  findViewById(R.id.tv_title3);
        tvDes3 =  findViewById(R.id.tv_des3);
        tvPersent3 =  findViewById(R.id.tv_persent3);
        iv3 =findViewById(R.id.iv_img3);
        layThree = findViewById(R.id.lay_three);
        // The third card is hidden here; its views are stored in fields, but nothing in this class
        // fills them.
        layThree.setVisibility(View.GONE);
        final RelativeLayout layOne = findViewById(R.id.lay_one);
        RelativeLayout layTwo = findViewById(R.id.lay_two);

        linearLayoutAd = findViewById(R.id.lay_ad);
        RelativeLayout layContent = findViewById(R.id.lay_content);
        TextView btnListitemCreative = findViewById(R.id.btn_listitem_creative);
        TextView tvListitemAdTitle = findViewById(R.id.tv_listitem_ad_title);
        TextView tvListitemAdDesc = findViewById(R.id.tv_listitem_ad_desc);
        ImageView ivListitemImage = findViewById(R.id.iv_listitem_image);
        final ImageView ivShare1 = findViewById(R.id.iv_share1);
        final ImageView ivShare2 = findViewById(R.id.iv_share2);



        // The ad block starts hidden, and nothing in this class makes it visible.
        linearLayoutAd.setVisibility(View.GONE);
        if(list!=null && list.size()>0){
            // Copies all posts. With one post only the first card shows; with two or more both
            // show, and any further posts are ignored.
            randomList.addAll(list);
            if(randomList!=null && randomList.size()>0){
                layOne.setVisibility(View.VISIBLE);
                tvTitle1.setText(randomList.get(0).getTitle());
                GlideUtil.glide(mContext,randomList.get(0).getImgUrl(),iv);
                // The price is divided by 10000 as a float, and a fixed unit label is appended,
                // e.g. a price of 2500 shows "0.25" followed by the label.
                tvPersent.setText(randomList.get(0).getPrice() / 10000.0F + "元/次");
                layOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The post is read from randomList when the tap happens, not captured when
                        // the card is built.
                        PostsBean postsBean = randomList.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", postsBean.getId());
                        bundle.putString("url", postsBean.getPostUrl());
                        bundle.putFloat("prise", postsBean.getPrice());
                        bundle.putBoolean("ishigh", postsBean.isIsHigh());
                        bundle.putString("question", postsBean.getQuestion());
                        bundle.putInt("textType",postsBean.getTextType());
                        // The cast requires the dialog to be built with an Activity context.
                        PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                    }
                });
                ivShare1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.doShare1(randomList.get(0));
                        }
                    }
                });

                // The price label is a second tap target for the same share action as the share
                // icon.
                tvPersent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.doShare1(randomList.get(0));
                        }
                    }
                });
            }else{
                layOne.setVisibility(View.GONE);
            }

            if(randomList!=null && randomList.size()>1){
                layTwo.setVisibility(View.VISIBLE);
                tvTitle2.setText(randomList.get(1).getTitle());
                    PostsBean postsBean = randomList.get(1);
                    GlideUtil.glide(mContext,postsBean.getImgUrl(),iv2);
                    tvPersent2.setText(postsBean.getPrice() / 10000.0F + "元/次");
                    layTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PostsBean postsBean = randomList.get(1);
                            Bundle bundle = new Bundle();
                            bundle.putInt("postid", postsBean.getId());
                            bundle.putString("url", postsBean.getPostUrl());
                            bundle.putFloat("prise", postsBean.getPrice());
                            bundle.putBoolean("ishigh", postsBean.isIsHigh());
                            bundle.putString("question", postsBean.getQuestion());
                            bundle.putInt("textType",postsBean.getTextType());
                            // Unlike the first card, the second card's Bundle also carries the
                            // title and highImageUrl.
                            bundle.putString("title",postsBean.getTitle());
                            bundle.putString("highImageUrl",postsBean.getHighImageUrl());
                            PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                        }
                    });
                    ivShare2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.doShare2(randomList.get(1));
                                // The analytics event is sent only when a listener is set, and
                                // only after the listener has handled the share.
                                MobclickAgent.onEvent(mContext, "xsz_box_share", "宝箱未开启分享");
                            }
                        }
                    });

                    tvPersent2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.doShare2(randomList.get(1));
                                // Same share call and analytics event as the share icon, so the
                                // second card's price and icon behave the same.
                                MobclickAgent.onEvent(mContext, "xsz_box_share", "宝箱未开启分享");

                            }
                        }
                    });
            }else{
                layTwo.setVisibility(View.GONE);
            }
        }else{
            layOne.setVisibility(View.GONE);
            layTwo.setVisibility(View.GONE);
        }
        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs while the dialog is already closing.
                dismiss();
                if (listener != null) {
                    listener.doCancle();
                }
            }
        });

        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.doShare();
                }
            }
        });
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 90% of the screen width, truncated to an int, with the window centered.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void closeAD() {
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

}
