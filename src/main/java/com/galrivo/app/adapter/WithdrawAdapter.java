/*
 * Shows withdrawal messages (WithdrawEntity) in a RecyclerView, with a separate row layout and
 * holder class for each of six message kinds. getItemViewType reports the entity's message type,
 * and onCreate turns that number into a layout and holder. onBind then decides which fields to
 * fill by testing which holder class it received. Each holder fills its TextView fields in its
 * constructor through ButterKnife.bind, which relies on the matching binder class in this package.
 * Those binders assign the package-private fields directly.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.WithdrawEntity;
import com.galrivo.app.util.DensityUtil;

public class WithdrawAdapter extends BaseRecyclerAdapter<WithdrawEntity> {

    /**
     * These six values are compared with getWithdrawMsgType() results, and each selects both a
     * layout and a holder class. A new kind needs a constant, an onCreate branch, an onBind branch
     * and a holder with its binder.
     */
    private final static int GET_MONEY = 1;
    private final static int REAL_NAME_FAILED = 2;
    private final static int FAILED = 3;
    private final static int APPLY_SUCCES = 4;
    private final static int REACH_LINE = 5;
    private final static int Risk_FAILED = 6;


    /**
     * The view type is the raw message type, with no translation, so any value the entity returns
     * goes straight to onCreate.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getWithdrawMsgType();
    }

    /**
     * Each branch inflates with attachToRoot false, leaving the RecyclerView to attach the row
     * itself. For example, type 4 inflates withdraw_item_4 and wraps it in a ViewHolder4.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == GET_MONEY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_1, parent, false);
            ViewHolder1 viewHolder = new ViewHolder1(view);
            return viewHolder;
        }
        if (viewType == REAL_NAME_FAILED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_2, parent, false);
            ViewHolder2 viewHolder = new ViewHolder2(view);
            return viewHolder;
        }
        if (viewType == FAILED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_3, parent, false);
            ViewHolder3 viewHolder = new ViewHolder3(view);
            return viewHolder;
        }
        if (viewType == APPLY_SUCCES) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_4, parent, false);
            ViewHolder4 viewHolder = new ViewHolder4(view);
            return viewHolder;
        }
        if (viewType == REACH_LINE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_5, parent, false);
            ViewHolder5 viewHolder = new ViewHolder5(view);
            return viewHolder;
        }
        if (viewType == Risk_FAILED) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.withdraw_item_6, parent, false);
            ViewHolder6 viewHolder = new ViewHolder6(view);
            return viewHolder;
        }
        // Reached only when viewType equals none of the six constants, for example 0 or 7.
        return null;
    }


    /**
     * Dispatches on holder class rather than on view type. This works because onCreate pairs each
     * type with exactly one holder class. Every branch sets time from getMsgDate, title, date from
     * getReportDate, amount and remark. The amount is the yen sign followed by
     * DensityUtil.formatFloat of getAmount(). The remaining fields depend on the kind.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, WithdrawEntity data) {
        // ViewHolder1 is the only branch that shows transDate and tradeNo.
        if (viewHolder instanceof ViewHolder1) {
            ((ViewHolder1) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder1) viewHolder).title.setText(data.getTitle());
            ((ViewHolder1) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder1) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder1) viewHolder).transDate.setText(data.getTransDate());
            ((ViewHolder1) viewHolder).tradeNo.setText(data.getTradeNo());
            ((ViewHolder1) viewHolder).name.setText(data.getName());
            ((ViewHolder1) viewHolder).remark.setText(data.getRemark());
        } else if (viewHolder instanceof ViewHolder2) {
            ((ViewHolder2) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder2) viewHolder).title.setText(data.getTitle());
            ((ViewHolder2) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder2) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder2) viewHolder).remark.setText(data.getRemark());
            ((ViewHolder2) viewHolder).refundReason.setText(data.getRefundReason());
            ((ViewHolder2) viewHolder).arrivingDate.setText(data.getArrivingDate());
        } else if (viewHolder instanceof ViewHolder3) {
            ((ViewHolder3) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder3) viewHolder).title.setText(data.getTitle());
            ((ViewHolder3) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder3) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder3) viewHolder).remark.setText(data.getRemark());
            ((ViewHolder3) viewHolder).refundReason.setText(data.getRefundReason());
            ((ViewHolder3) viewHolder).arrivingDate.setText(data.getArrivingDate());
        } else if (viewHolder instanceof ViewHolder4) {
            ((ViewHolder4) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder4) viewHolder).title.setText(data.getTitle());
            ((ViewHolder4) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder4) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder4) viewHolder).name.setText(data.getName());
            ((ViewHolder4) viewHolder).remark.setText(data.getRemark());
            ((ViewHolder4) viewHolder).withdrawType.setText(data.getWithdrawType());
        } else if (viewHolder instanceof ViewHolder5) {
            ((ViewHolder5) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder5) viewHolder).title.setText(data.getTitle());
            ((ViewHolder5) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder5) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder5) viewHolder).remark.setText(data.getRemark());
        } else if (viewHolder instanceof ViewHolder6) {
            ((ViewHolder6) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder6) viewHolder).title.setText(data.getTitle());
            ((ViewHolder6) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder6) viewHolder).amount.setText("¥" + DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder6) viewHolder).remark.setText(data.getRemark());
            ((ViewHolder6) viewHolder).refundReason.setText(data.getRefundReason());
            ((ViewHolder6) viewHolder).arrivingDate.setText(data.getArrivingDate());
        }
    }


    /**
     * Holder for GET_MONEY rows. Its fields are package-private because the binder in this package
     * writes them directly.
     */
    class ViewHolder1 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {


        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView transDate;
        TextView tradeNo;
        TextView name;
        TextView remark;

        /**
         * Binding in the constructor fills every field as soon as onCreate builds the holder,
         * before onBind reads them.
         */
        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for REAL_NAME_FAILED rows. It carries the refund reason and arriving date, with no
     * transaction date or trade number.
     */
    class ViewHolder2 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {


        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView refundReason;
        TextView arrivingDate;
        TextView remark;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for FAILED rows. It has the same fields as ViewHolder2 but is built over
     * withdraw_item_3.
     */
    class ViewHolder3 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {

        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView refundReason;
        TextView arrivingDate;
        TextView remark;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for APPLY_SUCCES rows. It adds withdrawType and name to the common fields.
     */
    class ViewHolder4 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {

        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView withdrawType;
        TextView name;
        TextView remark;

        public ViewHolder4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for REACH_LINE rows, with only the four shared fields plus remark.
     */
    class ViewHolder5 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {

        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView remark;

        public ViewHolder5(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for Risk_FAILED rows. It has the same field set as ViewHolder2 and ViewHolder3 and is
     * built over withdraw_item_6.
     */
    class ViewHolder6 extends BaseRecyclerAdapter<WithdrawEntity>.Holder {
        TextView time;
        TextView title;
        TextView date;
        TextView amount;
        TextView refundReason;
        TextView arrivingDate;
        TextView remark;

        public ViewHolder6(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
