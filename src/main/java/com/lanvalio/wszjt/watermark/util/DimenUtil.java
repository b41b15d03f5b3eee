/*
 * Converts sp and dp to whole pixels: sp through the display's scaled density, dp through
 * DensityUtils.
 */
package com.lanvalio.wszjt.watermark.util;

import android.content.Context;

import com.lanvalio.wszjt.util.DensityUtils;

/**
 * 尺寸换算
 */
public class DimenUtil {

    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The +0.5 rounds to the nearest pixel: 14 sp at a scaled density of 2.75 is 38.5, plus
        // 0.5 gives 39 px.
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.Dp2Px(context, dp);
    }
}
