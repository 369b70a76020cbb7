/*
 * Shows income records in a RecyclerView with three row layouts. getItemViewType forces position 0
 * to TYPE_3 and otherwise uses each bean's own type; onCreate inflates the matching layout. onBind
 * then fills either a summary holder with the date and total income, or a detail holder with the
 * time, detail text and income. TYPE_3 and TYPE_1 share ViewHold1 with different layouts, so the
 * first row and type 1 rows show the same fields in different designs.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.IncomeDetailBean;

/**
 * 概述：收益
 */
public class IncomeAdapter extends BaseRecyclerAdapter<IncomeDetailBean> {

    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;

    @Override
    public int getItemViewType(int position) {
        // Position 0 uses the TYPE_3 layout whatever its bean's type. From position 1 on, the
        // bean's getType picks the layout; for example, a bean of type 2 at position 4 gets
        // details_item.
        if (position == 0){
            return TYPE_3;
        }
        return mDatas.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPE_3 is checked first, but the branch order does not matter, because each branch tests
        // a distinct value.
        if (viewType == TYPE_3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_item_1, parent, false);
            ViewHold1 viewHold1=new ViewHold1(view);
            return viewHold1;
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.income_item, parent, false);
            ViewHold1 viewHold1=new ViewHold1(view);
            return viewHold1;
        } else if (viewType == TYPE_2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item, parent, false);
            ViewHold2 viewHold2=new ViewHold2(view);
            return viewHold2;
        }
        return null;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, IncomeDetailBean data) {
        // ViewHold1 covers both the position-0 row and TYPE_1 rows and shows the total income
        // after the 收入 label. ViewHold2 prefixes the income with ¥; for example, an income of 3.2
        // shows as ¥3.2.
        if (viewHolder instanceof ViewHold1) {
            ((ViewHold1)viewHolder).dateTv.setText(data.getDate());
            ((ViewHold1)viewHolder).incomeTv.setText("收入："+data.getTotalIncome());
        } else if (viewHolder instanceof ViewHold2) {
            ((ViewHold2)viewHolder).timeTv.setText(data.getTime());
            ((ViewHold2)viewHolder).contentTv.setText(data.getDetail());
            ((ViewHold2)viewHolder).moneyTv.setText("¥"+data.getIncome());
        }
    }

    class ViewHold1 extends Holder {
        TextView dateTv;
        TextView incomeTv;

        public ViewHold1(View itemView) {
            super(itemView);
            // Fills dateTv and incomeTv from itemView by resource id.
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHold2 extends Holder {
        TextView timeTv;
        TextView contentTv;
        TextView moneyTv;

        public ViewHold2(View itemView) {
            super(itemView);
            // Fills timeTv, contentTv and moneyTv from itemView by resource id.
            ButterKnife.bind(this, itemView);
        }
    }
}
