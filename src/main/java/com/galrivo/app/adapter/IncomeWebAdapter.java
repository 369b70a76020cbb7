/*
 * Shows RedRainMoneyBean records in item_income_web rows: remark, creation time, title and gold
 * amount. onCreate inflates the row, and the holder binds its views through ButterKnife. onBind
 * then copies the bean's fields into them.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.RedRainMoneyBean;

public class IncomeWebAdapter extends BaseRecyclerAdapter<RedRainMoneyBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_web,parent,false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, RedRainMoneyBean data) {
        if(viewHolder instanceof ViewHold){
            ((ViewHold) viewHolder).tvDes.setText(data.getRemark());
            ((ViewHold) viewHolder).tvTime.setText(data.getCreationTime());
            ((ViewHold) viewHolder).tvTitle.setText(data.getTitle());
            ((ViewHold) viewHolder).tvGold.setText("+"+data.getIntegralAmount()+"金币");
        }
    }

    class ViewHold extends BaseRecyclerAdapter<RedRainMoneyBean>.Holder{
        /**
         * Package-private so that the ViewBinder in the same package can assign them directly.
         */
        TextView tvTime;
        TextView tvDes;
        TextView tvGold;
        TextView tvTitle;

        public ViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
