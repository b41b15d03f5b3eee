/*
 * Turns chat text into a SpannableString in which each emoji tag is drawn as a 20 dp image.
 * parseEmoStr walks the regex matches and asks getMipmapId to resolve each tag name through
 * reflection on R.mipmap.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.lanvalio.wszjt.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析：把文本中的 [smiley_NNN] 用同名 mipmap 的 ImageSpan 盖住。只加 span，不改文本，
 * 所以长度与原文一致；没有对应图片的标签保留为文字。
 */
public class EmoParser {
    private static final Pattern EMO_PATTERN = Pattern.compile("\\[(smiley_\\d+)\\]");

    public static SpannableString parseEmoStr(Context context, String text) {
        // Null is treated as empty, so the result is never null.
        if (text == null) {
            text = "";
        }
        SpannableString spannableString = new SpannableString(text);
        // Worked out once per call; every image gets the same square bounds.
        int size = DensityUtils.Dp2Px(context, 20);
        Matcher matcher = EMO_PATTERN.matcher(text);
        while (matcher.find()) {
            int resId = getMipmapId(matcher.group(1));
            if (resId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(resId);
            // ImageSpan needs the bounds set before it can measure and draw the drawable.
            drawable.setBounds(0, 0, size, size);
            // ALIGN_BOTTOM puts the image on the bottom of the text line; the exclusive flags keep
            // text inserted at either edge outside the span.
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The emoji grid is built from the R.mipmap fields named smiley_*, so the same fields are
     * looked up here. 0 when there is no such image.
     */
    private static int getMipmapId(String name) {
        try {
            // A static field is read with a null instance; any failure, such as a missing field,
            // gives 0, which the caller skips.
            return R.mipmap.class.getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
