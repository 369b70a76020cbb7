/*
 * Lists welfare tasks with one row per WelfareBean, showing a title, a description, a coin reward
 * and an action label. onCreate inflates the task row layout and ButterKnife fills the holder.
 * onBind then writes text only, so the icon and the reward container keep whatever the layout
 * defines.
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
import com.galrivo.app.bean.WelfareBean;

public class WelfareAdapter extends BaseRecyclerAdapter<WelfareBean> {

    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newtask,
                parent, false);
        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, WelfareBean data) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder)viewHolder).tvTtile.setText(data.getTitle());
            ((ViewHolder)viewHolder).tvDes.setText(data.getDescribe());
            ((ViewHolder)viewHolder).tvJB.setText("+"+data.getReward()+"金币");
            // Type 1 labels the button as a claim-now action. Any other type labels it as a
            // watch-now action.
            if (data.getConvertedType() == 1){
                ((ViewHolder)viewHolder).tvSubmit.setText("立即领取");
            }else {
                ((ViewHolder)viewHolder).tvSubmit.setText("立即观看");
            }

        }
    }

    class ViewHolder extends BaseRecyclerAdapter<WelfareBean>.Holder {

        TextView tvTtile;
        TextView tvDes;
        RelativeLayout rlJB;
        ImageView ivIcon;
        TextView tvJB;
        TextView tvSubmit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
