/*
 * Converts dp to pixels with the system display density, truncating: 10 dp at density 2.75 gives
 * 27.
 */
package com.belsaro.common.extensions;

import android.content.res.Resources;

public abstract class DimensionUtils {
    public static final int dpToPx(int n) {
        return (int) ((float) n * Resources.getSystem().getDisplayMetrics().density);
    }
}
