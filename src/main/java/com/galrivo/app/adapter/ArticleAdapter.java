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

/**
 * Adapter for article rows in three layouts chosen by view type: 1 is a single image with price
 * and share info, 2 has the image on the right with source and time, and 3 shows either three
 * images or a right image.
 */
public class ArticleAdapter extends ArticleRecyclerAdapter<PostsBean> {
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // onBind needs this Context for image loading and dp conversion. A holder is always
        // created before it is bound, so the field is set by the time onBind runs.
        mContext = parent.getContext();
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
            return new ViewHold(view);
        } else if (viewType == 2) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_right, parent, false);
            return new ViewHold_Right(view2);
        } else if (viewType == 3) {
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_three, parent, false);
            return new ViewHold_Three(view3);
        }
        return onCreate(parent, 1);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PostsBean data) {
        // Each branch below sets every optional view both visible and gone. Holders are recycled,
        // so a view left untouched would keep the previous row's state.
        if (viewHolder instanceof ViewHold) {
            GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold) viewHolder).imageView);
            ((ViewHold) viewHolder).title.setText(data.getTitle());
            ((ViewHold) viewHolder).isPinUp.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
            ((ViewHold) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
            // A non-zero price shows the price, share count and their labels and hides the
            // advertising label; a price of zero shows only that label. The share count is joined
            // with "" because setText with an int would treat it as a string resource id.
            if (data.getPrice() != 0) {
                ((ViewHold) viewHolder).advertising.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).price.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).shareNumber.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).shareNumber.setText(data.getShareNumber() + "");
                ((ViewHold) viewHolder).price.setText("¥ " + data.getPrice() + "/人");
            } else {
                ((ViewHold) viewHolder).advertising.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).tv_textprice.setVisibility(View.GONE);
                ((ViewHold) viewHolder).tv_text.setVisibility(View.GONE);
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
            // With either badge shown, the source text is pushed 35dp to the right. The else
            // branch resets the padding to 0 because a recycled holder keeps its old padding.
            if (data.isIsPinUp() || data.isIsHigh()) {
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);
            } else {
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(0, 0, 0, 0);
            }
        } else if (viewHolder instanceof ViewHold_Three) {
            //3图显示
            if (data.getImgList().size() >= 3) {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                // This branch runs only with at least three images. Only the first three are
                // loaded and any extra entries are ignored.
                GlideUtil.glide(mContext, data.getImgList().get(0), ((ViewHold_Three) viewHolder).imageView1);
                GlideUtil.glide(mContext, data.getImgList().get(1), ((ViewHold_Three) viewHolder).imageView2);
                GlideUtil.glide(mContext, data.getImgList().get(2), ((ViewHold_Three) viewHolder).imageView3);
                ((ViewHold_Three) viewHolder).title.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
                ((ViewHold_Three) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
                if (data.isIsPinUp() || data.isIsHigh()) {
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);
                } else {
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(0, 0, 0, 0);
                }
            } else {
                //右图显示
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);
                // With fewer than three images, the same holder shows the right-image group
                // instead. It loads getImgUrl rather than the list and applies the same 35dp badge
                // padding rule to the _right views.
                GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Three) viewHolder).imageView);
                ((ViewHold_Three) viewHolder).title_right.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv_right.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv_right.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp_right.setVisibility(data.isIsPinUp() ? View.VISIBLE : View.GONE);
                ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
                if (data.isIsPinUp() || data.isIsHigh()) {
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(DensityUtil.dp2px(mContext, 35), 0, 0, 0);
                } else {
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    // Views are bound by ArticleAdapter$ViewHold$$ViewBinder
    class ViewHold extends ArticleRecyclerAdapter<PostsBean>.Holder {

        /**
         * These fields are filled by ButterKnife.bind through ArticleAdapter$ViewHold$$ViewBinder.
         * They are not private so that the binder can assign them.
         */
        ImageView imageView;
        ImageView isPinUp;
        ImageView isHigh;
        TextView title;
        TextView shareNumber;
        TextView price;
        TextView advertising;
        TextView tv_text;
        TextView tv_textprice;

        public ViewHold(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every id the binder requires must exist in
            // the inflated layout, or creating the holder fails.
            ButterKnife.bind(this, itemView);
        }
    }

    // Views are bound by ArticleAdapter$ViewHold_Right$$ViewBinder
    class ViewHold_Right extends ArticleRecyclerAdapter<PostsBean>.Holder {
        ImageView imageView;
        ImageView isPinUp;
        ImageView isHigh;
        TextView title;
        TextView sourceTv;
        TextView timeTv;

        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Views are bound by ArticleAdapter$ViewHold_Three$$ViewBinder
    class ViewHold_Three extends ArticleRecyclerAdapter<PostsBean>.Holder {
        /**
         * Holds both view groups of article_item_three: the three-image set and the _right set.
         * onBind switches between them through rl_three and rl_right.
         */
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView isPinUp;
        TextView title;
        TextView sourceTv;
        TextView timeTv;
        ImageView isHigh;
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
}
