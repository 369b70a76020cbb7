/*
 * Adapter for a mixed feed that picks the row type per item in getItemViewType, while subclasses
 * build and fill the rows through onCreate and onBind. Positions map straight to mDatas, with no
 * header offset.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galrivo.app.bean.PostsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter over mixed items: a PostsBean picks its row by content (three images 3, video 6,
 * refresh marker 7, otherwise 2); any other item uses the plain text row 1.
 */
public abstract class ArticleRecyclerAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mDatas = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T bean);

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. A PostsBean with three or more images and
        // textType 1 still gets 3, while one with two images and textType 1 gets 6.
        T data = mDatas.get(position);
        if (!(data instanceof PostsBean)) {
            return 1;
        }
        PostsBean bean = (PostsBean) data;
        if (bean.getImgList() != null && bean.getImgList().size() >= 3) {
            return 3;
        }
        if (bean.getTextType() == 1) {
            return 6;
        }
        // Reached only with fewer than three images, or none, and textType not 1.
        return bean.isRefresh() ? 7 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
