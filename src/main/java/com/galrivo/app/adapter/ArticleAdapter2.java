/*
 * Turns a mixed list of PostsBean and ConvertedBean items into RecyclerView rows of seven kinds.
 * onCreate maps a view-type number to a layout and a holder class, each holder wiring its fields
 * through ButterKnife in its constructor. onBind then tests which holder and which bean class it
 * received and fills the views to match. The parent's context captured in onCreate is shared with
 * onBind for image loading and colour lookups. In the right-image, three-image and video rows the
 * price and source views are hidden whenever MyApplication reports isExamine as true.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Items are typed as Object, so onBind receives beans untyped and has to test them with instanceof
 * before casting.
 */
public class ArticleAdapter2 extends ArticleRecyclerAdapter2<Object> {

    /**
     * View-type numbers understood by onCreate; any other number falls back to VIEW_TYPE_TEXT.
     * VIEW_TYPE_IMAGE_RIGHT and VIEW_TYPE_IMAGE_BOTTOM produce ViewHold_AD_Right and
     * ViewHold_AD_Bottom.
     */
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_TEXT_RIGHT = 2;
    private static final int VIEW_TYPE_THREE = 3;
    private static final int VIEW_TYPE_IMAGE_RIGHT = 4;
    private static final int VIEW_TYPE_IMAGE_BOTTOM = 5;
    private static final int VIEW_TYPE_VIDEO = 6;
    private static final int VIEW_TYPE_REFRESH = 7;
    /**
     * Set from the parent each time onCreate runs and used by onBind for GlideUtil and resources,
     * so binding before any holder has been created would find it null.
     */
    private Context mContext;


    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row itself; the parent is
     * still passed so the root receives layout params generated by that parent, which the AD
     * holders' setVisibility later casts.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        if (viewType == VIEW_TYPE_TEXT) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item, parent, false);
            return new ViewHold(root);
        } else if (viewType == VIEW_TYPE_TEXT_RIGHT) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item_right, parent, false);
            return new ViewHold_Right(root);
        } else if (viewType == VIEW_TYPE_THREE) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item_three, parent, false);
            return new ViewHold_Three(root);
        } else if (viewType == VIEW_TYPE_IMAGE_RIGHT) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item_ad_right, parent, false);
            return new ViewHold_AD_Right(root);
        }else if(viewType==VIEW_TYPE_IMAGE_BOTTOM){
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item_ad_bottom, parent, false);
            return new ViewHold_AD_Bottom(root);
        }else if(viewType==VIEW_TYPE_VIDEO){
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.article_item_video, parent, false);
            return new ViewHold_Video(root);
        }else  if(viewType==VIEW_TYPE_REFRESH){
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article_refresh, parent, false);
            return new ViewHold_Refresh(root);
        }else{
            // Unknown view types, e.g. 0 or 9, are built as plain text rows by recursing once with
            // VIEW_TYPE_TEXT, which always matches the first branch.
            return onCreate(parent,VIEW_TYPE_TEXT);
        }
    }


    /**
     * Dispatches on the holder class first and the bean class second; a bean of an unexpected
     * class only triggers a LogUtil call and leaves the recycled views showing what the previous
     * item set. ViewHold_AD_Right, ViewHold_AD_Bottom and ViewHold_Refresh receive no data here.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int realPosition, final Object bean) {

        if (holder instanceof ViewHold) {
            ViewHold viewHold = (ViewHold) holder;
            if (bean instanceof PostsBean) {
                GlideUtil.glide(mContext, ((PostsBean)bean).getImgUrl(), viewHold.imageView);
                viewHold.title.setText(((PostsBean) bean).getTitle());
                // The isHigh icon follows the post's flag on every bind, so a recycled row never
                // keeps the previous item's icon state.
                viewHold.isHigh.setVisibility(((PostsBean) bean).isIsHigh()? View.VISIBLE:View.GONE);
                // A non-zero price shows shareNumber, price, tv_text and tv_textprice and hides
                // advertising; a price of exactly 0 does the reverse, so the two groups are never
                // visible together.
                if (((PostsBean) bean).getPrice() != 0) {
                    viewHold.advertising.setVisibility(View.GONE);
                    viewHold.tv_textprice.setVisibility(View.VISIBLE);
                    viewHold.tv_text.setVisibility(View.VISIBLE);
                    viewHold.price.setVisibility(View.VISIBLE);
                    viewHold.shareNumber.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string hands setText text; setText with an int
                    // would instead look the number up as a string resource id.
                    viewHold.shareNumber.setText(((PostsBean) bean).getShareNumber() + "");
                    viewHold.price.setText("¥ " + ((PostsBean) bean).getPrice() + "/人");
                } else {
                    viewHold.advertising.setVisibility(View.VISIBLE);
                    viewHold.tv_textprice.setVisibility(View.GONE);
                    viewHold.tv_text.setVisibility(View.GONE);
                    viewHold.price.setVisibility(View.GONE);
                    viewHold.shareNumber.setVisibility(View.GONE);
                }
            }else if(bean instanceof ConvertedBean){
                GlideUtil.glide(mContext, ((ConvertedBean)bean).getImg(), viewHold.imageView);
                viewHold.title.setText(((ConvertedBean) bean).getTitle());
                viewHold.isHigh.setVisibility(View.GONE);
                viewHold.advertising.setVisibility(View.GONE);
                viewHold.tv_textprice.setVisibility(View.GONE);
                viewHold.tv_text.setVisibility(View.GONE);
                viewHold.price.setVisibility(View.GONE);
                viewHold.shareNumber.setVisibility(View.GONE);
            }else{ LogUtil.log("111111111111");
            }
        } else if (holder instanceof ViewHold_Right) {
            ViewHold_Right viewHold_right = (ViewHold_Right) holder;
                if ((bean instanceof PostsBean)) {
                    GlideUtil.glide(mContext, ((PostsBean)bean).getImgUrl(), viewHold_right.imageView);
                    viewHold_right.sourceTv.setVisibility(View.VISIBLE);
                    if (((PostsBean) bean).isIsHigh()) {
                    // the first four characters are drawn transparent to indent the title
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder("缩进缩进" + ((PostsBean) bean).getTitle());
                    // The span 0 to 4 covers exactly the four prefix characters, so the title that
                    // follows keeps the TextView's own colour.
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHold_right.title.setText(stringBuilder);
                    // Only the whole-number part of the price is shown, because the (int) cast
                    // truncates toward zero.
                    viewHold_right.tvHightPrice.setText("" + (int) ((PostsBean) bean).getPrice());
                } else {
                        viewHold_right.title.setText(((PostsBean) bean).getTitle());
                        viewHold_right.tvHightPrice.setText("" + (int) ((PostsBean) bean).getPrice());
                }
                    // Clicked posts that are not pinned use text_color_cacaca, all others
                    // text_color_2f2f2f. Both branches set a colour, so a recycled row never keeps
                    // the previous item's colour.
                    if (((PostsBean) bean).isClicked() && !((PostsBean) bean).isIsPinUp()) {
                    viewHold_right.title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                }else{
                        viewHold_right.title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                }
                    // sourceTv is made visible both at the start of this branch and here, but the
                    // isExamine check that follows decides its final state.
                    viewHold_right.sourceTv.setVisibility(View.VISIBLE);
                    viewHold_right.isHigh.setVisibility(((PostsBean) bean).isIsHigh()? View.VISIBLE:View.GONE);

                    // isExamine is read on every bind, so a change in it takes effect on each row
                    // the next time that row is bound.
                    if(!MyApplication.getInstance().isExamine()){
                    viewHold_right.tvHightPrice.setVisibility(View.VISIBLE);
                    viewHold_right.sourceTv.setVisibility(View.VISIBLE);
                }else{
                        viewHold_right.tvHightPrice.setVisibility(View.GONE);
                        viewHold_right.sourceTv.setVisibility(View.GONE);
                }
            }else{
                    LogUtil.log("222222");
            }
        } else if (holder instanceof ViewHold_Three) {
            ViewHold_Three viewHold_three = (ViewHold_Three) holder;
            if (bean instanceof PostsBean) {
                // Posts with at least three image URLs use the rl_three set with the first three
                // URLs. A null list or a shorter one, e.g. two URLs, falls back to the
                // single-image rl_right set, which loads getImgUrl instead.
                if (((PostsBean) bean).getImgList()!= null&&((PostsBean) bean).getImgList().size()>=3) {
                    viewHold_three.rl_right.setVisibility(View.GONE);
                    viewHold_three.rl_three.setVisibility(View.VISIBLE);
                    GlideUtil.glide(mContext, ((PostsBean) bean).getImgList().get(0), viewHold_three.imageView1);
                    GlideUtil.glide(mContext, ((PostsBean) bean).getImgList().get(1), viewHold_three.imageView2);
                    GlideUtil.glide(mContext, ((PostsBean) bean).getImgList().get(2), viewHold_three.imageView3);
                    if (((PostsBean) bean).isIsHigh()) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("缩进缩进" + ((PostsBean) bean).getTitle());
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        viewHold_three.title.setText(stringBuilder);
                        // Unlike the right-image row, a high post here always gets
                        // text_color_2f2f2f even when clicked; only posts that are not high are
                        // coloured by the clicked and pinned flags.
                        viewHold_three.title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        viewHold_three.tvHightPrice.setText("" + (int) ((PostsBean) bean).getPrice());
                    } else {
                        viewHold_three.title.setText(((PostsBean) bean).getTitle());
                        if (((PostsBean) bean).isClicked() && !((PostsBean) bean).isIsPinUp()) {
                            viewHold_three.title.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            viewHold_three.title.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                        viewHold_three.tvHightPrice.setText("" + (int) ((PostsBean) bean).getPrice());
                    }
                    viewHold_three.isHigh.setVisibility(((PostsBean) bean).isIsHigh()? View.VISIBLE:View.GONE);

                    // tvGold is hidden together with the price and source views while isExamine is
                    // true.
                    if(!MyApplication.getInstance().isExamine()){
                        viewHold_three.tvGold.setVisibility(View.VISIBLE);
                        viewHold_three.tvHightPrice.setVisibility(View.VISIBLE);
                        viewHold_three.sourceTv.setVisibility(View.VISIBLE);
                    }else{
                        viewHold_three.tvGold.setVisibility(View.GONE);
                        viewHold_three.tvHightPrice.setVisibility(View.GONE);
                        viewHold_three.sourceTv.setVisibility(View.GONE);
                    }
                } else {
                    viewHold_three.rl_right.setVisibility(View.VISIBLE);
                    viewHold_three.rl_three.setVisibility(View.GONE);
                    GlideUtil.glide(mContext, ((PostsBean) bean).getImgUrl(), viewHold_three.imageView);
                    // Shown unconditionally here, then hidden again by the isExamine check at the
                    // end of this branch when that flag is true.
                    viewHold_three.tvHightPriceRight.setVisibility(View.VISIBLE);
                    if (((PostsBean) bean).isIsHigh()) {
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("缩进缩进" + ((PostsBean) bean).getTitle());
                        stringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        viewHold_three.title_right.setText(stringBuilder);
                        viewHold_three.title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        viewHold_three.tvHightPriceRight.setText("" + (int) ((PostsBean) bean).getPrice());
                    } else {
                        viewHold_three.title_right.setText(((PostsBean) bean).getTitle());
                        if (((PostsBean) bean).isClicked() && !((PostsBean) bean).isIsPinUp()) {
                            viewHold_three.title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_cacaca));
                        } else {
                            viewHold_three.title_right.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));
                        }
                        viewHold_three.tvHightPriceRight.setText("" + (int) ((PostsBean) bean).getPrice());
                    }
                    viewHold_three.isHigh_right.setVisibility(((PostsBean) bean).isIsHigh()? View.VISIBLE:View.GONE);

                    // The single-image set has no gold view, so only tvHightPriceRight and
                    // sourceTv_right follow isExamine.
                    if(!MyApplication.getInstance().isExamine()) {
                        viewHold_three.tvHightPriceRight.setVisibility(View.VISIBLE);
                        viewHold_three.sourceTv_right.setVisibility(View.VISIBLE);
                    }else{
                        viewHold_three.tvHightPriceRight.setVisibility(View.GONE);
                        viewHold_three.sourceTv_right.setVisibility(View.GONE);
                    }
                }
            } else {
                LogUtil.log("333333");
            }
        } else if (holder instanceof ViewHold_Video) {
            ViewHold_Video viewHold_video = (ViewHold_Video) holder;
            // A bean other than PostsBean leaves a video row unchanged, with no log call, unlike
            // the other branches.
            if (bean instanceof PostsBean) {
                GlideUtil.glideVidio(mContext, ((PostsBean)bean).getImgUrl(), viewHold_video.imageView);
                viewHold_video.title.setText(((PostsBean) bean).getTitle());
                String text=((PostsBean) bean).getVideoTime();
                // Requires a non-null video time of at least three characters, since substring(3,
                // length) throws otherwise; e.g. 00:05:12 is displayed as 05:12.
                viewHold_video.tvTime.setText(text.substring(3,text.length()));
                viewHold_video.tvHightprice.setText("" + ((int) ((PostsBean) bean).getPrice()));
                if(!MyApplication.getInstance().isExamine()){
                    viewHold_video.tvHightprice.setVisibility(View.VISIBLE);
                    viewHold_video.sourceTv.setVisibility(View.VISIBLE);
                }else{
                    viewHold_video.tvHightprice.setVisibility(View.GONE);
                    viewHold_video.sourceTv.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ViewHold_Refresh) {
        }
    }
    /**
     * Holder for article_item; ButterKnife.bind in the constructor fills these fields through the
     * matching ViewBinder, so their names and types must match what that binder assigns.
     */
    class ViewHold extends ArticleRecyclerAdapter2<Object>.Holder {
        ImageView imageView;
        TextView title;
        TextView shareNumber;
        TextView price;
        TextView advertising;
        TextView tv_text;
        TextView tv_textprice;
        ImageView isHigh;

        public ViewHold(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }


    /**
     * Holder for article_item_right; its five fields are assigned by ButterKnife.bind in the
     * constructor.
     */
    class ViewHold_Right extends ArticleRecyclerAdapter2<Object>.Holder {
        ImageView imageView;
        TextView title;
        TextView sourceTv;
        ImageView isHigh;
        TextView tvHightPrice;

        public ViewHold_Right(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }

    /**
     * Holds both the three-image set and the single-image set of article_item_three, and onBind
     * picks one per item by switching rl_three and rl_right.
     */
    class ViewHold_Three extends ArticleRecyclerAdapter2<Object>.Holder {
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView title;
        TextView sourceTv;
        TextView tvGold;
        ImageView isHigh;
        ImageView imageView;
        TextView title_right;
        TextView sourceTv_right;
        ImageView isHigh_right;
        RelativeLayout rl_three;
        RelativeLayout rl_right;
        TextView tvHightPrice;
        TextView tvHightPriceRight;

        public ViewHold_Three(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holder for article_item_ad_right whose only field is the container view; onBind never fills
     * it.
     */
    class ViewHold_AD_Right extends ArticleRecyclerAdapter2<Object>.Holder {
        ViewGroup container;

        public ViewHold_AD_Right(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * Besides setting GONE, shrinks the params to 0 by 0 so the row takes no size, and showing
         * restores MATCH_PARENT width and WRAP_CONTENT height. The cast needs the item view to
         * carry RecyclerView.LayoutParams, which holds when the parent passed to onCreate was the
         * RecyclerView. setLayoutParams is called last so the changed values are applied.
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
     * Same container field and setVisibility behaviour as ViewHold_AD_Right, built from
     * article_item_ad_bottom.
     */
    class ViewHold_AD_Bottom extends ArticleRecyclerAdapter2<Object>.Holder {
        ViewGroup container;

        public ViewHold_AD_Bottom(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        /**
         * Collapses to 0 by 0 when hidden and restores full width when shown, exactly as in
         * ViewHold_AD_Right.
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
     * Holder for article_item_video; ivPlay is assigned by ButterKnife but onBind never changes
     * it.
     */
    class ViewHold_Video extends ArticleRecyclerAdapter2<Object>.Holder {
        ImageView imageView;
        TextView title;
        TextView tvTime;
        ImageView ivPlay;
        TextView sourceTv;
        TextView tvHightprice;

        public ViewHold_Video(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }

    /**
     * Holder for item_article_refresh; its tv field is bound, but onBind writes nothing to it.
     */
    class ViewHold_Refresh extends ArticleRecyclerAdapter2<Object>.Holder {
        TextView tv;

        public ViewHold_Refresh(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

    }
}
