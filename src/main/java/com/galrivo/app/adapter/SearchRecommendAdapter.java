/*
 * Turns search recommendation items into RecyclerView rows. onCreate inflates one of three layouts
 * according to viewType and keeps the parent's Context in mContext. onBind then checks the
 * holder's class and the data's class (PostsBean or ConvertedBean) to load images through
 * GlideUtil, set titles, and show or hide the price, read-count and flag views. Several branches
 * also consult MyApplication.getInstance().isExamine() to hide price and source text. The nested
 * article holders bind their views with ButterKnife, and the ad holders fill theirs with
 * findViewById.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ConvertedBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LogUtil;

public class SearchRecommendAdapter extends ArticleRecyclerAdapter<Object> {

    /**
     * Reassigned from the parent view on every onCreate call. onBind reads it for Glide loads and
     * colour lookups, so it is only set once at least one holder has been created.
     */
    private Context mContext;

    /**
     * Maps viewType 1 to article_item with ViewHold, 2 to article_item_right with ViewHold_Right,
     * and 3 to article_item_three with ViewHold_Three. Inflating against the parent with
     * attachToRoot false gives each row the parent's layout params without adding the row to the
     * parent yet.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        if (viewType == 1) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
            ViewHold holder = new ViewHold(v);
            return holder;
        } else if (viewType == 2) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_right, parent, false);
            ViewHold_Right holder = new ViewHold_Right(view);
            return holder;
        } else if (viewType == 3) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_three, parent, false);
            ViewHold_Three holder = new ViewHold_Three(view);
            return holder;
        }

        // Any viewType other than 1, 2 or 3, including 0 or a negative value, gets the same
        // article_item layout and ViewHold holder as type 1.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
        return new ViewHold(v);
    }

    /**
     * Each branch casts viewHolder and data to the classes it has just tested. Because holders are
     * reused across items, a branch has to reset every view it hides in some cases. Data of an
     * unexpected class only logs, or for the video holder does nothing, so the row keeps whatever
     * it showed for its previous item.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, Object data) {
        if (viewHolder instanceof ViewHold) {
            if (data instanceof PostsBean) {
                // For a PostsBean, the pin flag is always hidden in this holder, and isHigh
                // follows isIsHigh().
                GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold) viewHolder).imageView);//文章图片
                ((ViewHold) viewHolder).title.setText(((PostsBean) data).getTitle());//文章标题

                ((ViewHold) viewHolder).isPinUp.setVisibility(View.GONE);
                ((ViewHold) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);//是否高价
                // A non-zero price shows the share count and a price text made of ¥, a space, the
                // price and /人. A zero price hides that whole group and shows advertising instead.
                // Both arms set all five views, so a reused row never keeps the other arm's state.
                if (((PostsBean) data).getPrice() != 0) {
                    ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).tv_textprice.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tv_text.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).price.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).shareNumber.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).shareNumber.setText("" + ((PostsBean) data).getShareNumber());
                    ((ViewHold) viewHolder).price.setText("¥" + " " + ((PostsBean) data).getPrice() + "/人");
                } else {
                    ((ViewHold) viewHolder).advertising.setVisibility(View.VISIBLE);
                    ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).price.setVisibility(View.GONE);
                    ((ViewHold) viewHolder).shareNumber.setVisibility(View.GONE);
                }
            } else if (data instanceof ConvertedBean) {
                // A ConvertedBean row shows only its image and title: every flag, price and
                // advertising view is set to GONE.
                GlideUtil.glide(mContext, ((ConvertedBean) data).getImg(), ((ViewHold) viewHolder).imageView);//文章图片
                ((ViewHold) viewHolder).title.setText(((ConvertedBean) data).getTitle());//文章标题
                ((ViewHold) viewHolder).isPinUp.setVisibility(View.GONE);
                ((ViewHold) viewHolder).isHigh.setVisibility(View.GONE);
                ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
                ((ViewHold) viewHolder).price.setVisibility(View.GONE);
                ((ViewHold) viewHolder).shareNumber.setVisibility(View.GONE);
            }else{
                // Reached only when data is neither a PostsBean nor a ConvertedBean; no view on
                // the row is changed.
                LogUtil.log("111111111111");
            }

        } else if (viewHolder instanceof ViewHold_Right) {
            if (data instanceof PostsBean) {
                // sourceTv is made visible here and again below, but the isExamine() block further
                // down decides its final visibility.
                GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Right) viewHolder).imageView);//文章图片
                ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.VISIBLE);//文章来源
                if (((PostsBean) data).isIsHigh()) {
                    // For a high-priced item the title gets a four-character prefix painted
                    // transparent, which leaves a blank gap at the start of the text. The price
                    // text is the same in both arms: getPrice() divided by 10000 as a float, so a
                    // price of 12345 gives 1.2345元/次.
                    SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                    span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHold_Right) viewHolder).title.setText(span);//文章标题
                    ((ViewHold_Right) viewHolder).tvHightPrice.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                } else {
                    ((ViewHold_Right) viewHolder).title.setText(((PostsBean) data).getTitle());//文章标题
                    ((ViewHold_Right) viewHolder).tvHightPrice.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                }

                // A title is greyed with text_color_cacaca only when the item was clicked and is
                // not pinned; otherwise it uses text_color_2f2f2f. Unlike in ViewHold_Three, a
                // high-priced title here also turns grey once clicked.
                if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                    ((ViewHold_Right) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                } else {
                    ((ViewHold_Right) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                }
                ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.VISIBLE);//文章来源
                ((ViewHold_Right) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);//是否高价
                ((ViewHold_Right) viewHolder).tvReadCount.setText(((PostsBean) data).getReadNumber() + "");//已看人数
                // When isExamine() returns true, the price and source views are hidden; otherwise
                // both are shown. Either way this overrides the earlier VISIBLE calls on sourceTv.
                if (!MyApplication.getInstance().isExamine()) {
                    ((ViewHold_Right) viewHolder).tvHightPrice.setVisibility(View.VISIBLE);//高价文章
                    ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHold_Right) viewHolder).tvHightPrice.setVisibility(View.GONE);//高价文章
                    ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.GONE);
                }
            }else{
                // Data that is not a PostsBean only logs on this holder; the row keeps its
                // previous content.
                LogUtil.log("222222");
            }
        } else if (viewHolder instanceof ViewHold_Three) {
            if (data instanceof PostsBean) {
                // Three or more images select the three-image layout and hide the single-image
                // one, and entries after the third are ignored. A null list, or one with fewer
                // than three entries, falls back to the single-image layout using getImgUrl().
                if (((PostsBean) data).getImgList() != null && ((PostsBean) data).getImgList().size() >= 3) {
                    ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                    ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                    // Each entry is cast to String, so the first three list items must be Strings
                    // or the cast throws.
                    GlideUtil.glide(mContext, (String) ((PostsBean) data).getImgList().get(0), ((ViewHold_Three) viewHolder).imageView1);//文章图片
                    GlideUtil.glide(mContext, (String) ((PostsBean) data).getImgList().get(1), ((ViewHold_Three) viewHolder).imageView2);//文章图片
                    GlideUtil.glide(mContext, (String) ((PostsBean) data).getImgList().get(2), ((ViewHold_Three) viewHolder).imageView3);//文章图片
                    // Here a high-priced title is always dark (text_color_2f2f2f), even after a
                    // click. Only ordinary titles turn grey when clicked and not pinned.
                    if (((PostsBean) data).isIsHigh()) {
                        SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHold_Three) viewHolder).title.setText(span);//文章标题
                        ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        ((ViewHold_Three) viewHolder).tvHightPrice.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                    } else {
                        ((ViewHold_Three) viewHolder).title.setText(((PostsBean) data).getTitle());//文章标题
                        if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                            ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            ((ViewHold_Three) viewHolder).title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                        ((ViewHold_Three) viewHolder).tvHightPrice.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                    }


                    ((ViewHold_Three) viewHolder).isHigh.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);//是否高价
                    ((ViewHold_Three) viewHolder).tvReadCount.setText(((PostsBean) data).getReadNumber() + "");//已看人数
                    // Only tvHightPrice and sourceTv on the three-image side are toggled here. The
                    // _right views keep their last state while rl_right is GONE.
                    if (!MyApplication.getInstance().isExamine()) {
                        ((ViewHold_Three) viewHolder).tvHightPrice.setVisibility(View.VISIBLE);//高价文章
                        ((ViewHold_Three) viewHolder).sourceTv.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHold_Three) viewHolder).tvHightPrice.setVisibility(View.GONE);//高价文章
                        ((ViewHold_Three) viewHolder).sourceTv.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                    ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);
                    // Single-image alternative: it applies the same title, colour and price rules
                    // as the three-image path to the _right fields.
                    GlideUtil.glide(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Three) viewHolder).imageView);//文章图片
                    ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.VISIBLE);//高价文章
                    if (((PostsBean) data).isIsHigh()) {
                        //前四个字透明，用作缩进
                        SpannableStringBuilder span = new SpannableStringBuilder("缩进缩进" + ((PostsBean) data).getTitle());
                        // The span's end index of 4 matches the length of the prefix; changing the
                        // prefix means changing this index too.
                        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHold_Three) viewHolder).title_right.setText(span);//文章标题
                        ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                    } else {
                        ((ViewHold_Three) viewHolder).title_right.setText(((PostsBean) data).getTitle());//文章标题
                        if (((PostsBean) data).isClicked() && !((PostsBean) data).isIsPinUp()) {
                            ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            ((ViewHold_Three) viewHolder).title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                    }
                    ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(((PostsBean) data).isIsHigh() ? View.VISIBLE : View.GONE);//是否高价
                    ((ViewHold_Three) viewHolder).tvReadCountRight.setText(((PostsBean) data).getReadNumber() + "");//已看人数
                    // tvHightPriceRight was already made visible above, so with isExamine() false
                    // this repeats that call, and with true it hides the view again.
                    if (!MyApplication.getInstance().isExamine()) {
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.VISIBLE);//高价文章
                        ((ViewHold_Three) viewHolder).sourceTv_right.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);//高价文章
                        ((ViewHold_Three) viewHolder).sourceTv_right.setVisibility(View.GONE);
                    }
                }
            }else{
                // Data that is not a PostsBean only logs; the three-image and single-image views
                // keep their previous content.
                LogUtil.log("333333");
            }

        } else if (viewHolder instanceof ViewHold_Video) {
            if (data instanceof PostsBean) {
                // Video rows load their cover through GlideUtil.glideVidio rather than glide.
                GlideUtil.glideVidio(mContext, ((PostsBean) data).getImgUrl(), ((ViewHold_Video) viewHolder).imageView);//文章图片
                ((ViewHold_Video) viewHolder).title.setText(((PostsBean) data).getTitle());//文章标题
                // substring(3) drops the first three characters of the duration, so 00:03:25
                // becomes 03:25. getVideoTime() must return a non-null string of at least three
                // characters, or the next line throws.
                String videoTime = ((PostsBean) data).getVideoTime();
                ((ViewHold_Video) viewHolder).tvTime.setText(videoTime.substring(3, videoTime.length()));
                ((ViewHold_Video) viewHolder).tvHightprice.setText(((PostsBean) data).getPrice() / 10000f + "元/次");//高价文章
                // As in the other branches, isExamine() returning true hides the price and source
                // views.
                if (!MyApplication.getInstance().isExamine()) {
                    ((ViewHold_Video) viewHolder).tvHightprice.setVisibility(View.VISIBLE);//高价文章
                    ((ViewHold_Video) viewHolder).sourceTv.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHold_Video) viewHolder).tvHightprice.setVisibility(View.GONE);//高价文章
                    ((ViewHold_Video) viewHolder).sourceTv.setVisibility(View.GONE);
                }
            }
        } else if (viewHolder instanceof ViewHold_Refresh) {
            //刷新项不绑定数据
        }

    }

    /**
     * Holder for a refresh row whose one TextView, tv, is bound by ButterKnife; onBind writes
     * nothing to it.
     */
    class ViewHold_Refresh extends Holder {

        TextView tv;

        public ViewHold_Refresh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video rows. ButterKnife.bind in the constructor fills the six fields through the
     * binder class named after this holder.
     */
    class ViewHold_Video extends Holder {

        ImageView imageView;
        TextView title;
        TextView tvTime;
        ImageView ivPlay;
        TextView sourceTv;
        TextView tvHightprice;

        public ViewHold_Video(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an ad row with one container ViewGroup. Its visibility is driven through
     * setVisibility rather than by onBind.
     */
    class ViewHold_AD_Bottom extends Holder {
        ViewGroup container;

        public ViewHold_AD_Bottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding sets GONE and also shrinks the layout params to 0 by 0, so the row takes no space
         * in the list. Showing restores WRAP_CONTENT height and MATCH_PARENT width. itemView must
         * already carry RecyclerView.LayoutParams, or the cast fails, and a null value fails on
         * the first assignment.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Writing the params back is what makes the new size take effect, because changing the
            // params object alone requests no new layout.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Works the same as ViewHold_AD_Bottom, with identical collapse logic in setVisibility.
     */
    class ViewHold_AD_Right extends Holder {
        ViewGroup container;

        public ViewHold_AD_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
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
     * Carries both the three-image and the single-image layout. onBind shows one of them by
     * switching rl_three and rl_right.
     */
    class ViewHold_Three extends Holder {
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView title;
        TextView sourceTv;
        ImageView isHigh;
        ImageView imageView;
        TextView title_right;
        TextView sourceTv_right;
        ImageView isHigh_right;
        RelativeLayout rl_three;
        RelativeLayout rl_right;
        TextView tvHightPrice;
        TextView tvHightPriceRight;
        TextView tvReadCount;
        TextView tvReadCountRight;

        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for rows with an image beside the title, plus source, price and read-count texts.
     */
    class ViewHold_Right extends Holder {
        ImageView imageView;
        TextView title;
        TextView sourceTv;
        ImageView isHigh;
        TextView tvHightPrice;
        TextView tvReadCount;

        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 1 rows. onBind fills it from either a PostsBean or a ConvertedBean.
     */
    class ViewHold extends Holder {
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
            // ButterKnife.bind finds the binder class named after this holder and throws if any
            // bound id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 广告ViewHolder的基类
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * This constructor leaves these fields null; each subclass fills them with findViewById.
         */
        RelativeLayout layContent;
        TextView mTitle;
        TextView mDescription;
        TextView mCreativeButton;
        Button mStopButton;
        Button mRemoveButton;

        public AdViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * 小图广告的ViewHolder
     */
    private static class SmallAdViewHolder extends AdViewHolder {
        ImageView mSmallImage;

        /**
         * findViewById returns null for an id that is not in itemView, so a layout lacking one of
         * these ids leaves that field null rather than failing here. mCreativeButton is typed
         * TextView, while the stop and remove views are cast to Button.
         */
        public SmallAdViewHolder(final View itemView) {
            super(itemView);
            layContent = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mSmallImage = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            mCreativeButton = (TextView) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * 大图广告的ViewHolder
     */
    private static class LargeAdViewHolder extends AdViewHolder {
        ImageView mLargeImage;

        /**
         * Makes the same lookups as the small-image holder; the single image id,
         * iv_listitem_image, is stored as mLargeImage.
         */
        public LargeAdViewHolder(final View itemView) {
            super(itemView);
            layContent = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mLargeImage = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            mCreativeButton = (TextView) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * 多图广告的ViewHolder
     */
    private static class GroupAdViewHolder extends AdViewHolder {
        ImageView mGroupImage1;
        ImageView mGroupImage2;
        ImageView mGroupImage3;

        /**
         * Instead of one image id, the three ids iv_listitem_image1 to iv_listitem_image3 fill the
         * group images in order.
         */
        public GroupAdViewHolder(final View itemView) {
            super(itemView);
            layContent = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            mGroupImage1 = (ImageView) itemView.findViewById(R.id.iv_listitem_image1);
            mGroupImage2 = (ImageView) itemView.findViewById(R.id.iv_listitem_image2);
            mGroupImage3 = (ImageView) itemView.findViewById(R.id.iv_listitem_image3);
            mCreativeButton = (TextView) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
        }
    }

    /**
     * 视频广告的ViewHolder
     */
    private static class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoView;

        /**
         * The view with id iv_listitem_video is cast to FrameLayout, which holds the video slot.
         */
        public VideoAdViewHolder(final View itemView) {
            super(itemView);
            layContent = (RelativeLayout) itemView.findViewById(R.id.lay_content);
            mTitle = (TextView) itemView.findViewById(R.id.tv_listitem_ad_title);
            mDescription = (TextView) itemView.findViewById(R.id.tv_listitem_ad_desc);
            videoView = (FrameLayout) itemView.findViewById(R.id.iv_listitem_video);
            mCreativeButton = (TextView) itemView.findViewById(R.id.btn_listitem_creative);
            mStopButton = (Button) itemView.findViewById(R.id.btn_listitem_stop);
            mRemoveButton = (Button) itemView.findViewById(R.id.btn_listitem_remove);
        }
    }

}
