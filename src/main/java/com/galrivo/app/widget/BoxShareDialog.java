/*
 * Shows the opened-box coin reward together with up to two posts from the application-wide post
 * list, each with title, image and per-use price. onCreate copies MyApplication's posts before
 * initView fills row one and row two from randomList in list order. Row taps open
 * ArticleDetailActivity with the post's fields in a Bundle, while share icon and price taps hand
 * the post to doShare1 or doShare2. The third row and the ad block are hidden on creation. Closing
 * dismisses and then reports doCancle, the share bar only dismisses, and every stop reports
 * doStop.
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
import com.galrivo.app.bean.OpenBoxBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 开宝箱
 */

public class BoxShareDialog extends Dialog {

    /**
     * Must be an Activity: row taps cast it when opening the article screen.
     */
    private Context mContext;
    /**
     * Must not be null, since initView reads getTreasureBox from it without a check.
     */
    private OpenBoxBean mBean;
    ImageView iv3;
    /**
     * Starts empty, so when the application holds no posts both rows are hidden.
     */
    List<PostsBean> list = new ArrayList<>();
    /**
     * Filled from list in the same order, with no reordering; the click handlers read index 0 and
     * 1 from it at tap time.
     */
    List<PostsBean> randomList = new ArrayList<>();
    TextView tvTitle3, tvDes3, tvPersent3;
    LinearLayout linearLayoutAd;


    public BoxShareDialog(Context context, OpenBoxBean bean) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mBean = bean;
    }

    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private RelativeLayout layThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box_share);
        // A null post list keeps the empty default instead of replacing it.
        if (MyApplication.getInstance().getPosts() != null) {
            list = MyApplication.getInstance().getPosts();
        }
        initView();
    }


    private void initView() {
        setCanceledOnTouchOutside(false);
        TextView tvMoney = findViewById(R.id.tv_money);
        ImageView vClose = findViewById(R.id.v_close);
        LinearLayout layShare = findViewById(R.id.lay_share);
        TextView tvTitle1 = findViewById(R.id.tv_title1);
        TextView tvDes1 = findViewById(R.id.tv_des1);
        TextView tvPersent = findViewById(R.id.tv_persent);
        ImageView ivImg1 = findViewById(R.id.iv_img);
        TextView tvTitle2 = findViewById(R.id.tv_title2);
        TextView tvDes2 = findViewById(R.id.tv_des2);
        TextView tvPersent2 = findViewById(R.id.tv_persent2);
        ImageView ivImg2 = findViewById(R.id.iv_img2);
        tvTitle3 = findViewById(R.id.tv_title3);
        tvDes3 = findViewById(R.id.tv_des3);
        tvPersent3 = findViewById(R.id.tv_persent3);
        iv3 = findViewById(R.id.iv_img3);
        RelativeLayout layOne = findViewById(R.id.lay_one);
        RelativeLayout layTwo = findViewById(R.id.lay_two);
        layThree = findViewById(R.id.lay_three);
        // The third row is hidden on creation, and initView never shows it.
        layThree.setVisibility(View.GONE);
        linearLayoutAd = findViewById(R.id.lay_ad);
        RelativeLayout layContent = findViewById(R.id.lay_content);
        final TextView btn_action_name = findViewById(R.id.btn_listitem_creative);
        final TextView call_to_action = findViewById(R.id.tv_listitem_ad_title);
        final TextView ad_desc = findViewById(R.id.tv_listitem_ad_desc);
        final ImageView poster = findViewById(R.id.iv_listitem_image);
        ImageView ivShare1 = findViewById(R.id.iv_share1);
        ImageView ivShare2 = findViewById(R.id.iv_share2);
        // The ad block is hidden on creation.
        linearLayoutAd.setVisibility(View.GONE);

        // With no posts the else branch hides both rows, so only the reward, close and share
        // controls remain.
        if (list != null && list.size() > 0) {
            randomList.addAll(list);
            if (randomList != null && randomList.size() > 0) {
                layOne.setVisibility(View.VISIBLE);
                tvTitle1.setText(randomList.get(0).getTitle());
                GlideUtil.glide(mContext, randomList.get(0).getImgUrl(), ivImg1);
                // The stored price is divided by 10000 for display, e.g. 2500 shows "0.25" and
                // 30000 shows "3.0" before the per-use suffix.
                tvPersent.setText(randomList.get(0).getPrice() / 10000f + "元/次");
                layOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The post is looked up when tapped; the dialog itself stays open after
                        // the jump.
                        PostsBean bean = randomList.get(0);
                        Bundle bundle = new Bundle();
                        // The post's id, link, price, flag, question and text type travel under
                        // these exact keys, so renaming one changes what the article screen
                        // receives.
                        bundle.putInt("postid", bean.getId());
                        bundle.putString("url", bean.getPostUrl());
                        bundle.putFloat("prise", bean.getPrice());
                        bundle.putBoolean("ishigh", bean.isIsHigh());
                        bundle.putString("question", bean.getQuestion());
                        bundle.putInt("textType", bean.getTextType());
                        // A Context that is not an Activity makes this cast throw
                        // ClassCastException.
                        PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                    }
                });
                ivShare1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The share icon and the price text of row one both pass the first
                            // post to doShare1.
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

            // Row two needs at least two posts; with exactly one post only row one is shown.
            if (randomList != null && randomList.size() > 1) {
                layTwo.setVisibility(View.VISIBLE);
                tvTitle2.setText(randomList.get(1).getTitle());
                PostsBean postsBean2 = randomList.get(1);
                String imgUrl2 = postsBean2.getImgUrl();
                GlideUtil.glide(mContext, imgUrl2, ivImg2);
                tvPersent2.setText(postsBean2.getPrice() / 10000f + "元/次");
                layTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PostsBean bean = randomList.get(1);
                        Bundle bundle = new Bundle();
                        bundle.putInt("postid", bean.getId());
                        bundle.putString("url", bean.getPostUrl());
                        bundle.putFloat("prise", bean.getPrice());
                        bundle.putBoolean("ishigh", bean.isIsHigh());
                        bundle.putString("question", bean.getQuestion());
                        bundle.putInt("textType", bean.getTextType());
                        PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                    }
                });
                ivShare2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare2(randomList.get(1));
                            // Row two's share taps also log an analytics event, but only when a
                            // listener is set.
                            MobclickAgent.onEvent(mContext,"宝箱开启分享","宝箱开启分享");
                        }
                    }
                });
                tvPersent2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.doShare2(randomList.get(1));
                            MobclickAgent.onEvent(mContext,"宝箱开启分享","宝箱开启分享");
                        }
                    }
                });
            } else {
                layTwo.setVisibility(View.GONE);
            }
        } else {
            layOne.setVisibility(View.GONE);
            layTwo.setVisibility(View.GONE);
        }

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then reports doCancle.
                dismiss();
                if (listener != null) {
                    listener.doCancle();
                }
            }
        });

        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share bar only dismisses; any listener reaction comes through doStop when
                // the dialog stops.
                dismiss();
            }
        });

        // Rounded to a whole number, e.g. 7.5 becomes "+8" followed by the coin suffix.
        tvMoney.setText("+" + Math.round(mBean.getTreasureBox()) + "金币");

        //dialog弹窗宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // The window takes 90% of the screen width, e.g. 720 px gives 648 px.
        lp.width = (int) (metrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void closeAD() {
    }

    private long lastTime;

    @Override
    protected void onStop() {
        super.onStop();
        // Fires on every stop, including after the close and share-bar taps.
        if (listener != null) {
            listener.doStop();
        }
    }

    /**
     * doShare1 and doShare2 receive the post from row one and row two respectively.
     */
    public interface OnClickListener {
        void doCancle();

        void doStop();

        void doShare();

        void doShare1(PostsBean postsBean);

        void doShare2(PostsBean postsBean);
    }
}
