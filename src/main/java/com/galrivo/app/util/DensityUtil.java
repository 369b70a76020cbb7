/*
 * Converts dp to pixels and formats amounts with two decimals.
 */
package com.galrivo.app.util;

import android.content.Context;

import java.text.DecimalFormat;

public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Money with two decimals: 3.5 gives "3.50". */
    public static String formatFloat(double value) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's decimal separator.
        return new DecimalFormat("0.00").format(value);
    }
}
