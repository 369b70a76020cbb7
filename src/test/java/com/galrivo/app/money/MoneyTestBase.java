package com.galrivo.app.money;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;

/** Finds text the user can see in a view tree. */
abstract class MoneyTestBase extends AppTestBase {
    static TextView find(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), s) != null) return find(((ViewGroup) v).getChildAt(i), s);
        return null;
    }

    static boolean shows(View v, String s) {
        return find(v, s) != null;
    }
}
