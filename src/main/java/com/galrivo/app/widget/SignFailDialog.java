/*
 * Shows a centered dialog, 90% of screen width, telling the user that signing in needs an article
 * shared that day that earned income, and offering up to two posts from MyApplication's cached
 * list as shortcuts. onCreate creates a DialogSharePresenter with this dialog as its
 * IDialogShareView and copies the cached posts, then initView fills the cards. Tapping a card
 * opens ArticleDetailActivity with that post's data. Tapping its share icon or price asks the
 * presenter for a share, and articleInfoSucc passes the resulting article to Sharing_tools. The
 * close button and the share row both dismiss the dialog; close also notifies the listener, and
 * the share row switches MainActivity's fragment.
 */
package com.galrivo.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.galrivo.app.bean.AeticleDetailBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.presenter.DialogSharePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.view.activitie.ArticleDetailActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IDialogShareView so the presenter attached in onCreate reports back to
 * articleInfoSucc and the failure callbacks below.
 */
public class SignFailDialog extends Dialog implements IDialogShareView {
    /**
     * Checked for null before use, so setting it is optional.
     */
    private SignFailDialog.OnClickListener listener;
    private Context mContext;
    private RelativeLayout layThree;
    ImageView iv3;
    TextView tvTitle3, tvDes3, tvPersent3;
    /**
     * Posts copied from MyApplication; it starts as an empty list, so a null cache leaves it empty
     * and hides both cards.
     */
    List<PostsBean> list = new ArrayList<>();
    /**
     * Holds the posts the cards show; the click handlers index it when tapped, so entries 0 and 1
     * must still exist at that time.
     */
    List<PostsBean> randomList = new ArrayList<>();
    LinearLayout linearLayoutAd;
    /**
     * Created in onCreate, so it exists only once the dialog has been created by its first show.
     */
    DialogSharePresenter mPresenter;

    public SignFailDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
    }

    public void setListener(SignFailDialog.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signfail);
        mPresenter = new DialogSharePresenter(mContext);
        mPresenter.attach(this);
        // The null check keeps the empty default list when the application holds no posts.
        if (MyApplication.getInstance().getPosts() != null) {
            list = MyApplication.getInstance().getPosts();
        }
        initView();
    }

    private void initView() {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        ImageView ivClose = (ImageView) findViewById(R.id.v_close);
        LinearLayout layShare = (LinearLayout) findViewById(R.id.lay_share);

        TextView tvTitle = (TextView) findViewById(R.id.tv_titile);
        TextView tvTitle1 = (TextView) findViewById(R.id.tv_title1);
        TextView tvDes1 = (TextView) findViewById(R.id.tv_des1);
        TextView tvPersent = (TextView) findViewById(R.id.tv_persent);
        ImageView iv = (ImageView) findViewById(R.id.iv_img);
        TextView tvTitle2 = (TextView) findViewById(R.id.tv_title2);
        TextView tvDes2 = (TextView) findViewById(R.id.tv_des2);
        TextView tvPersent2 = (TextView) findViewById(R.id.tv_persent2);
        String temp = "当天分享文章并获得\n收益才可以签到哦";
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        // Colours indices 0 to 11: the nine characters of the first line, the newline at index 9
        // and the first two characters of the second line; the string is 18 characters long, so
        // the end index 12 stays in range.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimaryDark)), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(style);
        ImageView iv2 = (ImageView) findViewById(R.id.iv_img2);
        tvTitle3 = (TextView) findViewById(R.id.tv_title3);
        tvDes3 = (TextView) findViewById(R.id.tv_des3);
        tvPersent3 = (TextView) findViewById(R.id.tv_persent3);
        iv3 = (ImageView) findViewById(R.id.iv_img3);
        layThree = (RelativeLayout) findViewById(R.id.lay_three);
        // The third card and the ad row start hidden, and initView fills only two cards.
        layThree.setVisibility(View.GONE);
        RelativeLayout layOne = (RelativeLayout) findViewById(R.id.lay_one);
        RelativeLayout layTwo = (RelativeLayout) findViewById(R.id.lay_two);
        linearLayoutAd = (LinearLayout) findViewById(R.id.lay_ad);

        ImageView ivShare1 = (ImageView) findViewById(R.id.iv_share1);
        ImageView ivShare2 = (ImageView) findViewById(R.id.iv_share2);
        linearLayoutAd.setVisibility(View.GONE);
        // With no posts both cards are hidden; otherwise every post is copied, though only the
        // first two are displayed.
        if (list != null && list.size() > 0) {
            randomList.addAll(list);

        } else {
            layOne.setVisibility(View.GONE);
            layTwo.setVisibility(View.GONE);
        }
        if (randomList != null && randomList.size() > 0) {
            layOne.setVisibility(View.VISIBLE);
            tvTitle1.setText(randomList.get(0).getTitle());
            GlideUtil.glide(mContext, randomList.get(0).getImgUrl(), iv);
            // Price is divided by 10000 and shown per share, e.g. a price of 2500 gives "0.25元/次".
            tvPersent.setText(randomList.get(0).getPrice() / 10000.0F + "元/次");
            // When isExamine() is true, the description, price and share icon are hidden, leaving
            // only the title and image.
            if (!MyApplication.getInstance().isExamine()) {
                tvDes1.setVisibility(View.VISIBLE);
                tvPersent.setVisibility(View.VISIBLE);
                ivShare1.setVisibility(View.VISIBLE);
            } else {
                tvDes1.setVisibility(View.GONE);
                tvPersent.setVisibility(View.GONE);
                ivShare1.setVisibility(View.GONE);
            }
            // Opens ArticleDetailActivity with the post's id, URL, price, high flag, question and
            // text type; mContext must be an Activity for the cast. The Umeng event records the
            // jump as coming from this dialog.
            layOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PostsBean bean = randomList.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("postid", bean.getId());
                    bundle.putString("url", bean.getPostUrl());
                    bundle.putFloat("prise", bean.getPrice());
                    bundle.putBoolean("ishigh", bean.isIsHigh());
                    bundle.putString("question", bean.getQuestion());
                    bundle.putInt("textType", bean.getTextType());
                    PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                    MobclickAgent.onEvent(mContext, "goto_article_detail_other", "未签到弹窗");
                }
            });
            ivShare1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // High posts are shared through customerShare and others through postShare,
                    // both keyed by post id; the price text does the same below.
                    if (randomList.get(0).isIsHigh())
                        mPresenter.customerShare(randomList.get(0).getId());
                    else
                        mPresenter.postShare(randomList.get(0).getId());
                }
            });
            tvPersent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (randomList.get(0).isIsHigh())
                        mPresenter.customerShare(randomList.get(0).getId());
                    else
                        mPresenter.postShare(randomList.get(0).getId());
                }
            });
        } else {
            layOne.setVisibility(View.GONE);
        }
        // The second card mirrors the first at index 1 and is shown only when at least two posts
        // exist.
        if (randomList != null && randomList.size() > 1) {
            layTwo.setVisibility(View.VISIBLE);
            tvTitle2.setText(randomList.get(1).getTitle());
            PostsBean bean2 = randomList.get(1);
            GlideUtil.glide(mContext, bean2.getImgUrl(), iv2);
            tvPersent2.setText(bean2.getPrice() / 10000.0F + "元/次");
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
                    PostsBean bean = randomList.get(1);
                    Bundle bundle = new Bundle();
                    bundle.putInt("postid", bean.getId());
                    bundle.putString("url", bean.getPostUrl());
                    bundle.putFloat("prise", bean.getPrice());
                    bundle.putBoolean("ishigh", bean.isIsHigh());
                    bundle.putString("question", bean.getQuestion());
                    bundle.putInt("textType", bean.getTextType());
                    // Unlike the first card, the second also passes title and highImageUrl.
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("highImageUrl", bean.getHighImageUrl());
                    PageJumpPresenter.junmp((Activity) mContext, ArticleDetailActivity.class, bundle, false);
                    MobclickAgent.onEvent(mContext, "goto_article_detail_other", "未签到弹窗");
                }
            });
            ivShare2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (randomList.get(1).isIsHigh())
                        mPresenter.customerShare(randomList.get(1).getId());
                    else
                        mPresenter.postShare(randomList.get(1).getId());
                }
            });
            tvPersent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (randomList.get(1).isIsHigh())
                        mPresenter.customerShare(randomList.get(1).getId());
                    else
                        mPresenter.postShare(randomList.get(1).getId());
                }
            });

        } else {
            layTwo.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies the listener if one was set.
                dismiss();
                if (listener != null) {
                    listener.doCancle();
                }

            }
        });
        // Requires mContext to be a MainActivity; switches it to the fragment at index 0, then
        // dismisses.
        layShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) mContext).checkFragment(0);
                dismiss();

            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // E.g. a 1080 px wide screen gives a 972 px wide dialog.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕宽度0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void closeAD() {


    }

    @Override
    public void articleInfoSucc(AeticleDetailBean aeticleDetailBean) {
        // Receives the article to share and passes its circle URL, title, summary and image to
        // Sharing_tools.share with the fixed arguments 1 and false.
        String url = aeticleDetailBean.getPostCircleUrl();
        String title = aeticleDetailBean.getTitle();
        String summary = aeticleDetailBean.getSummary();
        String image = aeticleDetailBean.getImgUrl();
        Sharing_tools.share(mContext, url, title, summary, image, 1, false);
    }

    /**
     * Failure, no-network, account and no-data reports are ignored, and the dialog stays as it is.
     */
    @Override
    public void requestFailture(String msg) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {

    }

    @Override
    public void noData() {

    }

    /**
     * Host callback; doCancle is called after the close button dismisses the dialog.
     */
    public interface OnClickListener {
        void doShare();

        void doCancle();
    }

}
