/*
 * Shows a ranking of YestDiscipleRankingsBean entries in message_detail_item rows. onBind derives
 * the rank from the row position, showing an image for the first three places and the number for
 * the rest. It then fills in the avatar, nickname, masked mobile number and bonus. The Context
 * saved in onCreate is what GlideUtil receives to load avatars.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.YestDiscipleRankingsBean;
import com.galrivo.app.util.DensityUtil;
import com.galrivo.app.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailAdapter extends BaseRecyclerAdapter<YestDiscipleRankingsBean>{

    /**
     * Set in onCreate and reused by every later onBind, so binding relies on onCreate having run
     * first.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.message_detail_item,parent,false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, YestDiscipleRankingsBean data) {
        if(viewHolder instanceof ViewHold){
            // Positions 0, 1 and 2 show the jin, ying and tong mipmaps and hide the text. From
            // position 3 on, the image is hidden and the text shows the one-based rank, so
            // position 3 reads "4". Each branch sets both visibilities, so a recycled row does not
            // keep the other branch's state.
            if(RealPosition == 0){
                ((ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).topImg.setImageResource(R.mipmap.jin);
                ((ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            }
            else if(RealPosition == 1){
                ((ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).topImg.setImageResource(R.mipmap.ying);
                ((ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            }
            else if(RealPosition == 2){
                ((ViewHold) viewHolder).topImg.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).topImg.setImageResource(R.mipmap.tong);
                ((ViewHold) viewHolder).topTv.setVisibility(View.GONE);
            }
            else {
                ((ViewHold) viewHolder).topImg.setVisibility(View.GONE);
                ((ViewHold) viewHolder).topTv.setVisibility(View.VISIBLE);
                ((ViewHold) viewHolder).topTv.setText(""+(RealPosition+1));
            }

            // An empty avatar, nickname or mobile clears that view, so a recycled holder shows
            // nothing of the earlier row.
            if(!TextUtils.isEmpty(data.getFaceUrl())){
                GlideUtil.glide(mContext,data.getFaceUrl(),((ViewHold) viewHolder).userImg);
            } else {
                ((ViewHold) viewHolder).userImg.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(data.getNickName())){
                ((ViewHold) viewHolder).userName.setText(data.getNickName());
            } else {
                ((ViewHold) viewHolder).userName.setText("");
            }
            // The masking keeps characters 0 to 2 and 7 to 10 and puts four asterisks in place of
            // 3 to 6, so "abcdefghijk" becomes "abc****hijk". Any non-empty value shorter than 11
            // characters makes substring throw StringIndexOutOfBoundsException.
            if(!TextUtils.isEmpty(data.getMobileNumber())){
                ((ViewHold) viewHolder).userId.setText(data.getMobileNumber().substring(0,3) +"****"+data.getMobileNumber().substring(7,11));
            } else {
                ((ViewHold) viewHolder).userId.setText("");
            }
            ((ViewHold) viewHolder).money.setText(DensityUtil.formatFloat(data.getBonus()));
        }
    }

    class ViewHold extends BaseRecyclerAdapter<YestDiscipleRankingsBean>.Holder {
        ImageView topImg;
        TextView topTv;
        CircleImageView userImg;
        TextView userName;
        TextView userId;
        TextView money;

        public ViewHold(View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);
        }
    }
}
