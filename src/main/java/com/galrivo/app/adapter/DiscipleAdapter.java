/*
 * Shows disciple messages in a RecyclerView, one disciple_item row per DiscipleEntity. onBind
 * copies the entity's dates, title, mobile, nickname and remark into the holder. It then uses the
 * message type to decide whether a login-time line shows and which label it gets.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.DiscipleEntity;

public class DiscipleAdapter extends BaseRecyclerAdapter<DiscipleEntity> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.disciple_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, DiscipleEntity data) {
        // Only ViewHolder instances are filled; the cast repeats on each line because the
        // parameter is typed as the base RecyclerView.ViewHolder.
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).time.setText(data.getMsgDate());
            ((ViewHolder) viewHolder).date.setText(data.getReportDate());
            ((ViewHolder) viewHolder).title.setText(data.getTitle());
            ((ViewHolder) viewHolder).mobile.setText(data.getMobile());
            ((ViewHolder) viewHolder).nickName.setText(data.getNickName());
            ((ViewHolder) viewHolder).remark.setText(data.getRemark());
            // Type 1 labels the inner date as a recent login, type 2 hides ll_time and blanks both
            // texts, and type 3 or any other value, such as 0, shows it labelled as login time;
            // every branch sets visibility and both texts so a recycled row never keeps the
            // previous item's state.
            if (data.getDiscipleMsgType() == 1) {
                ((ViewHolder) viewHolder).llTime.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).innerDateTitle.setText("最近登录：");
                ((ViewHolder) viewHolder).innerDate.setText(data.getInnerDate());
            } else if (data.getDiscipleMsgType() == 2) {
                ((ViewHolder) viewHolder).llTime.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).innerDateTitle.setText("");
                ((ViewHolder) viewHolder).innerDate.setText("");
            } else if (data.getDiscipleMsgType() == 3) {
                ((ViewHolder) viewHolder).llTime.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).innerDateTitle.setText("登录时间：");
                ((ViewHolder) viewHolder).innerDate.setText(data.getInnerDate());
            } else {
                ((ViewHolder) viewHolder).llTime.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).innerDateTitle.setText("登录时间：");
                ((ViewHolder) viewHolder).innerDate.setText(data.getInnerDate());
            }
        }
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView time;
        TextView title;
        TextView date;
        TextView mobile;
        TextView nickName;
        TextView innerDateTitle;
        TextView innerDate;
        LinearLayout llTime;
        TextView remark;

        /**
         * ButterKnife fills all nine fields here, so each holder is complete before onBind reads
         * any of them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
