package com.galrivo.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galrivo.app.R;

/**
 * Fills the screens' toolbars. The title goes to a toolBar_title TextView inside the toolbar
 * when the layout has one, else to the toolbar's own title; the back arrow finishes the activity.
 */
public class ToolBarUtils {

    public static void showToolbar(Context context, Toolbar toolbar, String title, boolean showBack) {
        setTitle(toolbar, title);
        if (showBack) {
            setBack(context, toolbar, android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        }
    }

    /** The same on a white bar with dark title and back arrow. */
    public static void showWhiteToolbar(Context context, Toolbar toolbar, String title, boolean showBack) {
        toolbar.setBackgroundColor(Color.WHITE);
        TextView titleView = setTitle(toolbar, title);
        if (titleView != null) {
            titleView.setTextColor(Color.BLACK);
        } else {
            toolbar.setTitleTextColor(Color.BLACK);
        }
        if (showBack) {
            setBack(context, toolbar, R.mipmap.black_back);
        }
    }

    /** A right-hand action: an icon (resId, 0 for none) before its text, and its click; returns its view. */
    public static TextView showRightTitle(Context context, Toolbar toolbar, String title, int resId, View.OnClickListener listener) {
        TextView right = (TextView) toolbar.findViewById(R.id.toolBar_right_text);
        if (right == null) {
            right = new TextView(context);
            toolbar.addView(right, new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                    Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        right.setText(title);
        right.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
        return right;
    }

    /** A navigation icon with its own click; the title is set only when given. */
    public static void showLeftPicture(Context context, Toolbar toolbar, String title, int resId, View.OnClickListener listener) {
        if (title != null) {
            setTitle(toolbar, title);
        }
        toolbar.setNavigationIcon(resId);
        toolbar.setNavigationOnClickListener(listener);
    }

    private static TextView setTitle(Toolbar toolbar, String title) {
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolBar_title);
        if (titleView != null) {
            toolbar.setTitle("");
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        return titleView;
    }

    private static void setBack(final Context context, Toolbar toolbar, int icon) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
