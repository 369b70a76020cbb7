// Stand-in for com.aspsine.irecyclerview.IRecyclerView: a RecyclerView whose adapter is wrapped
// with a refresh-header row and a header row before the items and a load-more footer row after
// them. Header and footer views come from the layout attributes refreshHeaderLayout and
// loadMoreFooterLayout. Pull down at the top (or setRefreshing(true)) refreshes; the footer
// row coming into view when a scroll stops asks for more.
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class IRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View refreshHeaderView;
    private View loadMoreFooterView;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private Adapter inner;
    private AdapterDataObserver innerObserver;
    private float lastY;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooterContainer = new FrameLayout(context);
        int header = layoutAttr(attrs, "refreshHeaderLayout");
        int footer = layoutAttr(attrs, "loadMoreFooterLayout");
        if (header != 0) {
            refreshHeaderView = LayoutInflater.from(context).inflate(header, refreshHeaderContainer, false);
            refreshHeaderContainer.addView(refreshHeaderView);
        }
        if (footer != 0) {
            loadMoreFooterView = LayoutInflater.from(context).inflate(footer, loadMoreFooterContainer, false);
            loadMoreFooterContainer.addView(loadMoreFooterView);
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state != SCROLL_STATE_IDLE || onLoadMoreListener == null || refreshing || inner == null
                        || inner.getItemCount() == 0 || getChildCount() == 0) return;
                if (!canScrollVertically(1) || getChildAdapterPosition(getChildAt(getChildCount() - 1)) == getAdapter().getItemCount() - 1)
                    onLoadMoreListener.onLoadMore();
            }
        });
    }

    private static int layoutAttr(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        return 0;
    }

    public void setIAdapter(Adapter adapter) {
        if (inner != null) inner.unregisterAdapterDataObserver(innerObserver);
        inner = adapter;
        final Wrapper wrapper = new Wrapper();
        innerObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrapper.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                wrapper.notifyItemRangeChanged(start + 2, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                wrapper.notifyItemRangeChanged(start + 2, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                wrapper.notifyItemRangeInserted(start + 2, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                wrapper.notifyItemRangeRemoved(start + 2, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                wrapper.notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(innerObserver);
        setAdapter(wrapper);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    /**
     * Here the header opens or closes at once, and onRefresh runs before this method returns;
     * IRecyclerView animates the header to its refreshing or default height instead.
     */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) return;
        refreshing = refresh;
        RefreshTrigger trigger = refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
        if (refresh) {
            if (trigger != null && headerHeight() == 0) trigger.onStart(true, fullHeight(), fullHeight());
            setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            if (trigger != null) trigger.onRefresh();
            if (onRefreshListener != null) onRefreshListener.onRefresh();
        } else {
            if (trigger != null) trigger.onComplete();
            setHeaderHeight(0);
            if (trigger != null) trigger.onReset();
        }
    }

    private int headerHeight() {
        return refreshHeaderContainer.getLayoutParams().height;
    }

    private int fullHeight() {
        refreshHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return refreshHeaderView.getMeasuredHeight();
    }

    private void setHeaderHeight(int height) {
        refreshHeaderContainer.getLayoutParams().height = height;
        refreshHeaderContainer.requestLayout();
    }

    /** The refresh header row is laid out at the top: the list is not scrolled (its header rows have no height). */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshEnabled && !refreshing && refreshHeaderView != null) {
            RefreshTrigger trigger = refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
            int h = Math.max(headerHeight(), 0);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getY() - lastY;
                    lastY = e.getY();
                    if (atTop() && (dy > 0 || h > 0)) {
                        int nh = Math.max(0, h + (int) (dy / 2));
                        if (h == 0 && nh > 0 && trigger != null) trigger.onStart(false, fullHeight(), fullHeight());
                        setHeaderHeight(nh);
                        if (trigger != null) trigger.onMove(false, false, nh);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (h > 0) {
                        if (h >= fullHeight()) {
                            if (trigger != null) trigger.onRelease();
                            setRefreshing(true);
                        } else {
                            setHeaderHeight(0);
                            if (trigger != null) trigger.onReset();
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private class Wrapper extends Adapter<ViewHolder> {
        private View fixedView(int type) {
            return type == TYPE_REFRESH_HEADER ? refreshHeaderContainer : type == TYPE_HEADER ? headerContainer
                    : type == TYPE_FOOTER ? loadMoreFooterContainer : null;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position == 1) return TYPE_HEADER;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 2);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (fixedView(type) == null) return inner.onCreateViewHolder(parent, type);
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            View v = fixedView(holder.getItemViewType());
            if (v == null) {
                inner.onBindViewHolder(holder, position - 2);
            } else if (v.getParent() != holder.itemView) {
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                ((FrameLayout) holder.itemView).addView(v);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView rv) {
            inner.onAttachedToRecyclerView(rv);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (fixedView(holder.getItemViewType()) == null) inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (fixedView(holder.getItemViewType()) == null) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (fixedView(holder.getItemViewType()) == null) inner.onViewRecycled(holder);
        }
    }
}
