/*
 * Shows browse-history entries in a RecyclerView as two kinds of row and reports delete and open
 * taps to one listener. onCreate inflates a holder for the view type, and onBind fills it from a
 * BrowseHistoryBean. The single-picture holder always uses the bean's image URL. The multi-picture
 * holder splits the bean's comma-joined image list and picks one of its two blocks by how many
 * pictures it finds. Taps do nothing until setOnDelListener supplies an onSwipeListener, and the
 * context captured in onCreate is what the image loads in onBind use.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.BrowseHistoryBean;
import com.galrivo.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseHistoryAdapter extends ArticleRecyclerAdapter<BrowseHistoryBean> {

    /**
     * Set on every onCreate from the parent's context and read by onBind for image loading; it
     * stays null until the first holder has been created.
     */
    private Context mContext;
    /**
     * Receiver for delete and open taps; it may be null, and each click checks it first, so taps
     * are ignored until a listener is set.
     */
    private onSwipeListener mOnSwipeListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
       // Type 2 gives the single-picture row and type 3 the row with two alternative blocks.
       if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_right, parent, false);
            return new ViewHold_Right(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_three, parent, false);
            return new ViewHold_Three(view);
        } else {
            // Any other type, for example 0 or 1, recurses once with type 2 and so also yields a
            // ViewHold_Right.
            return onCreate(parent,2);

        }

    }

    /**
     * Binds by holder class rather than by view type, so a holder of any other class is left
     * untouched. Listeners are reattached on every bind because holders are recycled and the
     * captured bean must match the row now shown.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final BrowseHistoryBean data) {

        if (viewHolder instanceof ViewHold_Right) {
            // Loads data.getImgUrl() through GlideUtil with the context saved in onCreate; the
            // texts below, and the zero padding of the source label, are set again on each bind so
            // a recycled row keeps nothing from its last item.
            GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Right) viewHolder).imageView);
            ((ViewHold_Right) viewHolder).title.setText(data.getTitle());
            ((ViewHold_Right) viewHolder).sourceTv.setText(data.getAuthorName());
            ((ViewHold_Right) viewHolder).timeTv.setText(data.getReleaseTime());
            ((ViewHold_Right) viewHolder).sourceTv.setPadding(0, 0, 0, 0);

            ((ViewHold_Right) viewHolder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // getAdapterPosition is read at click time, not RealPosition from bind
                        // time, so the index follows later inserts and removals; RecyclerView
                        // gives NO_POSITION (-1) when the holder has no current position, and the
                        // listener receives that value unchanged.
                        mOnSwipeListener.onDel(((ViewHold_Right) viewHolder).getAdapterPosition());
                    }
                }
            });
            ((ViewHold_Right) viewHolder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // The open callback passes the bean captured at bind time together with
                        // the row's current adapter position.
                        mOnSwipeListener.onItem(((ViewHold_Right) viewHolder).getAdapterPosition(), data);
                    }
                }
            });

        } else if (viewHolder instanceof ViewHold_Three) {
           // A fresh list on every bind; when getImgList() is null or empty it stays empty and the
           // row falls through to the single-picture block.
           List<String> imgList=new ArrayList<>();
            // The history row keeps its pictures as one comma-joined string (listToString).
            if (!TextUtils.isEmpty(data.getImgList())) {
                // split drops trailing empty pieces but keeps inner ones, so "a,b," gives 2
                // entries while "a,,b" gives 3, the middle one an empty URL.
                imgList.addAll(Arrays.asList(data.getImgList().split(",")));
            }
            // Three or more entries show the three-picture block with the first three, e.g.
            // "a,b,c,d" loads a, b and c and ignores d; with 0 to 2 entries, e.g. "a,b", the
            // single-picture block shows data.getImgUrl() and the list is not used.
            if (imgList.size() >= 3) {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                GlideUtil.glide(mContext, imgList.get(0),  ((ViewHold_Three) viewHolder).imageView1);
                GlideUtil.glide(mContext, imgList.get(1),  ((ViewHold_Three) viewHolder).imageView2);
                GlideUtil.glide(mContext, imgList.get(2),  ((ViewHold_Three) viewHolder).imageView3);
                ((ViewHold_Three) viewHolder).title.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).sourceTv.setPadding(0, 0, 0, 0);
            } else {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);
                // Both branches set the visibility of both containers, so a recycled row that last
                // showed the other block is switched back; the texts here go only to the _right
                // views.
                GlideUtil.glide(mContext, data.getImgUrl(),  ((ViewHold_Three) viewHolder).imageView);
                ((ViewHold_Three) viewHolder).title_right.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv_right.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv_right.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(0, 0, 0, 0);
            }
            ((ViewHold_Three) viewHolder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // Delete and open are wired once after either branch because btnDelete and
                        // content are shared by the whole row.
                        mOnSwipeListener.onDel(((ViewHold_Three) viewHolder).getAdapterPosition());
                    }
                }
            });
            ((ViewHold_Three) viewHolder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onItem(((ViewHold_Three) viewHolder).getAdapterPosition(), data);
                    }
                }
            });

        }

    }

    //自定义监听接口
    public interface onSwipeListener {

        /**
         * Called with the current adapter position of the row whose delete button was tapped; the
         * adapter itself removes nothing, so updating the data is left to the listener.
         */
        void onDel(int pos);

        /**
         * Called when the row's content area is tapped, with its current adapter position and the
         * bean bound to that row.
         */
        void onItem(int pos, BrowseHistoryBean data);

    }

    /**
     * Returns the single listener that receives both delete and open taps.
     */
    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    /**
     * Replaces any earlier listener; passing null turns both kinds of tap off.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    //显示为左侧图片右侧文字
    class ViewHold_Right extends ArticleRecyclerAdapter.Holder {

        ImageView imageView;
        ImageView isPinUp;
        TextView title;
        TextView sourceTv;
        TextView timeTv;
        ImageView isHigh;

        Button btnDelete;
        LinearLayout content;

        /**
         * ButterKnife.bind fills the fields from itemView here, so a missing or mistyped id in
         * item_favorite_right fails when the holder is created, not in onBind.
         */
        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    //显示为1-3张图片
    class ViewHold_Three extends ArticleRecyclerAdapter.Holder {

        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        ImageView isPinUp;
        TextView title;
        TextView sourceTv;
        TextView timeTv;
        ImageView isHigh;
        /**
         * imageView and the _right fields belong to the single-picture block, used for rows with
         * fewer than three pictures.
         */
        ImageView imageView;
        ImageView isPinUp_right;
        TextView title_right;
        TextView sourceTv_right;
        TextView timeTv_right;
        ImageView isHigh_right;
        /**
         * Containers of the two blocks; onBind always leaves exactly one of them visible.
         */
        RelativeLayout rl_three;
        RelativeLayout rl_right;
        Button btnDelete;
        LinearLayout content;

        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHold extends ArticleRecyclerAdapter.Holder {

        ImageView ivOne;
        ImageView ivTwo;
        ImageView ivThree;
        TextView tvTitle;
        Button btnDelete;
        LinearLayout content;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
