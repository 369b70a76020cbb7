/*
 * Shows search results as article rows and colours the search text red in each title. onCreate
 * picks one of two layouts by view type and remembers the parent's Context, and onBind fills the
 * matching holder from a PostsBean. The single-image holder shows one picture, the title, the
 * isHigh marker, the price and the read count. The three-image holder carries both a three-picture
 * set and a single-picture set and shows the set that the bean's image list allows. setSearchText
 * must be called before any row is bound, because String.indexOf throws on a null argument and
 * every title branch searches for the search text.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.util.GlideUtil;

public class SearchResultAdapter extends ArticleRecyclerAdapter<PostsBean> {
    /**
     * Changing this value does not redraw rows that are already bound; only rows bound afterwards
     * use the new text.
     */
    private String searchText;
    /**
     * Taken from the parent in onCreate and passed to GlideUtil in onBind, so onBind relies on
     * onCreate having run at least once.
     */
    private Context mContext;

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_right, parent, false);
            return new ViewHold_Right(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item_three, parent, false);
            return new ViewHold_Three(view);
        } else {
            // Any other view type falls back to the single-image layout by calling onCreate again
            // with 2, so type 0, for example, returns a ViewHold_Right.
            return onCreate(parent, 2);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PostsBean data) {
        if (viewHolder instanceof ViewHold_Right) {
            GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Right) viewHolder).imageView);
            SpannableString spannableStringDesc = new SpannableString(data.getTitle());
            // indexOf finds only the first, case-sensitive match. For the title "Java tips for
            // Java" and the search text "Java", the index is 0 and the red span covers characters
            // 0 to 4, leaving the second "Java" plain.
            int indexOfDesc = data.getTitle().indexOf(searchText);

            // A negative index means there is no match, so the title is set without a span.
            if (indexOfDesc >= 0) {
                ForegroundColorSpan colorSpanDesc = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                spannableStringDesc.setSpan(colorSpanDesc, indexOfDesc, indexOfDesc + searchText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置color

                ((ViewHold_Right) viewHolder).title.setText(spannableStringDesc);
            } else {
                ((ViewHold_Right) viewHolder).title.setText(data.getTitle());
            }


            ((ViewHold_Right) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
            ((ViewHold_Right) viewHolder).tvHightPrice.setText((float) data.getPrice() / 10000 + "元/次");
            ((ViewHold_Right) viewHolder).tvReadCount.setText("" + data.getReadNumber());

            // The price text is the stored price divided by 10000 as a float, followed by the
            // suffix in the code, so 2500 gives "0.25" before the suffix. When MyApplication
            // reports isExamine as true, the price and sourceTv are hidden, and otherwise both are
            // shown. Both states are set explicitly because the holder may be reused from a row
            // that had the other state.
            if (!MyApplication.getInstance().isExamine()) {
                ((ViewHold_Right) viewHolder).tvHightPrice.setVisibility(View.VISIBLE);
                ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.VISIBLE);
            } else {
                ((ViewHold_Right) viewHolder).tvHightPrice.setVisibility(View.GONE);
                ((ViewHold_Right) viewHolder).sourceTv.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof ViewHold_Three) {//三图

            // A null list or one with fewer than three entries uses this holder's single-image
            // set. A list of two URLs, for example, still shows only getImgUrl in imageView.
            if (data.getImgList() == null || data.getImgList().size() < 3) {//右图单排
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);
                // The highlighting, price and isExamine rules match those of the single-image
                // holder, applied here to the views ending in _right or Right.
                GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Three) viewHolder).imageView);
                SpannableString spannableStringDesc = new SpannableString(data.getTitle());
                int indexOfDesc = data.getTitle().indexOf(searchText);

                if (indexOfDesc >= 0) {
                    ForegroundColorSpan colorSpanDesc = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    spannableStringDesc.setSpan(colorSpanDesc, indexOfDesc, indexOfDesc + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置color

                    ((ViewHold_Three) viewHolder).title_right.setText(spannableStringDesc);
                } else {
                    ((ViewHold_Three) viewHolder).title_right.setText(data.getTitle());
                }
                ((ViewHold_Three) viewHolder).tvHightPriceRight.setText((float) data.getPrice() / 10000 + "元/次");
                ((ViewHold_Three) viewHolder).tvReadCountRight.setText("" + data.getReadNumber());
                ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);

                if (!MyApplication.getInstance().isExamine()) {
                    ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.VISIBLE);
                    ((ViewHold_Three) viewHolder).sourceTv_right.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHold_Three) viewHolder).tvHightPriceRight.setVisibility(View.GONE);
                    ((ViewHold_Three) viewHolder).sourceTv_right.setVisibility(View.GONE);
                }
            } else {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                // Only the first three entries of the image list are shown, and any beyond index 2
                // are ignored. The size check above guarantees that these three gets succeed.
                GlideUtil.glide(mContext, data.getImgList().get(0), ((ViewHold_Three) viewHolder).imageView1);
                GlideUtil.glide(mContext, data.getImgList().get(1), ((ViewHold_Three) viewHolder).imageView2);
                GlideUtil.glide(mContext, data.getImgList().get(2), ((ViewHold_Three) viewHolder).imageView3);
                SpannableString spannableStringDesc = new SpannableString(data.getTitle());
                int indexOfDesc = data.getTitle().indexOf(searchText);

                if (indexOfDesc >= 0) {
                    ForegroundColorSpan colorSpanDesc = new ForegroundColorSpan(Color.parseColor("#FF0000"));
                    spannableStringDesc.setSpan(colorSpanDesc, indexOfDesc, indexOfDesc + searchText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置color

                    ((ViewHold_Three) viewHolder).title.setText(spannableStringDesc);
                } else {
                    ((ViewHold_Three) viewHolder).title.setText(data.getTitle());
                }
                ((ViewHold_Three) viewHolder).isHigh.setVisibility(data.isIsHigh() ? View.VISIBLE : View.GONE);
                ((ViewHold_Three) viewHolder).tvHightPrice.setText((float) data.getPrice() / 10000 + "元/次");
                ((ViewHold_Three) viewHolder).tvReadCount.setText("" + data.getReadNumber());

                // The same isExamine switch applies here to the three-image set's price and
                // sourceTv.
                if (!MyApplication.getInstance().isExamine()) {
                    ((ViewHold_Three) viewHolder).tvHightPrice.setVisibility(View.VISIBLE);
                    ((ViewHold_Three) viewHolder).sourceTv.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHold_Three) viewHolder).tvHightPrice.setVisibility(View.GONE);
                    ((ViewHold_Three) viewHolder).sourceTv.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Holder for the single-image layout, whose fields are set by ButterKnife.bind through
     * SearchResultAdapter$ViewHold_Right$$ViewBinder.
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
     * Holder for article_item_three. It holds views for both the three-image and the single-image
     * variants, and onBind toggles rl_three and rl_right so that only one set shows.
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
}
