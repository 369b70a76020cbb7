/*
 * Lists channel names as chips and highlights the one whose position equals the index given to the
 * constructor. onCreate inflates column_item and stores the parent's context, which onBind then
 * uses to fetch colors and backgrounds.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.R;

public class ColumnAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Set only in the constructor and compared with RealPosition on every bind.
     */
    private int current;//当前频道click

    public ColumnAdapter(int current) {
        this.current = current;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_item, parent, false);
        return new ViewHold(view);
    }


    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final String data) {

        if (viewHolder instanceof ViewHold) {
            // With current = 2 the chip at position 2 gets colorPrimaryDark text on the red
            // background and every other chip black on grey; both branches set text color and
            // background because a recycled holder keeps whatever its previous position gave it.
            if (current == RealPosition) {
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
                ((ViewHold) viewHolder).titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_red_15));
            } else {
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
                ((ViewHold) viewHolder).titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_grey_15));
            }
            ((ViewHold) viewHolder).titleTv.setText(data);
        }
    }



    public class ViewHold extends Holder {
        private TextView titleTv;
        public ViewHold(View itemView) {
            super(itemView);
            // Found with findViewById rather than ButterKnife; a layout without title_tv leaves
            // the field null, and onBind then fails on it.
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

}
