/*
 * Lists IncomeDateBean titles and marks one row as current. The index given to the constructor is
 * compared with each bound position. The matching row gets the 666464 colour and the grey button
 * background, and every other row gets the 8e8e8e colour and no background. The Context saved in
 * onCreate supplies these resources.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.IncomeDateBean;

public class IncomeDateAdapter extends BaseRecyclerAdapter<IncomeDateBean>{

    private Context mContext;
    /**
     * Position of the highlighted row. Nothing here changes it after construction, so the
     * highlight stays on the same row.
     */
    private int current;

    public IncomeDateAdapter(int current) {
        this.current = current;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_income_date,parent,false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, IncomeDateBean data) {
        if(viewHolder instanceof ViewHold){
            // Both branches set the text colour and the background, so a recycled holder that was
            // once the current row loses its highlight when it is rebound elsewhere.
            if(current == RealPosition){
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.text_color_666464));
                ((ViewHold) viewHolder).titleTv.setBackground(
                        mContext.getResources().getDrawable(R.drawable.button_style_grey));
            }
            else
            {
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.text_color_8e8e8e));
                ((ViewHold) viewHolder).titleTv.setBackground(null);
            }
            ((ViewHold) viewHolder).titleTv.setText(data.getTitle());
        }
    }

    public class ViewHold extends BaseRecyclerAdapter<IncomeDateBean>.Holder {

        private TextView titleTv;
        public ViewHold(View itemView) {
            super(itemView);
            // Looks the view up directly rather than through ButterKnife. A missing id leaves
            // titleTv null, and a view that is not a TextView throws ClassCastException here.
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }
}
