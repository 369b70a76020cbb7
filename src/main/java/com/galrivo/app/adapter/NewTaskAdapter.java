/*
 * Lists tasks in a RecyclerView from TaskBean items, choosing the reward display and button label
 * by task type. onCreate inflates a row and builds a ViewHolder, whose constructor records the
 * submit button's text as inflated from the layout. onBind first resets the button to that text.
 * The type switch then overrides the label and chooses between the tvZGJL label and the reward
 * box.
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
import com.galrivo.app.bean.TaskBean;

public class NewTaskAdapter extends BaseRecyclerAdapter<TaskBean> {
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newtask, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, TaskBean data) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).tvTtile.setText(data.getTitle());
            ((ViewHolder) viewHolder).tvDes.setText(data.getDescribe());

            ((ViewHolder) viewHolder).tvSubmit.setText(((ViewHolder) viewHolder).defaultSubmitText);
            switch (data.getType()) {
                // Type 1 hides the reward box and shows tvZGJL instead.
                case 1:
                    ((ViewHolder) viewHolder).tvZGJL.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).rlJB.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).tvSubmit.setText("立即阅读");
                    break;
                // Type 2 rewards in 元 with the ic_xhb icon; a reward of 5 shows as "+5元  ".
                case 2:
                    ((ViewHolder) viewHolder).tvZGJL.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).rlJB.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvJB.setText("+" + data.getReward() + "元  ");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(R.mipmap.ic_xhb);
                    ((ViewHolder) viewHolder).tvSubmit.setText("立即邀请");
                    break;
                // Type 3 sets its own button label and then, with no break, runs the default case.
                // The default case, reached by every other type, shows the reward as coins with
                // the ic_xjb icon and keeps the layout's button text.
                case 3:
                    ((ViewHolder) viewHolder).tvSubmit.setText("晒晒收入");
                    //继续显示金币奖励
                default:
                    ((ViewHolder) viewHolder).tvZGJL.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).rlJB.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvJB.setText("+" + data.getReward() + "金币");
                    ((ViewHolder) viewHolder).ivIcon.setImageResource(R.mipmap.ic_xjb);
                    break;

            }
        }
    }


    class ViewHolder extends Holder {
        TextView tvTtile;
        TextView tvDes;
        RelativeLayout rlJB;
        ImageView ivIcon;
        TextView tvJB;
        TextView tvZGJL;
        TextView tvSubmit;
        /**
         * The button text as inflated from the layout, captured before any bind changes it.
         */
        CharSequence defaultSubmitText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, which is what makes tvSubmit non-null.
            defaultSubmitText = tvSubmit.getText();
        }
    }
}
