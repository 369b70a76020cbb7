/*
 * Shows a list of favorite articles in a RecyclerView, where each row can be deleted or opened
 * through a listener. onCreate picks a row layout from the view type, and the holder constructors
 * bind their views with ButterKnife. onBind then fills a holder from one FavoriteBean, choosing
 * between a single-image and a three-image presentation. mContext is captured in onCreate and
 * reused by onBind for image loading and dp conversion, so a holder must be created before any
 * bind. Clicks are reported to the registered onSwipeListener with the holder's current adapter
 * position.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.util.DensityUtil;
import com.galrivo.app.util.GlideUtil;

public class FavoriteAdapter extends ArticleRecyclerAdapter<FavoriteBean>{
    /**
     * Set from the parent on every onCreate; it stays null until the first holder is created.
     */
    private Context mContext;
    /**
     * Optional receiver of delete and open clicks; while it is null, clicks are ignored.
     */
    private onSwipeListener mOnSwipeListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Only type 3 inflates the layout that can show three images; type 2 and every other type
        // get the single-image row. For example, type 1 falls through to the else branch and also
        // gets a ViewHold_Right.
        if(viewType==2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_right, parent, false);
            return new ViewHold_Right(view);
        } else if(viewType==3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_three, parent, false);
            return new ViewHold_Three(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_right, parent, false);
            return new ViewHold_Right(view);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FavoriteBean data) {
        // The holder's class, not the position, decides which fields are filled, so it must match
        // the layout chosen in onCreate.
        if(viewHolder instanceof ViewHold_Right){
            GlideUtil.glide(mContext,data.getImgUrl(),((ViewHold_Right) viewHolder).imageView);
            ((ViewHold_Right) viewHolder).title.setText(data.getTitle());
            ((ViewHold_Right) viewHolder).sourceTv.setText(data.getAuthorName());
            ((ViewHold_Right) viewHolder).timeTv.setText(data.getReleaseTime());
            ((ViewHold_Right) viewHolder).isPinUp.setVisibility(data.isPinUp()?View.VISIBLE:View.GONE);
            ((ViewHold_Right) viewHolder).isHigh.setVisibility(data.isHigh()?View.VISIBLE:View.GONE);
            // When either badge is visible, the source text is shifted right by 35 dp, converted
            // to pixels for this screen. Otherwise the padding is reset to 0, which recycled
            // holders need because an earlier item may have set it.
            if(data.isPinUp()||data.isHigh()){
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext,35),0,0,0);
            }else {
                ((ViewHold_Right) viewHolder).sourceTv.setPadding(0,0,0,0);
            }
            ((ViewHold_Right) viewHolder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener !=null){
                        // The position is read when the button is tapped, not when the row is
                        // bound. It can be NO_POSITION (-1) if the holder no longer maps to an
                        // item.
                        mOnSwipeListener.onDel(((ViewHold_Right) viewHolder).getAdapterPosition());
                    }
                }
            });
            ((ViewHold_Right) viewHolder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener!=null){
                        // The bean captured at bind time is passed along with the position, so the
                        // listener receives exactly the data this row displayed.
                        mOnSwipeListener.onItem(((ViewHold_Right) viewHolder).getAdapterPosition(), data);
                    }
                }
            });
        }else if(viewHolder instanceof ViewHold_Three){
            // Three or more images select the three-image block, which uses the first three
            // entries. Fewer images, including an empty list, fall back to the single image from
            // getImgUrl. For a list of two, rl_three is hidden and only imageView is loaded.
            if(data.getImgList().size()>=3){
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.GONE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.VISIBLE);
                GlideUtil.glide(mContext,data.getImgList().get(0),((ViewHold_Three) viewHolder).imageView1);
                GlideUtil.glide(mContext,data.getImgList().get(1),((ViewHold_Three) viewHolder).imageView2);
                GlideUtil.glide(mContext,data.getImgList().get(2),((ViewHold_Three) viewHolder).imageView3);
                ((ViewHold_Three) viewHolder).title.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp.setVisibility(data.isPinUp()?View.VISIBLE:View.GONE);
                ((ViewHold_Three) viewHolder).isHigh.setVisibility(data.isHigh()?View.VISIBLE:View.GONE);
                if(data.isPinUp()||data.isHigh()){
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(DensityUtil.dp2px(mContext,35),0,0,0);
                }else {
                    ((ViewHold_Three) viewHolder).sourceTv.setPadding(0,0,0,0);
                }
            }else {
                ((ViewHold_Three) viewHolder).rl_right.setVisibility(View.VISIBLE);
                ((ViewHold_Three) viewHolder).rl_three.setVisibility(View.GONE);
                // Same content as the single-image row, written to this layout's _right views.
                GlideUtil.glide(mContext,data.getImgUrl(),((ViewHold_Three) viewHolder).imageView);
                ((ViewHold_Three) viewHolder).title_right.setText(data.getTitle());
                ((ViewHold_Three) viewHolder).sourceTv_right.setText(data.getAuthorName());
                ((ViewHold_Three) viewHolder).timeTv_right.setText(data.getReleaseTime());
                ((ViewHold_Three) viewHolder).isPinUp_right.setVisibility(data.isPinUp()?View.VISIBLE:View.GONE);
                ((ViewHold_Three) viewHolder).isHigh_right.setVisibility(data.isHigh()?View.VISIBLE:View.GONE);
                if(data.isPinUp()||data.isHigh()){
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(DensityUtil.dp2px(mContext,35),0,0,0);
                }else {
                    ((ViewHold_Three) viewHolder).sourceTv_right.setPadding(0,0,0,0);
                }
            }
            ((ViewHold_Three) viewHolder).btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener !=null){
                        mOnSwipeListener.onDel(((ViewHold_Three) viewHolder).getAdapterPosition());
                    }
                }
            });
            ((ViewHold_Three) viewHolder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnSwipeListener !=null){
                        mOnSwipeListener.onItem(((ViewHold_Three) viewHolder).getAdapterPosition(), data);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    /**
     * onDel receives only the position; onItem also receives the bean shown in the row.
     */
    public interface onSwipeListener {
        public void onDel(int pos);
        public void onItem(int pos, FavoriteBean data);
    }

    /**
     * Holds the views that FavoriteAdapter$ViewHold$$ViewBinder assigns; the fields are
     * package-private so that the binder can write them.
     */
    class ViewHold extends Holder{

        ImageView ivOne;
        ImageView ivTwo;
        ImageView ivThree;
        TextView tvTitle;
        Button btnDelete;
        LinearLayout content;
        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the single-image row; its binder in the same package fills these fields when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHold_Right extends Holder{
        ImageView imageView;
        ImageView isPinUp;
        TextView title;
        TextView sourceTv;
        TextView timeTv;
        ImageView isHigh;
        Button btnDelete;
        LinearLayout content;

        public ViewHold_Right(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the row that carries both a three-image and a single-image block; onBind decides
     * per item which one is visible.
     */
    class ViewHold_Three extends Holder{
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
        Button btnDelete;
        LinearLayout content;
        public ViewHold_Three(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
