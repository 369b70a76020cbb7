/*
 * Base list adapter: subclasses supply row views through onCreate and fill them in onBind. This
 * class handles the optional header row, the shift between adapter position and data index, and
 * the item click listener. With three items and a header, getItemCount returns 4, and position 3
 * binds mDatas.get(2).
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mDatas. A header view set with setHeaderView takes adapter position 0, so the
 * data index (RealPosition) is the position minus one.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When a header is set, subclass view types should not use 0, because onCreateViewHolder turns
     * type 0 into the header holder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public List<T> mDatas = new ArrayList<>();
    protected View mHeaderView;
    private OnItemClickListener mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /** Shows the caller's list itself, so later changes to that list show after a notify. */
    public void setData(List<T> datas) {
        // Null becomes an empty list, so getItemCount and later addMoreData calls still work.
        mDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * Replaces the data exactly as setData does; it does not append.
     */
    public void addDatas(List<T> datas) {
        setData(datas);
    }

    /** Appends one more page. */
    public void addMoreData(List<T> datas) {
        if (datas != null) {
            // Null adds nothing but still refreshes the whole list.
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    @Override
    public int getItemViewType(int position) {
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mHeaderView != null && position == 0) {
            // The header row is handed over as it is; onBind never sees it.
            return;
        }
        final int pos = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);
        if (mListener != null) {
            // The listener is set at each bind and captures this bind's pos and data. A click
            // therefore reports the item most recently bound to this row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(pos, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
