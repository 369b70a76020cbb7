/*
 * Renders ListBean report entries into message_item rows: message date, report date, new
 * disciples, income from disciples and money. The two money values go through
 * DensityUtil.formatFloat. The holder fills its fields with ButterKnife before onBind writes to
 * them.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.ListBean;
import com.galrivo.app.util.DensityUtil;

public class MessageAdapter extends BaseRecyclerAdapter<ListBean>{

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ListBean data) {
        // The disciple count is joined to an empty string before setText. Called with a bare int,
        // setText would treat it as a string resource id and fail to find it.
        if(viewHolder instanceof ViewHolder){
            ((ViewHolder) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder) viewHolder).acceptApprentice.setText(""+data.getNewDisciples());
            ((ViewHolder) viewHolder).tributary.setText(DensityUtil.formatFloat(data.getIncomeFromDisciple()));
            ((ViewHolder) viewHolder).rental.setText(DensityUtil.formatFloat(data.getMoney()));
        }
    }

    class ViewHolder extends BaseRecyclerAdapter<ListBean>.Holder{
        TextView time;
        TextView date;
        TextView acceptApprentice;
        TextView tributary;
        TextView rental;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
