/*
 * Shows feedback images, where any item can instead stand for an add control. Each FeedbackImgBean
 * decides its own row: an add item shows the layAdd container and hides the image, while any other
 * item shows its Bitmap. Both views are switched on every bind because holders are recycled
 * between the two kinds.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrivo.app.R;
import com.galrivo.app.bean.FeedbackImgBean;

public class FeedbackImgAdapter extends BaseRecyclerAdapter<FeedbackImgBean> {
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_img, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FeedbackImgBean data) {
        if(viewHolder instanceof ViewHold){
            // Both visibilities are set in each branch; setting only one would leave a recycled
            // holder showing the image and the add area together.
            if(data.isAdd()){
                ((ViewHold) viewHolder).ivImg.setVisibility(View.GONE);
                ((ViewHold) viewHolder).layAdd.setVisibility(View.VISIBLE);
            }else {
                ((ViewHold) viewHolder).ivImg.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).layAdd.setVisibility(View.GONE);
                ((ViewHold) viewHolder).ivImg.setImageBitmap(data.getImg());
            }
        }
    }

    public class ViewHold extends Holder{
        private ImageView ivImg;
        private LinearLayout layAdd;
        public ViewHold(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            layAdd = (LinearLayout) itemView.findViewById(R.id.lay_add);
        }
    }
}
