/*
 * Helpers shared by the finding tests for reading and tapping what a screen shows. shown walks the
 * view tree depth first and joins the texts of visible TextViews, so tests can match text without
 * knowing view ids. row forces a measure and layout at a fixed size so RecyclerView holders exist
 * in a headless run, and count reads the adapter's item count. tap finds a TextView by exact text
 * and clicks it, then runs the posted work.
 */
package com.galrivo.app.finding;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrivo.app.AppTestBase;

/** Reads and taps what a screen shows. */
abstract class FindingBase extends AppTestBase {
    /** The texts of all shown TextViews under the view, one per line. */
    static String shown(View v) {
        // A view that is not VISIBLE adds nothing, and neither do any of its children, even
        // visible ones.
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView subclass such as an EditText or Button also counts; each text ends in a
        // newline, e.g. "a\nb\n" for two rows.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The view of row i of the list, after a layout pass. */
    static View row(Activity a, int listId, int i) {
        return row((RecyclerView) a.findViewById(listId), i);
    }

    static View row(RecyclerView rv, int i) {
        // Without an attached window the list is never laid out; a fixed 480×2000 pass binds the
        // rows that fit so their holders can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the shown TextView with exactly this text. */
    static void tap(View v, String text) {
        if (!tapped(v, text)) throw new AssertionError("no view shows " + text);
        // Runs the work the click posted before the test looks at the result.
        idle();
    }

    private static boolean tapped(View v, String text) {
        // Visibility is not checked here, unlike shown. A matching view whose performClick returns
        // false does not stop the search, which goes on to later siblings.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapped(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static int count(Activity a, int listId) {
        return count((RecyclerView) a.findViewById(listId));
    }

    static int count(RecyclerView rv) {
        // A list with no adapter yet counts as 0, so waitFor loops can poll before the data
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
