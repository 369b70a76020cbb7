/*
 * Lists WithdrawRecordListBean entries in a RecyclerView using one row layout, coloring each row
 * by its status. onCreate inflates withdraw_record_item and, if no Context was supplied, keeps the
 * parent's Context. onBind fills the three texts and picks colors through that Context.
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
import com.galrivo.app.bean.WithdrawRecordListBean;
import com.galrivo.app.util.DensityUtil;

public class WithdrawRecordAdapter extends BaseRecyclerAdapter<WithdrawRecordListBean> {
    /**
     * Read in onBind for color lookups. It is set by the one-argument constructor or, failing
     * that, by onCreate.
     */
    private Context mContext;

    public WithdrawRecordAdapter() {

    }

    public WithdrawRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Fallback for the no-argument constructor. Without it, the color lookups in onBind would
        // dereference a null mContext.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.withdraw_record_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, WithdrawRecordListBean data) {
        // The amount is formatted with DensityUtil.formatFloat but, unlike WithdrawAdapter, gets
        // no currency prefix.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).moneyTv.setText(DensityUtil.formatFloat(data.getAmount()));
            ((ViewHolder) viewHolder).dateTv.setText(data.getCreationTime());
            ((ViewHolder) viewHolder).descTv.setText(data.getDesc());
            // Status 2 or 3 shows the amount in grey and the description in colorPrimaryDark. Any
            // other status, for example 1, reverses the two colors. Both branches set both colors
            // because a recycled holder otherwise keeps the colors of the row it showed before.
            if (data.getStatus() == 2 || data.getStatus() == 3) {
                ((ViewHolder) viewHolder).moneyTv.setTextColor(mContext.getResources().getColor(R.color.text_color_8e8e8e));
                ((ViewHolder) viewHolder).descTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                ((ViewHolder) viewHolder).moneyTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                ((ViewHolder) viewHolder).descTv.setTextColor(mContext.getResources().getColor(R.color.text_color_8e8e8e));
            }

        }
    }

    /**
     * Single holder type for every record row. Its fields are package-private so the binder in
     * this package can assign them.
     */
    class ViewHolder extends BaseRecyclerAdapter<WithdrawRecordListBean>.Holder {


        TextView moneyTv;
        TextView dateTv;
        TextView descTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
