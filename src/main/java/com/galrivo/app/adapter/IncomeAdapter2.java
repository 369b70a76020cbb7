/*
 * Shows a list of MoneyListBean entries, one income_item_2 row each, with title, amount, detail
 * and time. onCreate inflates the row and records the parent's Context, which onBind later uses to
 * look up colours. The type given to the constructor picks the amount suffix for every row: 0
 * selects the first suffix, any other value the second.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.MoneyListBean;

public class IncomeAdapter2 extends BaseRecyclerAdapter<MoneyListBean>{

    private Context mContext;
    private int type;

    public IncomeAdapter2(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_item_2,parent,false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MoneyListBean data) {
        if(viewHolder instanceof ViewHold){
            // The cast to int drops the fraction, so 12.9 shows as 12 and -3.5 as -3.
            if(type == 0){
                ((ViewHold) viewHolder).moneyTv.setText((int)data.getIncome()+"金币");
            }
            else
                ((ViewHold) viewHolder).moneyTv.setText((int)data.getIncome()+"元");

            // Only a negative amount gets colorPrimaryDark, and zero goes with the positives. Both
            // branches set a colour, so a recycled row never keeps the previous row's colour.
            if(data.getIncome()<0)
                ((ViewHold) viewHolder).moneyTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            else
                ((ViewHold) viewHolder).moneyTv.setTextColor(mContext.getResources().getColor(R.color.text_color_2f2f2f));

            ((ViewHold) viewHolder).titleTv.setText(data.getTitle());
            ((ViewHold) viewHolder).contentTv.setText(data.getDetail());
            ((ViewHold) viewHolder).timeTv.setText(data.getTime());
        }
    }

    class ViewHold extends BaseRecyclerAdapter<MoneyListBean>.Holder {
        TextView titleTv;
        TextView moneyTv;
        TextView contentTv;
        TextView timeTv;
        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
