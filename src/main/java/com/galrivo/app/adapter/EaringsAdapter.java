/*
 * Lists EaringsBean entries in a RecyclerView through BaseRecyclerAdapter's onCreate and onBind
 * hooks. onCreate inflates earnings_item into a ViewHolder whose constructor binds its text views.
 * onBind writes the report date, message date, title, remark and amount into them.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.EaringsBean;

public class EaringsAdapter extends BaseRecyclerAdapter<EaringsBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.earnings_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, EaringsBean data) {
        if (viewHolder instanceof  ViewHolder) {
            ((ViewHolder) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder) viewHolder).title.setText(data.getTitle());
            ((ViewHolder) viewHolder).income.setText(data.getRemark());
            // Decimal type 0 writes the amount followed by 金币, and any other type writes it after
            // ¥. The label is 金额： in both cases. The (int) cast drops any fraction, so 12.9 shows
            // as 12金币 or ¥12.
            if (data.getDecimalType() == 0) {
                ((ViewHolder) viewHolder).type_tv.setText("金额：");
                ((ViewHolder) viewHolder).money.setText((int)data.getAmount() + "金币");
            }else{
                ((ViewHolder) viewHolder).type_tv.setText("金额：");
                ((ViewHolder) viewHolder).money.setText("¥" + (int)data.getAmount());
            }


        }
    }
    class ViewHolder extends BaseRecyclerAdapter<EaringsBean>.Holder {
        TextView time;
        TextView title;
        TextView date;
        TextView money;
        TextView income;
        TextView type_tv;
        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
