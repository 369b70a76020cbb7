package com.galrivo.app.adapter;

import java.util.List;

/**
 * Article list adapter over mDatas. Rows alternate between the right-image layout (IMG_RIGHT) and
 * the three-image layout (IMG_THREE) by position within each block of ten. A header view, when
 * set, takes position 0 and the data index is the position minus one.
 */
public abstract class ArticleRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public static final int IMG_RIGHT = 2;
    public static final int IMG_THREE = 3;

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        switch (position % 10) {
            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
                return IMG_THREE;
            default:
                return IMG_RIGHT;
        }
    }
}
