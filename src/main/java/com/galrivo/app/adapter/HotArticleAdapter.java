/*
 * Lists hot articles in a RecyclerView with two row layouts. View type 2 inflates a single
 * right-hand image row (ViewHold_Right), and view type 3 inflates a row holding both a three-image
 * block and a single-image block (ViewHold_Three); any other type gets an empty placeholder view.
 * onBind fills the chosen holder from a HotArticleBean, shows the share count for article type 1
 * or the reading count for type 2, and wires the share container to the listener given through
 * setOnShareListener. mContext is captured in onCreate and used by onBind for image loading, so
 * onCreate must have run first.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.HotArticleBean;
import com.galrivo.app.util.GlideUtil;

/**
 * 概述：热门文章
 */
public class HotArticleAdapter extends ArticleRecyclerAdapter<HotArticleBean>{

    /**
     * Overwritten with the parent's context on every onCreate; GlideUtil.glide uses it in onBind.
     */
    private Context mContext;
    /**
     * Null until setOnShareListener is called; while it is null, share taps do nothing.
     */
    private onShareListener mOnShareListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Types 2 and 3 are the only ones given a real layout.
        if (viewType == 2){ //右布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotarticle_right, parent, false);
            return new ViewHold_Right(view);
        }else if (viewType == 3){ //三张图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotarticle_three, parent, false);
            return new ViewHold_Three(view);
        }
        // Other types get an anonymous holder around a bare View; it matches neither holder class
        // in onBind, so such rows stay empty.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final HotArticleBean data) {
        if (viewHolder instanceof ViewHold_Right){ //右边布局
            // When the image list has entries, the row loads getImgUrl; otherwise it sets a null
            // drawable so a reused row does not keep the previous article's picture.
            if (data.getImgList()!=null && data.getImgList().size()>0) GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Right)viewHolder).imageView);
            else ((ViewHold_Right)viewHolder).imageView.setImageDrawable(null);
            ((ViewHold_Right)viewHolder).title.setText(data.getTitle());
            // Type 1 shows the label 分享 with the share count, and type 2 shows 阅读 with the reading
            // count; any other type leaves both views untouched. The count is joined to "" so
            // setText receives text rather than an int, which it would read as a string resource
            // id.
            if (data.getType()==1){
                ((ViewHold_Right)viewHolder).sourceTv.setText("分享");
                ((ViewHold_Right)viewHolder).tvCount.setText(""+data.getShareNumber());
            }else if (data.getType()==2){
                ((ViewHold_Right)viewHolder).sourceTv.setText("阅读");
                ((ViewHold_Right)viewHolder).tvCount.setText(""+data.getReadingNumber());
            }
            ((ViewHold_Right)viewHolder).layShare.setOnClickListener(new View.OnClickListener() {//分享
                @Override
                public void onClick(View v) {
                    // RealPosition and data are final locals captured when the row is bound, so
                    // the tap reports that row's position and bean. mOnShareListener is read at
                    // tap time, so a listener set later still receives the tap.
                    if (mOnShareListener!=null) mOnShareListener.onItem(RealPosition, data);;
                }
            });
        }else if (viewHolder instanceof ViewHold_Three){
            // With three or more images, the row shows the three-image block and hides the
            // single-image block; fewer images, including none, use the single-image block.
            if (data.getImgList().size()>=3){ //三张图布局
                ((ViewHold_Three)viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three)viewHolder).rl_three.setVisibility(View.VISIBLE);
                // Entries 0, 1 and 2 go to imageView1, imageView2 and imageView3 in list order; a
                // list of five images shows only the first three.
                GlideUtil.glide(mContext, data.getImgList().get(0), ((ViewHold_Three)viewHolder).imageView1);;
                GlideUtil.glide(mContext, data.getImgList().get(1), ((ViewHold_Three)viewHolder).imageView2);;
                GlideUtil.glide(mContext, data.getImgList().get(2), ((ViewHold_Three)viewHolder).imageView3);;
                ((ViewHold_Three)viewHolder).title.setText(data.getTitle());
                if (data.getType()==1){
                    ((ViewHold_Three)viewHolder).sourceTv.setText("分享");
                    ((ViewHold_Three)viewHolder).tvCount.setText(""+data.getShareNumber());
                }else if (data.getType()==2){
                    ((ViewHold_Three)viewHolder).sourceTv.setText("阅读");
                    ((ViewHold_Three)viewHolder).tvCount.setText(""+data.getReadingNumber());
                }
                ((ViewHold_Three)viewHolder).layShare.setOnClickListener(new View.OnClickListener() {//分享
                    @Override
                    public void onClick(View v) {
                        // This listener sits on layShare, the share container inside the visible
                        // three-image block.
                        if (mOnShareListener!=null) mOnShareListener.onItem(RealPosition, data);;
                    }
                });
            }else {  //一张图布局
                ((ViewHold_Three)viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three)viewHolder).rl_three.setVisibility(View.GONE);
                // The single-image block loads getImgUrl, the same source the right-hand layout
                // uses, and writes only to the block's own views.
                GlideUtil.glide(mContext, data.getImgUrl(), ((ViewHold_Three)viewHolder).imageView);;
                ((ViewHold_Three)viewHolder).title_right.setText(data.getTitle());
                if (data.getType()==1){
                    ((ViewHold_Three)viewHolder).sourceTv_right.setText("分享");
                    ((ViewHold_Three)viewHolder).tvCountRight.setText(""+data.getShareNumber());
                }else if (data.getType()==2){
                    ((ViewHold_Three)viewHolder).sourceTv_right.setText("阅读");
                    ((ViewHold_Three)viewHolder).tvCountRight.setText(""+data.getReadingNumber());
                }
                ((ViewHold_Three)viewHolder).layShareRight.setOnClickListener(new View.OnClickListener() {//分享
                    @Override
                    public void onClick(View v) {
                        // Here the listener is attached to layShareRight, because layShare lives
                        // in the hidden three-image block.
                        if (mOnShareListener!=null) mOnShareListener.onItem(RealPosition, data);;
                    }
                });
            }
        }
    }

    /**
     * 布局一张图右边
     */
    class ViewHold_Right extends Holder {
        ImageView imageView;
        TextView title;
        TextView sourceTv;
        TextView tvCount;
        LinearLayout layShare;
        public ViewHold_Right(View itemView) {
            super(itemView);
            // Fills the five fields from itemView by resource id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 三张图布局
     */
    class ViewHold_Three extends Holder {
        /**
         * imageView1 to tvCount belong to the three-image block inside rl_three.
         */
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        TextView title;
        TextView sourceTv;
        TextView tvCount;
        /**
         * imageView to tvCountRight belong to the single-image block inside rl_right.
         */
        ImageView imageView;
        TextView title_right;
        TextView sourceTv_right;
        TextView tvCountRight;

        /**
         * onBind makes exactly one of these two visible and sets the other to GONE, so each row
         * shows a single block.
         */
        RelativeLayout rl_three;
        RelativeLayout rl_right;

        LinearLayout layShare;
        LinearLayout layShareRight;
        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops share taps from being reported.
     */
    public void setOnShareListener(onShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    /**
     * onItem receives the position passed to onBind and the bean of the article whose share
     * container was tapped.
     */
    public interface onShareListener {
        void onItem(int position,HotArticleBean data);

    }
}
