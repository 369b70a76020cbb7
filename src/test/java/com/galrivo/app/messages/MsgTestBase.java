/*
 * Test helpers for finding a RecyclerView row by the text its TextViews hold, and for preparing
 * server data by calling the app's network services directly and waiting for the answer.
 */
package com.galrivo.app.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;
import com.galrivo.app.bean.BaseBean;
import com.galrivo.app.net.NetHttpApi;

import rx.Observable;

/** Rows of a list by their text, and set-up requests sent through the app's own services. */
abstract class MsgTestBase extends AppTestBase {
    /**
     * Measures and lays out the list at 1080 by 8000 pixels so the adapter binds children to
     * check. It returns the first child whose joined text contains the string, or null if none
     * does.
     */
    static View rowWith(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by a bar. A view that
     * is neither a TextView nor a group adds nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static <S> S svc(Class<S> c) { return NetHttpApi.getInstance().getService(c); }

    /**
     * Blocks until the first emission and returns its data. An observable that completes without
     * emitting throws instead.
     */
    static <T> T call(Observable<BaseBean<T>> o) { return o.toBlocking().first().getData(); }
}
