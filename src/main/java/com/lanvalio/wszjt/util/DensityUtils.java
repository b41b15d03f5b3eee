package com.lanvalio.wszjt.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    public static int Dp2Px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
