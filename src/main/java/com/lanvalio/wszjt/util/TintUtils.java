/*
 * Tints the image of an ImageView with a color resource. The resource-id overload and the
 * view's-own-drawable overload both resolve a Drawable and pass it to the Drawable overload. That
 * overload tints a mutated copy, sets it on the view and redraws.
 */
package com.lanvalio.wszjt.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图片着色工具类
 */
public class TintUtils {

    public static void setImgColor(ImageView img, int id, int color) {
        Drawable drawable = ContextCompat.getDrawable(img.getContext(), id);
        // An id that yields no drawable leaves the view unchanged.
        if (null == drawable) return;
        setImgColor(img, drawable, color);
    }

    public static void setImgColor(ImageView img, Drawable drawable, int color) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable gives a separate instance when a constant state exists, and mutate gives it
        // its own state, so the tint does not reach other drawables loaded from the same resource.
        Drawable wrap_drawable = DrawableCompat.wrap((null == state) ? drawable : state.newDrawable()).mutate();
        wrap_drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // color is a color resource id resolved through ContextCompat.getColor, not an ARGB value.
        DrawableCompat.setTint(wrap_drawable, ContextCompat.getColor(img.getContext(), color));
        img.setImageDrawable(wrap_drawable);
        img.invalidate();
    }

    public static void setImgColor(ImageView img, int color) {
        setImgColor(img, img.getDrawable(), color);
    }

}
