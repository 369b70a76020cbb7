/*
 * Lists past search entries, with each row showing the entry's text and a delete icon. A tap on
 * the icon passes the row's current adapter position to the onDeleteListener registered through
 * setOnDelListener. Holders find their views with findViewById rather than through a binder class.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivo.app.R;
import com.galrivo.app.bean.SearchHistoryBean;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistoryBean> {
    /**
     * Null until setOnDelListener is called, and while it is null, taps on the delete icon do
     * nothing.
     */
    private onDeleteListener mOnDeleteListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ViewHold(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int RealPosition, SearchHistoryBean data) {
        if (viewHolder instanceof ViewHold) {
            ((ViewHold) viewHolder).tvTitle.setText(data.getText());
            ((ViewHold) viewHolder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteListener!=null){
                        // The position is read when the tap happens rather than captured at bind
                        // time, so a row that has moved since binding reports where it is now. It
                        // can be RecyclerView.NO_POSITION (-1) if the row is no longer in the
                        // adapter.
                        mOnDeleteListener.onDel(viewHolder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public onDeleteListener getOnDelListener() {
        return mOnDeleteListener;
    }

    public void setOnDelListener(onDeleteListener mOnDelListener) {
        mOnDeleteListener = mOnDelListener;
    }

    public class ViewHold extends Holder {
        private TextView tvTitle;
        private ImageView ivDelete;

        public ViewHold(View itemView) {
            super(itemView);
            // findViewById returns null if the row has no such id, which would surface later in
            // onBind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface onDeleteListener{
        void onDel(int position);
    }
}
