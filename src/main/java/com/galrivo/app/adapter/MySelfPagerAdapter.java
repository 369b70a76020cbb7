/*
 * Serves a ViewPager from a list of views built by the caller. The view at each position is itself
 * the page key: it is added to the container when the pager creates that page and removed when the
 * pager destroys it. setViewList swaps the list without notifying the pager.
 */
package com.galrivo.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MySelfPagerAdapter extends PagerAdapter {

    private List<View> viewLists;

    public MySelfPagerAdapter(List<View> viewLists) {
        super();
        this.viewLists = viewLists;
    }

    public void setViewList(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    //中间PagerView的个数
    @Override
    public int getCount() {
        return viewLists.size();
    }

    //判断是否由对象生成界面,官方写于固定
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    //滑动过程中，实现轮播预加载机制
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (viewLists != null && viewLists.size() >= 1) {
            container.addView(viewLists.get(position));
            return viewLists.get(position);
        }
        return null;
    }

    /**
     * PagerAdapter只缓存三张要显示的pageView,在滑动过程中，要显示的pageView已超过三个，
     * 则会调用该方法，销毁当前位置为position的pageView
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (viewLists != null && viewLists.size() >= 1) {
            container.removeView(viewLists.get(position));
        }
    }
}
