package com.galrivo.app.money;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;

/** Finds text the user can see in a view tree. */
abstract class MoneyTestBase extends AppTestBase {
    static boolean shows(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
