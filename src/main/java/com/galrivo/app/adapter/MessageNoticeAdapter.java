/*
 * Builds notice rows for BaseRecyclerAdapter: onCreate inflates item_message_notice into a
 * ViewHolder, and onBind copies a NoticeBean's message date, title and remark into it. Clicks go
 * through the base class listener.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.NoticeBean;

/**
 * Notice messages: date, title and text; a click opens the notice's page.
 */
public class MessageNoticeAdapter extends BaseRecyclerAdapter<NoticeBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, NoticeBean data) {
        // The cast holds because onCreate makes only ViewHolder rows, and the base class never
        // passes the header to onBind.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.date.setText(data.getMsgDate());
        holder.title.setText(data.getTitle());
        holder.remark.setText(data.getRemark());
    }

    class ViewHolder extends Holder {
        TextView date;
        TextView title;
        TextView remark;

        /**
         * Finds the three TextViews once, so each bind only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.tv_notice_date);
            title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            remark = (TextView) itemView.findViewById(R.id.tv_notice_remark);
        }
    }
}
