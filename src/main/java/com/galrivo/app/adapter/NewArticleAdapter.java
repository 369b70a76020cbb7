/*
 * Renders a RecyclerView list of PostsBean articles in three row styles: a priced card, a
 * single-image row and a three-image row. onCreate inflates the layout for the given view type and
 * wraps it in the matching holder, whose constructor has ButterKnife fill its view fields through
 * the generated binders. onBind then picks a branch by the holder's class and copies the title,
 * author, release time, badges and images from the bean, loading images through GlideUtil. The
 * context captured in onCreate is shared with onBind for image loading and dp conversion.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.util.DensityUtil;
import com.galrivo.app.util.GlideUtil;

public class NewArticleAdapter extends ArticleRecyclerAdapter<PostsBean> {

    /**
     * Set on every onCreate from the parent and read by onBind, which therefore relies on a holder
     * having been created first, as every bound holder has.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
            return new ViewHold(view);
        }
        //一张图片
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_right, parent, false);
            return new ViewHold_Right(view);
        }
        //三张图片
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_three, parent, false);
            return new ViewHold_Three(view);
        }
        // Any type other than 1, 2 or 3, for example 0, recurses once with type 1 and so gets the
        // priced-card layout.
        return onCreate(parent, 1);
    }

    class ViewHold extends Holder {
        /**
         * These fields are left non-private because the generated ViewBinder in this package
         * writes them directly; making one private would break that binder.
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

    class ViewHold_Right extends Holder {
        ImageView imageView;
        ImageView isPinUp;
        TextView title;
        TextView sourceTv;
        TextView timeTv;

        ImageView isHigh;

        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Carries both the three-image and the single-image group of one row; onBind shows one
     * container and hides the other for each item.
     */
    class ViewHold_Three extends Holder {
        //标题
        TextView title;
        //作者
        TextView sourceTv;
        //时间
        TextView timeTv;
        //置顶
        ImageView isPinUp;
        //精华
        ImageView isHigh;

        //左边图片
        ImageView imageView1;
        //右边图片
        ImageView imageView2;
        //右上图片
        ImageView imageView3;

        //一张图模式的main控件
        ImageView imageView;
        ImageView isPinUp_right;
        TextView title_right;
        TextView sourceTv_right;
        TextView timeTv_right;
        ImageView isHigh_right;

        RelativeLayout rl_three;

        RelativeLayout rl_right;

        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PostsBean data) {
        // Dispatch follows the holder's class rather than the view type, so it always matches the
        // layout onCreate inflated. Each visibility is set in both branches because a recycled
        // holder keeps whatever the previous item left. For a priced card, a nonzero price shows
        // the price, the share count and their labels and hides the advertising text; a price of 0
        // does the reverse.
        if (viewHolder instanceof ViewHold) {
            //图片
            GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold) viewHolder).imageView);
            //标题
            ((ViewHold) viewHolder).title.setText(data.getTitle());
            //是否置顶
            ((ViewHold) viewHolder).isPinUp.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
            ((ViewHold) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
            //是否收费
            if (data.getPrice() != 0) {
                ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.VISIBLE);
                //收费
                ((ViewHold) viewHolder).price.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).shareNumber.setVisibility(View.VISIBLE);
                //报名人数
                ((ViewHold) viewHolder).shareNumber.setText("" + data.getShareNumber());
                //钱
                ((ViewHold) viewHolder).price.setText("¥ " + data.getPrice() + "/人");
            } else {
                //广告！
                ((ViewHold) viewHolder).advertising.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
                //免费
                ((ViewHold) viewHolder).price.setVisibility(View.GONE);
                ((ViewHold) viewHolder).shareNumber.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ViewHold_Right) {
            GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Right) viewHolder).imageView);
            ((ViewHold_Right) viewHolder).title.setText(data.getTitle());
            ((ViewHold_Right) viewHolder).sourceTv.setText(data.getAuthorName());
            ((ViewHold_Right) viewHolder).timeTv.setText(data.getReleaseTime());
            ((ViewHold_Right) viewHolder).isPinUp.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
            ((ViewHold_Right) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
            // Padding is reset to 0 when neither the isPinUp nor the isHigh badge is visible.
            // Otherwise it is set to 35 dp converted to pixels, under the same condition that
            // shows a badge. Setting it both ways keeps a recycled row from inheriting the last
            // item's indent.
            if (!data.isIsPinUp() && !data.isIsHigh()) {
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(0, 0, 0, 0);
            } else
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);

        } else if (viewHolder instanceof ViewHold_Three) {
            // Chooses the group for each item. With three or more list images the three-image
            // container is shown; with fewer, for example two or none, the single-image one is
            // shown. getImgList must not be null here.
            if (data.getImgList().size() >= 3) {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                // Only the first three entries are loaded; any further images in the list are
                // ignored.
                GlideUtil.glide(mContext, data.getImgList().get(0), ((ViewHold_Three) viewHolder).imageView1);
                GlideUtil.glide(mContext, data.getImgList().get(1), ((ViewHold_Three) viewHolder).imageView2);
                GlideUtil.glide(mContext, data.getImgList().get(2), ((ViewHold_Three) viewHolder).imageView3);
                ((ViewHold_Three) viewHolder).title.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
                ((ViewHold_Three) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
                // Same indent rule as the single-image row: 0 padding without badges, 35 dp with
                // either badge.
                if (!data.isIsPinUp() && !data.isIsHigh()) {
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(0, 0, 0, 0);
                } else
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);
            } else {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);

                // The fallback uses getImgUrl, not the list, so an item with one or two list
                // images shows the bean's getImgUrl image instead.
                GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Three) viewHolder).imageView);
                ((ViewHold_Three) viewHolder).title_right.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv_right.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv_right.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp_right.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
                ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
                // Applies the indent rule to the _right author text, since this group has its own
                // badges.
                if (!data.isIsPinUp() && !data.isIsHigh()) {
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(0, 0, 0, 0);
                } else
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);
            }
        }
    }
}
