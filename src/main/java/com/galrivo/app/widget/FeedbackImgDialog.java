/*
 * Full-screen pager of images. The list and start position are stored at construction, and
 * onCreate builds a black ViewPager whose adapter creates one ImageView per page. Each page loads
 * its entry through GlideUtil and is removed again when the pager drops it. Tapping any page
 * dismisses the dialog.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrivo.app.util.GlideUtil;

import java.util.List;

/**
 * Full-screen viewer of the feedback photos (local paths), opened at the tapped one; swipe to
 * the others, tap to close.
 */
public class FeedbackImgDialog extends Dialog {
    private List<String> mImgs;
    private int mPosition;

    public FeedbackImgDialog(Context context, List<String> imgs, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.mImgs = imgs;
        this.mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new ViewPager(getContext());
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero pages instead of failing.
                return mImgs == null ? 0 : mImgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                GlideUtil.glideHomeDialog(container.getContext(), mImgs.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // The page must be added to the container and returned as its key, which
                // isViewFromObject matches by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, so the pager knows the page count. ViewPager clamps an
        // out-of-range position to the first or last page.
        viewPager.setCurrentItem(mPosition);
    }
}
