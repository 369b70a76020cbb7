/*
 * Lists MessageCenterBean entries as message_center_item rows with a category label, date, title
 * and a count badge. onBind maps the numeric message type to a label, copies the date and title,
 * and shows the count only when it is positive.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.MessageCenterBean;

public class MessageCenterAdapter extends BaseRecyclerAdapter<MessageCenterBean> {


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_center_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MessageCenterBean data) {
        if(viewHolder instanceof  ViewHolder){

            // Message types 1 to 7 each map to a fixed label string.
            switch (data.getMsgType()){
                case 1:
                    ((ViewHolder) viewHolder).type.setText("公告消息");
                    break;
                case 2:
                    ((ViewHolder) viewHolder).type.setText("提现消息");
                    break;
                case 3:
                    ((ViewHolder) viewHolder).type.setText("徒弟消息");
                    break;
                case 4:
                    ((ViewHolder) viewHolder).type.setText("收益消息");
                    break;
                case 5:
                    ((ViewHolder) viewHolder).type.setText("签到提醒");
                    break;
                case 6:
                    ((ViewHolder) viewHolder).type.setText("收益日报");
                    break;
                case 7:
                    ((ViewHolder) viewHolder).type.setText("反馈回复");
                    break;
                // Any other type sets no label text at all.
                default:
                    break;
            }

            ((ViewHolder) viewHolder).date.setText(data.getDate());
            ((ViewHolder) viewHolder).title.setText(data.getTitle());
            // A count of 3 shows the badge reading "3", while zero or a negative count hides it
            // with GONE so it takes no space. The number is joined to an empty string so that
            // setText does not take it as a resource id.
            if (data.getCount() > 0){
                ((ViewHolder) viewHolder).count.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).count.setText(data.getCount()+"");
            }else {
                ((ViewHolder) viewHolder).count.setVisibility(View.GONE);
            }

        }
    }

    class ViewHolder extends BaseRecyclerAdapter<MessageCenterBean>.Holder{
        /**
         * Package-private so that the matching ViewBinder in this package can set them.
         */
        TextView type;
        TextView date;
        TextView title;
        TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
