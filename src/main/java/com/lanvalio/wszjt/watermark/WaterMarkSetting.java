/*
 * Stores the watermark's text, size, color, rotation and spacing through the shared SpUtils
 * instance and turns the stored progress values into pixels. Callers reach the lazily created
 * singleton through getInstance, then read or write each value, and each getter falls back to its
 * own default when nothing is stored. The size and rotation setters throw IllegalArgumentException
 * for out-of-range values; text, color and spacing are stored as given.
 */
package com.lanvalio.wszjt.watermark;

import android.content.Context;
import android.graphics.Color;

import com.lanvalio.wszjt.watermark.util.DimenUtil;
import com.moli68.library.util.SpUtils;

public class WaterMarkSetting {
    private static final String SP_NAME = "watermark";
    private static final String WM_TEXT = "wm_text";
    private static final String WM_TEXT_SIZE = "wm_text_size";
    private static final String WM_COLOR = "wm_color";
    private static final String WM_ROTATION = "wm_rotation";
    private static final String WM_SPACING = "wm_spacing";

    private static WaterMarkSetting instance;

    public static WaterMarkSetting getInstance() {
        if (instance == null) {
            synchronized (WaterMarkSetting.class) {
                if (instance == null) {
                    instance = new WaterMarkSetting();
                }
            }
        }
        return instance;
    }

    /**
     * text size progress of watermark.
     * @return 0-95
     */
    public int getWmTextSize() {
        // A default progress of 7 becomes 12 sp in getWmTextSizePx, matching DEFAULT_TEXT_SIZE_SP.
        return SpUtils.getInstance().getInt(WM_TEXT_SIZE, 7);
    }

    public void setWmTextSizeProgress(int textSize) {
        // Accepts only progress values from 0 to 95.
        if (textSize < 0 || textSize > Constants.MAX_TEXT_SIZE_PROGRESS) {
            throw new IllegalArgumentException(textSize + " is invalid.");
        }
        SpUtils.getInstance().putInt(WM_TEXT_SIZE, textSize);
    }

    public int getWmTextSizePx(Context context) {
        // Progress is offset by MIN_TEXT_SIZE_PROGRESS, so 0 maps to 5 sp and 95 maps to 100 sp
        // before conversion to pixels.
        return DimenUtil.sp2px(context, getWmTextSize() + Constants.MIN_TEXT_SIZE_PROGRESS);
    }

    public String getWmText() {
        return SpUtils.getInstance().getString(WM_TEXT, "这是一个水印");
    }

    public void setWmText(String text) {
        SpUtils.getInstance().putString(WM_TEXT, text);
    }

    public int getWmRotation() {
        return SpUtils.getInstance().getInt(WM_ROTATION, 35);
    }

    public void setWmRotation(int rotation) {
        // Both ends are inclusive, so 0 and 360 are both accepted.
        if (rotation < 0 || rotation > Constants.MAX_ROTATION) {
            throw new IllegalArgumentException(rotation + " is invalid.");
        }
        SpUtils.getInstance().putInt(WM_ROTATION, rotation);
    }

    public int getWmColor() {
        // The default is black with alpha 127, roughly half transparent.
        return SpUtils.getInstance().getInt(WM_COLOR, Color.argb(127, 0, 0, 0));
    }

    public void setWmColor(int color) {
        SpUtils.getInstance().putInt(WM_COLOR, color);
    }

    public int getWmSpacingProgress() {
        return SpUtils.getInstance().getInt(WM_SPACING, 0);
    }

    public int getWmSpacingPx(Context context) {
        // Spacing progress is used directly as dp with no offset, for example 10 becomes the pixel
        // size of 10 dp.
        return DimenUtil.dip2px(context, getWmSpacingProgress());
    }

    public void setWmSpacing(int spacing) {
        // No range check, unlike the size and rotation setters.
        SpUtils.getInstance().putInt(WM_SPACING, spacing);
    }
}
