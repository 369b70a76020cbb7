/*
 * Lists feedback types and highlights the one at index current. That row gets red text and the
 * feedback background, while every other row gets grey text and a grey background. The selection
 * is set at construction and changed with SetPosition. SetPosition does not refresh the list
 * itself, so rows already on screen keep their old look until they are bound again.
 */
package com.galrivo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.FeedBackTypeBean;

public class FeedTypeAdapter extends BaseRecyclerAdapter<FeedBackTypeBean> {
    private Context mContext;
    private int current;
    public FeedTypeAdapter(int pos) {
        this.current = pos;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_type, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, FeedBackTypeBean data) {
        if(viewHolder instanceof ViewHold){
            // Compared with RealPosition, so current is an item index; a value outside the list,
            // such as -1, leaves every row grey.
            if(current ==RealPosition){
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.red_f05555));
                ((ViewHold) viewHolder).titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.bttton_style_feedback));
            }else {
                ((ViewHold) viewHolder).titleTv.setTextColor(mContext.getResources().getColor(R.color.text_color_676767));
                ((ViewHold) viewHolder).titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.button_style_grey));
            }
            ((ViewHold) viewHolder).titleTv.setText(data.getTypeName());
        }
    }

    public class ViewHold extends Holder{
        private TextView titleTv;

        public ViewHold(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * Changes only the stored index; each row picks up the new highlight the next time it is
     * bound.
     */
    public void SetPosition(int pos){
        this.current = pos;
    }
}
