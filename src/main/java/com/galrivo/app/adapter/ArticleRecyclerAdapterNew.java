/*
 * Feeds a RecyclerView with a list of posts plus an optional header view, and leaves the creation
 * and binding of every non-header row to subclasses through onCreate and onBind. setData and
 * addMoreData keep only PostsBean entries, tag each one with an ad media type code taken from its
 * author name, and then pass the kept beans to the getReloadPostBeans hook. addDatas stores the
 * given list as it is. getItemViewType picks a layout code from bean flags, or from a position
 * pattern when no flag matches. That code decides header creation, grid span sizes and whether
 * binding is skipped. When a header is set, adapter position 0 is the header and data rows shift
 * down by one.
 */
package com.galrivo.app.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.galrivo.app.bean.PostsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply holders for every view type except TYPE_HEADER and bind each row; T is the
 * element type accepted by addMoreData.
 */
public abstract class ArticleRecyclerAdapterNew<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_AD_RIGHT = 4;
    public static final int TYPE_AD_BOTTOM = 5;
    public static final int TYPE_VIDEO = 6;   //视频
    public static final int TYPE_REFRESH = 7;  //刷新
    public static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 8;  //多图
    public static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 9;  //小图
    public static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 10;//大图
    public static final int ITEM_VIEW_TYPE_VIDEO = 11;//视频

    private OnItemClickListener mListener;

    View mHeaderView;
    public static final int IMG_RIGHT = 2;
    public static final int IMG_THREE = 3;

    /**
     * Rows without the header. setData and addDatas replace this reference wholesale, so a
     * reference taken earlier may point to a list the adapter no longer uses.
     */
    public List<Object> mDatas = new ArrayList<Object>();

    public ArticleRecyclerAdapterNew() {

    }

    //define interface
    public static interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        this.mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announcing an insert at 0 shifts existing rows down by one, which matches getItemCount
        // adding one when a header is set.
        notifyItemInserted(0);
    }

    public void addDatas(List<Object> datas) {
        if (datas != null) {
            // Keeps the caller's list itself rather than a copy, and does not filter its entries
            // to PostsBean.
            mDatas = datas;
        } else {
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Hook that setData and addMoreData call with just the beans they kept; it does nothing by
     * default.
     */
    protected void getReloadPostBeans(List<Object> data) {

    }

    public void setData(List<Object> data) {
        if (data != null) {
            // Builds a fresh list that drops any entry that is not a PostsBean, so three strings
            // and two beans leave two rows.
            List<Object> mData = new ArrayList<>();
            for (Object dat : data) {
                if (dat instanceof PostsBean) {
                    PostsBean bean = (PostsBean) dat;
                    String authorName = bean.getAuthorName();
                    // Author names act as ad markers: Video gives 1, BigPicture 2, SmallGraph 3
                    // and GroupDiagram 4; any other name leaves the bean's media type as it was.
                    if (authorName != null) {
                        if (authorName.equals("Video")) {
                            bean.setADMediaType(1);
                        } else if (authorName.equals("BigPicture")) {
                            bean.setADMediaType(2);
                        } else if (authorName.equals("SmallGraph")) {
                            bean.setADMediaType(3);
                        } else if (authorName.equals("GroupDiagram")) {
                            bean.setADMediaType(4);
                        }
                    }
                    mData.add(bean);
                }
            }
            mDatas = mData;
            notifyDataSetChanged();
            // The hook runs after the change is announced and receives the same list that mDatas
            // now holds.
            getReloadPostBeans(mData);
        } else {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Applies the same filtering and tagging as setData and appends the result; data must not be
     * null, since it is iterated without a check.
     */
    public void addMoreData(List<T> data) {
        List<Object> mData = new ArrayList<>();
        for (Object dat : data) {
            if (dat instanceof PostsBean) {
                PostsBean bean = (PostsBean) dat;
                String authorName = bean.getAuthorName();
                if (authorName != null) {
                    if (authorName.equals("Video")) {
                        bean.setADMediaType(1);
                    } else if (authorName.equals("BigPicture")) {
                        bean.setADMediaType(2);
                    } else if (authorName.equals("SmallGraph")) {
                        bean.setADMediaType(3);
                    } else if (authorName.equals("GroupDiagram")) {
                        bean.setADMediaType(4);
                    }
                }
                mData.add(bean);
            }
        }
        // Inserting at mDatas.size() appends to whatever list mDatas currently refers to,
        // including a list that was passed to addDatas.
        mDatas.addAll(mDatas.size(), mData);
        getReloadPostBeans(mData);
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * RealPosition is the header-adjusted index from getRealPosition, and datas is the row object
     * picked for it.
     */
    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, Object datas);

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType);


    @Override
    public int getItemViewType(int position) {
        // With a header, index position - 1 maps into mDatas, and position 0 skips this branch to
        // reach TYPE_HEADER below; this branch checks the pinned flag, text type, alias and
        // refresh flag but not the ad media type.
        if (mHeaderView != null) {
            if (position > 0) {
                if (mDatas.get(position - 1) instanceof PostsBean) {
                    PostsBean data = (PostsBean) mDatas.get(position - 1);
                    if (data.isIsHigh()) {
                        return ArticleRecyclerAdapterNew.IMG_THREE;  //置顶
                    }
                    if (data.getTextType() == 1) {
                        return ArticleRecyclerAdapterNew.TYPE_VIDEO;  // 视频
                    }

                    if (data.getAlias() == 1) {
                        return ArticleRecyclerAdapterNew.TYPE_VIDEO;  // 频道
                    }

                    if (data.isRefresh()) {
                        return ArticleRecyclerAdapterNew.TYPE_REFRESH;//刷新
                    }
                }
            }
        } else {
            if (mDatas.get(position) instanceof PostsBean) {
                PostsBean bean = (PostsBean) mDatas.get(position);
                // Checks run in order, so a bean with 4 images and text type 1 gets IMG_THREE
                // before TYPE_VIDEO is considered.
                if (bean.getImgList() != null && bean.getImgList().size() >= 3) {
                    return ArticleRecyclerAdapterNew.IMG_THREE;
                }
                if (bean.getTextType() == 1) {
                    return ArticleRecyclerAdapterNew.TYPE_VIDEO;// 视频
                }
                if (bean.getAlias() == 1) {
                    return ArticleRecyclerAdapterNew.TYPE_VIDEO;// 频道
                }
                if (bean.isRefresh()) {
                    return ArticleRecyclerAdapterNew.TYPE_REFRESH;//刷新
                }
                // The ad media type codes set in setData or addMoreData map onto the four ad view
                // types.
                if (bean.getAdMediaType() == 1) {
                    return ArticleRecyclerAdapterNew.ITEM_VIEW_TYPE_VIDEO;//视频
                }
                if (bean.getAdMediaType() == 2) {
                    return ArticleRecyclerAdapterNew.ITEM_VIEW_TYPE_LARGE_PIC_AD;//大图
                }
                if (bean.getAdMediaType() == 3) {
                    return ArticleRecyclerAdapterNew.ITEM_VIEW_TYPE_SMALL_PIC_AD;//小图
                }
                if (bean.getAdMediaType() == 4) {
                    return ArticleRecyclerAdapterNew.ITEM_VIEW_TYPE_GROUP_PIC_AD;//多图
                }

            }
        }
        // fallback layout chosen by position within each block of ten
        if (position % 10 == 2) {
            return IMG_THREE;
        }
        if (position % 10 == 4) {
            return IMG_THREE;
        }
        if (position % 10 == 6) {
            return IMG_THREE;
        }
        if (position % 10 == 7) {
            return IMG_THREE;
        }
        if (position % 10 == 9) {
            return IMG_THREE;
        }
        if (position % 10 == 10) {
            return IMG_THREE;
        }
        // Reached when no bean rule matched and the position mod 10 is 0, 1, 3, 5 or 8; for
        // example, position 13 without a header returns IMG_RIGHT here.
        if (mHeaderView == null) {
            return IMG_RIGHT;
        }
        // Only with a header: position 0 mod 10 is 0, which matches none of the checks above, so
        // it ends here as the header.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return IMG_RIGHT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The header holder wraps the stored view; every other type, including the ad types, comes
        // from the subclass.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        }
        return onCreate(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header's view is already built, so nothing is bound to it.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }

        // pos comes from the holder's layout position minus the header offset, and the same pos
        // and data are captured for the click callback.
        final int pos = getRealPosition(viewHolder);
        final Object data = mDatas.get(pos - 2);
        onBind(viewHolder, pos, data);

        // A fresh click listener is set on each bind, replacing the one from this recycled view's
        // previous bind.
        if (this.mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //pass the position and the data of the item
                    mListener.onItemClick(pos, data);
                }
            });
        }

    }

    /**
     * Plain holder used only to wrap the header view.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In a grid, the header spans the whole row while every other item takes one span.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER) ? gridManager.getSpanCount() : 1;
                }
            });
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid, whichever holder sits at layout position 0 is made full width,
        // whether or not it is the header.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // For example, layout position 5 with a header gives 4.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {

        // One extra row for the header when it is set.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;

    }
}
