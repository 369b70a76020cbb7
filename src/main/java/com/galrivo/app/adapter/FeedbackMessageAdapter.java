/*
 * Shows feedback messages as a RecyclerView list: onCreate inflates one item layout per row and
 * wraps it in ViewHolder, whose constructor fills the view fields through ButterKnife, and onBind
 * copies a FeedbackMsgBean's content, type name and customer reply time into them. The marker
 * image is visible only for messages flagged as replied.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.FeedbackMsgBean;

public class FeedbackMessageAdapter extends BaseRecyclerAdapter<FeedbackMsgBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FeedbackMsgBean data) {
        // Holders of any other class are left unchanged.
        if (viewHolder instanceof ViewHolder){
            ((ViewHolder)viewHolder).tvTitle.setText(data.getContent());
            ((ViewHolder)viewHolder).tvType.setText(data.getFeedbackTypeName());
            ((ViewHolder)viewHolder).tvTime.setText(data.getCustomerReplyTime());
            // INVISIBLE keeps the marker's space, so the row layout does not shift between replied
            // and unreplied messages; setting visibility in both branches means a reused holder
            // does not keep the previous message's marker state.
            if (data.isReply()){
                ((ViewHolder)viewHolder).ivNew.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder)viewHolder).ivNew.setVisibility(View.INVISIBLE);
            }
        }
    }

    class ViewHolder extends Holder {

        TextView tvTitle;
        TextView tvType;
        TextView tvTime;
        ImageView ivNew;
        public ViewHolder(View itemView) {
            super(itemView);
            // The fields must be filled here because onBind calls setText and setVisibility on
            // them without a null check.
            ButterKnife.bind(this, itemView);
        }
    }
}
