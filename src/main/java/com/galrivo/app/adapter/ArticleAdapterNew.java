/*
 * Feeds a RecyclerView list that mixes article rows with native ad rows, all held in the mDatas
 * list of the ArticleRecyclerAdapterNew base class. onCreate turns an integer view type into a
 * holder class. onBind fills that holder from a PostsBean (or, for the left-image row, also a
 * ConvertedBean), choosing the branch by the holder's class. Ad posts start without display data:
 * getReloadPostBeans requests each one, then either attaches the parsed AdmnativeBean or removes
 * the post, and calls notifyDataSetChanged so the rows are bound again. Binding an ad row reports
 * its impression URLs once per AdmnativeBean.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ADShowBean;
import com.galrivo.app.bean.AdmnativeBean;
import com.galrivo.app.bean.AdvertisementBean;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.MeidaBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.net.ICallBackListener;
import com.galrivo.app.net.NetRequest;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.ThreadPool;
import com.galrivo.app.view.activitie.CustJzvdStdActivity;

import java.util.List;

/**
 * The Object type argument lets mDatas hold PostsBean, ConvertedBean or other items. Pairings of
 * holder and data that onBind does not handle are only logged or left untouched.
 */
public class ArticleAdapterNew extends ArticleRecyclerAdapterNew<Object> {
    /**
     * The Context given to the constructor. It is used to load images, read colours, send ad and
     * impression requests, and inflate the four native ad layouts.
     */
    private Context mContext;


    /**
     * mVideoHeight and mArticleWidth are computed once, in the constructor, from the screen width
     * at that moment. Nothing in this class recomputes them, so a later change of screen width is
     * not reflected.
     */
    private int mVideoHeight = 0;
    private int mArticleWidth = 0;

    public ArticleAdapterNew(Context context) {
        super();
        this.mContext = context;

        // getMetrics fills dm with the default display's size in pixels; only widthPixels is used
        // below.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        int mWidthPixels = dm.widthPixels;
        // getDimension returns the margin_4dp dimension in pixels as a float, and the cast drops
        // any fraction.
        int resDis = (int) context.getResources().getDimension(R.dimen.margin_4dp);
        // Three images share one row width with six margins: (width - 6 * margin) / 3, using
        // integer division. For example, a 1080 px screen with a 12 px margin gives (1080 - 72) /
        // 3 = 336 px per image.
        mArticleWidth = (mWidthPixels - resDis * 6) / 3;
        // The video cover is 11/20 of the screen width. Multiplying before dividing keeps
        // precision under integer division: 1079 * 11 / 20 = 593, while 1079 / 20 * 11 would give
        // 583.
        mVideoHeight = (mWidthPixels * 11) / 20;

    }

    //按广告Ids请求广告数据
    @Override
    protected void getReloadPostBeans(List<Object> adIds) {
        // Only PostsBean entries whose getIsAdvertisement is true start a request; every other
        // entry is skipped. Each ad post gets its own request and callback, and data is captured
        // as final so the callback acts only on that same item in mDatas.
        for (final Object data : adIds) {
            if (data instanceof PostsBean) {
                PostsBean postsBean = (PostsBean) data;
                boolean isAdvertisement = postsBean.getIsAdvertisement();
                if (isAdvertisement) {
                    String postUrl = postsBean.getPostUrl();
                    // The request goes to the post's own postUrl. onSuccess casts its result to
                    // AdvertisementBean, so any other result type throws ClassCastException there.
                    NetRequest.Instance().requstADs(mContext, postUrl, new ICallBackListener() {
                        @Override
                        public void onSuccess(Object objData) {
                            AdvertisementBean advertisementBean = (AdvertisementBean) objData;
                            List<ADShowBean> adShowBeans = advertisementBean.getAd();
                            // Only the first ADShowBean is used. A null or empty ad list, or a
                            // null first entry, removes the post, so no ad row is left without
                            // content.
                            if (adShowBeans != null && adShowBeans.size() > 0) {
                                ADShowBean adShowBean = adShowBeans.get(0);
                                if (adShowBean != null) {
                                    //是否开启过审模式
                                    if (MyApplication.getInstance().isExamine()) {
                                        // While isExamine is true, the post is dropped even though
                                        // an ad arrived, so no native ad row appears in that mode.
                                        mDatas.remove(data);
                                        notifyDataSetChanged();
                                    } else {
                                        // getAdmnative holds a JSON string that fastjson parses
                                        // into an AdmnativeBean. Attaching it to the post is what
                                        // lets the ad branches of onBind draw the row, and
                                        // notifyDataSetChanged makes that rebind happen.
                                        String admnative = adShowBean.getAdmnative();
                                        AdmnativeBean admnativeBean = JSONObject.parseObject(admnative, AdmnativeBean.class);
                                        postsBean.setAdmnativeBean(admnativeBean);
                                        ArticleAdapterNew.this.notifyDataSetChanged();
                                    }
                                } else {
                                    // List.remove(Object) removes the first element equal to data,
                                    // and notifyDataSetChanged then rebinds the whole list, not
                                    // just one position.
                                    mDatas.remove(data);
                                    notifyDataSetChanged();
                                }
                            } else {
                                mDatas.remove(data);
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            // A failed request also removes the post; errorCode and msg are not
                            // used.
                            mDatas.remove(data);
                            notifyDataSetChanged();
                        }

                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // View types 1, 2, 3, 6 and 7 get ButterKnife-bound holders, and 8 to 11 get native ad
        // holders.
        if (viewType == 1) {//图在左，标题在右
            // Inflating against parent with attachToRoot false gives the row the RecyclerView's
            // layout params, while leaving the RecyclerView to attach it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
            return new ViewHold(view);
        } else if (viewType == 2) {//图在右，标题在左
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_right, parent, false);
            return new ViewHold_Right(view);
        } else if (viewType == 3) {//三张图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_three2, parent, false);
            return new ViewHold_Three(view);
        } else if (viewType == 6) {//视频
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_video2, parent, false);
            return new ViewHold_Video(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_refresh, parent, false);
            return new ViewHold_Refresh(view);
        } else if (viewType == 9) {//Admnative:小图广告
            return new ArticleAdapterNew.SmallAdViewHolder(
                    LayoutInflater.from(mContext)
                            .inflate(R.layout.listitem_ad_small_pic, parent, false));
        } else if (viewType == 10) {//Admnative:大图广告
            return new ArticleAdapterNew.LargeAdViewHolder(
                    LayoutInflater.from(mContext)
                            .inflate(R.layout.listitem_ad_large_pic, parent, false));
        } else if (viewType == 8) {//Admnative:组图广告
            return new ArticleAdapterNew.GroupAdViewHolder(
                    LayoutInflater.from(mContext)
                            .inflate(R.layout.listitem_ad_group_pic, parent, false));
        } else if (viewType == 11) {//Admnative:大视频广告
            return new ArticleAdapterNew.VideoAdViewHolder(
                    LayoutInflater.from(mContext)
                            .inflate(R.layout.listitem_ad_large_video, parent, false));
        } else {
            // Any other view type, such as 4 or 5, gets a bare AdViewHolder wrapping an empty
            // View. It draws nothing, and no onBind branch matches its class.
            return new ArticleAdapterNew.AdViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * The holder's class picks the outer branch and the data's class picks the inner one. Because
     * holders are recycled, the branches set visibilities and colours on both sides of each
     * condition, so a reused row does not keep state from its previous item.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, final Object data) {
        //图在左，标题在右
        if (viewHolder instanceof ViewHold) {
            if (data instanceof PostsBean) {
                // On every bind, the image width is forced to mArticleWidth, the same width as
                // each image in a three-image row.
                ViewGroup.LayoutParams layoutParams = ((ViewHold) viewHolder).imageView.getLayoutParams();
                layoutParams.width = mArticleWidth;
                ((ViewHold) viewHolder).imageView.setLayoutParams(layoutParams);

                GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold) viewHolder).imageView);
                ((ViewHold) viewHolder).title.setText(((PostsBean) data).getTitle());

                ((ViewHold) viewHolder).isPinUp.setVisibility(View.GONE);

                ((ViewHold) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);
                // A non-zero price shows the price group and hides advertising; for an integer
                // price of 25 the text reads "¥ 25/人". A price of 0 does the reverse and shows
                // only advertising.
                if (((PostsBean) data).getPrice() != 0) {
                    ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).tv_textprice.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tv_text.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).price.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).shareNumber.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).shareNumber.setText(((PostsBean) data).getShareNumber() + "");
                    ((ViewHold) viewHolder).price.setText("¥ " + ((PostsBean) data).getPrice() + "/人");
                } else {
                    ((ViewHold) viewHolder).advertising.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).price.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).shareNumber.setVisibility(View.GONE);
                }


            } else if (data instanceof ConvertedBean) {
                // ConvertedBean rows reuse the left-image layout but show only the image and
                // title; every badge and price view is hidden.
                ViewGroup.LayoutParams layoutParams = ((ViewHold) viewHolder).imageView.getLayoutParams();
                layoutParams.width = mArticleWidth;
                ((ViewHold) viewHolder).imageView.setLayoutParams(layoutParams);

                GlideUtil.glide(mContext, ((ConvertedBean) data).getImg(), ((ViewHold) viewHolder).imageView);
                ((ViewHold) viewHolder).title.setText(((ConvertedBean) data).getTitle());

                ((ViewHold) viewHolder).isPinUp.setVisibility(View.GONE);

                ((ViewHold) viewHolder).isHigh.setVisibility(View.GONE);

                ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
                ((ViewHold) viewHolder).price.setVisibility(View.GONE);
                ((ViewHold) viewHolder).shareNumber.setVisibility(View.GONE);


            } else {
                LogUtil.log("111111111111");
            }
            //图在右，标题在左
        } else if (viewHolder instanceof ViewHold_Right) {
            if (data instanceof PostsBean) {
                // The right-image row uses the same fixed image width as the left-image row.
                ViewGroup.LayoutParams layoutParams = ((ViewHold_Right) viewHolder).imageView.getLayoutParams();
                layoutParams.width = mArticleWidth;
                ((ViewHold_Right) viewHolder).imageView.setLayoutParams(layoutParams);


                //设置作者
                ((ViewHold_Right) viewHolder).tvAuthor.setText(((PostsBean) data).getAuthorName());

                GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Right) viewHolder).imageView);

                ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.VISIBLE);

                if (((PostsBean) data).isIsHigh()) {
                    // For high posts the title gets a fixed four-character prefix, and the span
                    // over indices 0 to 4 makes exactly that prefix transparent. The first line
                    // therefore starts with blank space, while the isHigh image is made visible
                    // below. For example, the title "Hi" becomes six characters, and only the last
                    // two show.
                    SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                    span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHold_Right) viewHolder).title.setText(span);
                } else {
                    ((ViewHold_Right) viewHolder).title.setText(((PostsBean) data).getTitle());

                }
                // A clicked post that is not pinned up gets the light cacaca colour; any other
                // post gets 2f2f2f. This check also applies to high posts in this row type.
                if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                    ((ViewHold_Right) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                } else {
                    ((ViewHold_Right) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                }
                ((ViewHold_Right) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);
                ((ViewHold_Right) viewHolder).tvReadCount.setText(((PostsBean) data).getReadNumber() + "");
            } else {
                LogUtil.log("222222");
            }
            //三张图
        } else if (viewHolder instanceof ViewHold_Three) {
            if (data instanceof PostsBean) {
                // An imgList that is null or has fewer than three entries (for example two URLs)
                // falls back to the single-image variant using getImgUrl. Three or more entries
                // use items 0 to 2 and ignore the rest.
                if (((PostsBean) data).getImgList() == null || ((PostsBean) data).getImgList().size() < 3) {
                    //不足三张图时按单图展示
                    ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                    ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);

                    ((ViewHold_Three) viewHolder).tvAuthor.setText(((PostsBean) data).getAuthorName());

                    ViewGroup.LayoutParams layoutParams = ((ViewHold_Three) viewHolder).imageView.getLayoutParams();
                    layoutParams.width = mArticleWidth;
                    ((ViewHold_Three) viewHolder).imageView.setLayoutParams(layoutParams);

                    GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Three) viewHolder).imageView);


                    ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);
                    // In the single-image variant, a high post keeps the dark colour whatever its
                    // click state; the clicked check runs only for posts that are not high.
                    if (((PostsBean) data).isIsHigh()) {
                        SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHold_Three) viewHolder).title_right.setText(span);
                        ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);
                    } else {
                        ((ViewHold_Three) viewHolder).title_right.setText(((PostsBean) data).getTitle());
                        if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                            ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);

                    }
                    ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);
                    ((ViewHold_Three) viewHolder).tvReadCountRight.setText(((PostsBean) data).getReadNumber() + "");

                    // tvHightPriceRight ends up hidden whatever isExamine returns.
                    if (!MyApplication.getInstance().isExamine()) {
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);
                    } else {
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                    ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);

                    // Each of the three images gets the width mArticleWidth; their heights are
                    // left as the layout defines them.
                    ViewGroup.LayoutParams layoutParams = ((ViewHold_Three) viewHolder).imageView1.getLayoutParams();
                    layoutParams.width = mArticleWidth;
                    ((ViewHold_Three) viewHolder).imageView1.setLayoutParams(layoutParams);
                    ((ViewHold_Three) viewHolder).tvAuthor.setText(((PostsBean) data).getAuthorName());


                    // The get(0), get(1) and get(2) calls rely on the size check above, which
                    // sends shorter lists to the other branch.
                    GlideUtil.glide(mContext, ((PostsBean) data).getImgList().get(0), ((ViewHold_Three) viewHolder).imageView1);

                    layoutParams = ((ViewHold_Three) viewHolder).imageView2.getLayoutParams();
                    layoutParams.width = mArticleWidth;
                    ((ViewHold_Three) viewHolder).imageView2.setLayoutParams(layoutParams);
                    GlideUtil.glide(mContext, ((PostsBean) data).getImgList().get(1), ((ViewHold_Three) viewHolder).imageView2);


                    layoutParams = ((ViewHold_Three) viewHolder).imageView3.getLayoutParams();
                    layoutParams.width = mArticleWidth;
                    ((ViewHold_Three) viewHolder).imageView3.setLayoutParams(layoutParams);
                    GlideUtil.glide(mContext, ((PostsBean) data).getImgList().get(2), ((ViewHold_Three) viewHolder).imageView3);


                    // Same title rule as the single-image variant: a high post is drawn with the
                    // transparent prefix and the dark colour, with no click check.
                    if (((PostsBean) data).isIsHigh()) {
                        SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHold_Three) viewHolder).title.setText(span);
                        ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                    } else {
                        ((ViewHold_Three) viewHolder).title.setText(((PostsBean) data).getTitle());
                        if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                            ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                    }
                    ((ViewHold_Three) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);
                    ((ViewHold_Three) viewHolder).tvReadCount.setText(((PostsBean) data).getReadNumber() + "");

                }

            } else {
                LogUtil.log("333333");
            }

            //视频
        } else if (viewHolder instanceof ViewHold_Video) {
            if (data instanceof PostsBean) {
                ((ViewHold_Video) viewHolder).tvAuthor.setText(((PostsBean) data).getAuthorName());


                ViewGroup.LayoutParams layoutParams = ((ViewHold_Video) viewHolder).imageView.getLayoutParams();
                // Only the cover's height is set, to mVideoHeight; its width comes from the
                // layout.
                layoutParams.height = mVideoHeight;
                ((ViewHold_Video) viewHolder).imageView.setLayoutParams(layoutParams);


                GlideUtil.glideVidio(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Video) viewHolder).imageView);

                ((ViewHold_Video) viewHolder).title.setText(((PostsBean) data).getTitle());

                // substring(3) drops the first three characters, turning a value such as 00:03:25
                // into 03:25. A null time throws NullPointerException, and one shorter than three
                // characters throws StringIndexOutOfBoundsException.
                String videoTime = ((PostsBean) data).getVideoTime();
                ((ViewHold_Video) viewHolder).tvTime.setText(videoTime.substring(3,videoTime.length()));


                ((ViewHold_Video) viewHolder).tvReadCount.setText(((PostsBean) data).getReadNumber() + "");

            }

        } else if (viewHolder instanceof ArticleAdapterNew.SmallAdViewHolder) {
            // An ad row is filled only once getReloadPostBeans has attached an AdmnativeBean;
            // until then its views are left as they were. getImage must be non-null, because its
            // URL is read directly.
            if (data instanceof PostsBean) {
                AdmnativeBean admnativeBean = ((PostsBean) data).getAdmnativeBean();
                if (admnativeBean != null) {
                    MeidaBean imageBean = admnativeBean.getImage();
                    GlideUtil.glideVidio(mContext, imageBean.getUrl(), ((SmallAdViewHolder) viewHolder).mSmallImage);

                    ((SmallAdViewHolder) viewHolder).mTitle.setText(admnativeBean.getTitle());
                    ((SmallAdViewHolder) viewHolder).mDescription.setText(admnativeBean.getTitle());
                    ((SmallAdViewHolder) viewHolder).mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The close button removes this post from mDatas and rebinds the whole
                            // list. The large, group and video ad branches wire their close
                            // buttons the same way.
                            mDatas.remove(data);
                            notifyDataSetChanged();
                        }
                    });
                    // This runs on every bind, including rebinds after scrolling or
                    // notifyDataSetChanged. The isLoadedAd flag inside updateADImpression limits
                    // the reports to once per AdmnativeBean.
                    updateADImpression(admnativeBean);

                }
            }
        } else if (viewHolder instanceof ArticleAdapterNew.LargeAdViewHolder) {
            if (data instanceof PostsBean) {
                AdmnativeBean admnativeBean = ((PostsBean) data).getAdmnativeBean();
                if (admnativeBean != null) {
                    MeidaBean imageBean = admnativeBean.getImage();
                    GlideUtil.glideVidio(mContext, imageBean.getUrl(), ((LargeAdViewHolder) viewHolder).mLargeImage);
                    ((LargeAdViewHolder) viewHolder).mTitle.setText(admnativeBean.getTitle());
                    ((LargeAdViewHolder) viewHolder).mDescription.setText(admnativeBean.getTitle());
                    ((LargeAdViewHolder) viewHolder).mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDatas.remove(data);
                            notifyDataSetChanged();
                        }
                    });
                    updateADImpression(admnativeBean);

                }
            }
        } else if (viewHolder instanceof ArticleAdapterNew.GroupAdViewHolder) {
            if (data instanceof PostsBean) {
                AdmnativeBean admnativeBean = ((PostsBean) data).getAdmnativeBean();
                if (admnativeBean != null) {
                    MeidaBean imageBean = admnativeBean.getImage();
                    // A group ad needs all three of image, image2 and image3 to be non-null,
                    // because each URL is read directly.
                    MeidaBean imageBean2 = admnativeBean.getImage2();
                    MeidaBean imageBean3 = admnativeBean.getImage3();
                    GlideUtil.glideVidio(mContext, imageBean.getUrl(), ((GroupAdViewHolder) viewHolder).mGroupImage1);
                    GlideUtil.glideVidio(mContext, imageBean2.getUrl(), ((GroupAdViewHolder) viewHolder).mGroupImage2);
                    GlideUtil.glideVidio(mContext, imageBean3.getUrl(), ((GroupAdViewHolder) viewHolder).mGroupImage3);
                    ((GroupAdViewHolder) viewHolder).mTitle.setText(admnativeBean.getTitle());
                    ((GroupAdViewHolder) viewHolder).mDescription.setText(admnativeBean.getTitle());
                    ((GroupAdViewHolder) viewHolder).mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDatas.remove(data);
                            notifyDataSetChanged();
                        }
                    });
                    updateADImpression(admnativeBean);

                }
            }
        } else if (viewHolder instanceof ArticleAdapterNew.VideoAdViewHolder) {
            if (data instanceof PostsBean) {
                AdmnativeBean admnativeBean = ((PostsBean) data).getAdmnativeBean();
                if (admnativeBean != null) {
                    MeidaBean imageBean = admnativeBean.getImage();
                    // The video URL, the value 1 and an empty string go to setUp. The cover image
                    // is then loaded into the player's thumbImageView, so the player must expose
                    // that view.
                    MeidaBean videoBean = admnativeBean.getVideo();


                    ((VideoAdViewHolder) viewHolder).mTitle.setText(admnativeBean.getTitle());
                    ((VideoAdViewHolder) viewHolder).mDescription.setText(admnativeBean.getTitle());

                    ((VideoAdViewHolder) viewHolder).mVideoView.setUp(videoBean.getUrl(), 1, "");
                    GlideUtil.glideVidio(mContext, imageBean.getUrl(), ((VideoAdViewHolder) viewHolder).mVideoView.thumbImageView);

                    ((VideoAdViewHolder) viewHolder).mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDatas.remove(data);
                            notifyDataSetChanged();
                        }
                    });
                    updateADImpression(admnativeBean);

                }
            }
        }

    }


    /**
     * Returns at once when the bean's isLoadedAd flag is already set. Otherwise it sets the flag
     * on the calling thread before submitting, so a second bind of the same bean cannot submit
     * again. The requests themselves are sent from a ThreadPool task.
     */
    private void updateADImpression(final AdmnativeBean admnativeBean) {
        if (admnativeBean.isLoadedAd()) {
            return;
        }
        // The flag is set before the requests are sent, not once they succeed. A failed
        // impression is therefore not retried.
        admnativeBean.setIsLoadedAd(true);

        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                // The impression list must be non-null, and an empty list sends nothing. Each URL
                // gets its own request, logged on success; failures are ignored.
                List<String> impression = admnativeBean.getImpression();
                for (final String imprUrl : impression) {
                    NetRequest.Instance().requstImpression(mContext, imprUrl, new ICallBackListener() {
                        @Override
                        public void onSuccess(Object data) {
                            LogUtil.log("已加载广告，路径：" + imprUrl);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                        }
                    });
                }
            }
        });

    }

    /**
     * 刷新item
     */
    class ViewHold_Refresh extends Holder {
        TextView tv;

        /**
         * ButterKnife.bind fills tv for the view type 7 row. onBind has no branch for this holder,
         * so the row shows whatever its layout defines.
         */
        public ViewHold_Refresh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 视频item
     */
    class ViewHold_Video extends Holder {
        ImageView imageView;
        ImageView ivPlay;
        TextView title;

        TextView tvTime;

        TextView sourceTv;

        TextView tvAuthor;

        TextView tvReadCount;

        /**
         * The fields are package-private and non-final so that ButterKnife.bind can assign them
         * from the layout.
         */
        public ViewHold_Video(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 底部的
     */
    class ViewHold_AD_Bottom extends Holder {
        ViewGroup container;

        public ViewHold_AD_Bottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding sets GONE and also shrinks the row to 0 by 0, so it takes no space in the list;
         * showing restores WRAP_CONTENT height and MATCH_PARENT width. The item's layout params
         * must already be RecyclerView.LayoutParams, or the cast throws.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }


    /**
     * 右侧广告
     */
    class ViewHold_AD_Right extends Holder {
        ViewGroup container;

        public ViewHold_AD_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Follows the same show-and-hide rule as ViewHold_AD_Bottom.setVisibility, with the same
         * need for RecyclerView.LayoutParams on itemView.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * 三张图的item
     */
    class ViewHold_Three extends Holder {
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView title;
        TextView sourceTv;
        ImageView isHigh;


        /**
         * These four fields belong to the single-image variant, which is used when a post has
         * fewer than three images.
         */
        ImageView imageView;
        TextView title_right;
        TextView sourceTv_right;
        ImageView isHigh_right;

        /**
         * onBind shows exactly one of these two containers per item.
         */
        RelativeLayout rl_three;
        RelativeLayout rl_right;

        TextView tvAuthor;

        TextView tvHightPriceRight;

        TextView tvReadCount;
        TextView tvReadCountRight;


        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * 图在右的item
     */
    class ViewHold_Right extends Holder {
        ImageView imageView;
        TextView title;
        TextView sourceTv;
        ImageView isHigh;

        TextView tvAuthor;

        TextView tvReadCount;

        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 标题在右的item
     */
    class ViewHold extends Holder {
        /**
         * price, shareNumber, tv_text and tv_textprice are shown only for priced posts, and
         * advertising only when the price is 0.
         */
        ImageView imageView;
        ImageView isPinUp;
        TextView title;
        TextView shareNumber;
        TextView price;
        TextView advertising;
        TextView tv_text;
        TextView tv_textprice;
        ImageView isHigh;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Base class for the four native ad holders, and also the bare fallback for unknown view
     * types, where every field stays null. Being static, it keeps no reference to the adapter.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layContent;
        TextView mTitle; // 标题
        TextView mDescription; // 内容
        TextView mCreativeButton;
        Button mStopButton; // 更换广告按钮
        Button mRemoveButton; // 移除广告按钮

        public AdViewHolder(View view) {
            super(view);
        }
    }


    /**
     * These holders use plain findViewById, so an id absent from the layout leaves its field null
     * without error, unlike the ButterKnife-bound article holders.
     */
    private static class SmallAdViewHolder extends ArticleAdapterNew.AdViewHolder {
        ImageView mSmallImage;// 小图
        View mClose;// 关闭

        public SmallAdViewHolder(View view) {
            super(view);
            layContent = (RelativeLayout) view.findViewById(R.id.lay_content);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            mClose = view.findViewById(R.id.ll_listitem_close);
        }
    }

    /**
     * The large ad layout uses the same ids as the small one, including iv_listitem_image; only
     * the Java field name differs.
     */
    private static class LargeAdViewHolder extends ArticleAdapterNew.AdViewHolder {
        ImageView mLargeImage;
        View mClose;

        public LargeAdViewHolder(View view) {
            super(view);
            layContent = (RelativeLayout) view.findViewById(R.id.lay_content);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mLargeImage = (ImageView) view.findViewById(R.id.iv_listitem_image);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            mClose = view.findViewById(R.id.ll_listitem_close);
        }
    }

    /**
     * The group ad's three images come from iv_listitem_image1 to iv_listitem_image3, which onBind
     * fills from image, image2 and image3.
     */
    private static class GroupAdViewHolder extends ArticleAdapterNew.AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;
        View mClose;

        public GroupAdViewHolder(View view) {
            super(view);
            layContent = (RelativeLayout) view.findViewById(R.id.lay_content);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = (ImageView) view.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = (ImageView) view.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = (ImageView) view.findViewById(R.id.iv_listitem_image3);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            mClose = view.findViewById(R.id.ll_listitem_close);
        }
    }

    /**
     * 大视频广告
     */
    private static class VideoAdViewHolder extends ArticleAdapterNew.AdViewHolder {
        CustJzvdStdActivity mVideoView;
        View mClose;

        public VideoAdViewHolder(View view) {
            super(view);
            layContent = (RelativeLayout) view.findViewById(R.id.lay_content);
            mTitle = (TextView) view.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) view.findViewById(R.id.tv_listitem_ad_desc);
            mStopButton = (Button) view.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) view.findViewById(R.id.btn_listitem_remove);
            // The cast requires iv_listitem_video to be a CustJzvdStdActivity in the large video
            // ad layout.
            mVideoView = (CustJzvdStdActivity) view.findViewById(R.id.iv_listitem_video);
            mClose = view.findViewById(R.id.ll_listitem_close);
            // WIFI_TIP_DIALOG_SHOWED is a static field, so setting it here affects every
            // CustJzvdStdActivity, not only this row's player. It is set again each time a video
            // ad holder is created.
            CustJzvdStdActivity.WIFI_TIP_DIALOG_SHOWED = true;
        }
    }


}
