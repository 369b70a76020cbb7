/*
 * Inflates item_newbie rows and sets the holder's text views from a NewbieBean. Each ViewHold gets
 * its view fields from NewbieAdapter$ViewHold$$ViewBinder when its constructor calls
 * ButterKnife.bind.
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
import com.galrivo.app.bean.NewbieBean;

public class NewbieAdapter extends BaseRecyclerAdapter<NewbieBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params for the row's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newbie, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, NewbieBean data) {

        ((ViewHold) viewHolder).tvTitle.setText(data.getTitle());
        ((ViewHold) viewHolder).tvDes.setText(data.getDes());
        ((ViewHold) viewHolder).tvMoney.setText(data.getMoney());
        ((ViewHold) viewHolder).tvGo.setText(data.getMoney());
        data.getStatus();
        data.getType();
    }

    class ViewHold extends Holder {
        TextView tvTitle;
        TextView tvMoney;
        LinearLayout layNewbieAnswer;
        TextView tvDes;
        TextView tvGo;

        public ViewHold(View itemView) {
            super(itemView);
            // The fields stay null until this call, and onBind reads them, so binding has to
            // happen in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
