/*
 * Lists SignBean records in one row layout. The bean's report date goes in the date view and its
 * message date goes in the time view.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.SignBean;

public class SignAdapter extends BaseRecyclerAdapter<SignBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SignBean data) {
        // onCreate builds only this holder type, so every holder this adapter creates passes the
        // check.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder) viewHolder).time.setText(data.getMsgDate());
        }
    }

    class ViewHolder extends Holder {

        TextView time;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
