/*
 * ViewPager that shows one image page per ActivityBean. setList replaces the data and installs a
 * new adapter. Each page is an ImageView loaded through GlideUtil, and the page view itself is the
 * adapter's key object. Taps report the page position to an optional listener.
 */
package com.galrivo.app.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable pages, one image per ActivityBean; a tap reports the page's position.
 */
public class BannerView extends ViewPager {

    private List<ActivityBean> mList = new ArrayList<>();
    private OnBannerItemClickListener mListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<ActivityBean> list) {
        // A null list becomes an empty one, giving zero pages; a fresh adapter is installed so the
        // pager rebuilds its pages from the new list.
        mList = list != null ? list : new ArrayList<ActivityBean>();
        setAdapter(new BannerAdapter());
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mListener = listener;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is made every time a page is instantiated; the final position is
            // captured so the tap reports that page's index.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtil.glideHomeDialog(container.getContext(), mList.get(position).getImgUrl(), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so it can be set after the pages
                    // exist, and taps before then do nothing.
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                }
            });
            container.addView(imageView);
            // The view is returned as the key object, which matches the identity check in
            // isViewFromObject and the removal in destroyItem.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onClick(int position);
    }
}
