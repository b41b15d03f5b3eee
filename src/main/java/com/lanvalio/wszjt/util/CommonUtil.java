/*
 * Static helpers shared across screens: choosing payment channels from a goods price pair,
 * thickening or striking through TextView text, checking mobile numbers, sharing plain text,
 * straightening EXIF-rotated photos and rendering a picture as character art. amendRotatePhoto
 * relies on ImageUtils both to read the orientation and to write the corrected copy into app
 * storage. The only state is the fixed character ramp that createAsciiPic uses.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

import com.lanvalio.wszjt.bean.PayType;
import com.moli68.library.beans.MoGoodsBean;

/**
 * 常用工具
 */
public class CommonUtil {
    /**
     * Characters from dense to sparse: dark areas get dense characters.
     */
    private static final String ASCII_CHARS = "@#W$9876543210?!abc;:+=-,._ ";

    /**
     * 会员商品可用的支付方式：价格为正数的渠道可用
     */
    public static PayType checkType(MoGoodsBean goods) {
        // A channel counts only when its price is strictly positive; zero or a negative price
        // means the channel is unavailable.
        boolean wechat = goods.getWechat() > 0;
        boolean zfb = goods.getAli() > 0;
        if (wechat && zfb) {
            return PayType.BOTH_WECHAT_ZFB;
        } else if (wechat) {
            return PayType.ONLY_WECHAT;
        } else if (zfb) {
            return PayType.ONLY_ZFB;
        }
        return PayType.NO_PAYWAY;
    }

    /**
     * 中等粗细：描边加粗
     */
    public static void setMediumTextSize(TextView tv) {
        TextPaint paint = tv.getPaint();
        // FILL_AND_STROKE with a 1 px stroke widens every glyph, giving a weight between normal
        // and bold; invalidate redraws with the changed paint.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        tv.invalidate();
    }

    /**
     * 略粗：较细的描边
     */
    public static void setMinTextSize(TextView tv) {
        TextPaint paint = tv.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.5f);
        tv.invalidate();
    }

    /**
     * 删除线（原价）
     */
    public static void setTextViewDeleteLine(TextView tv) {
        // OR-ing the flag keeps any paint flags that are already set.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Needs exactly 11 digits, a leading 1 and a second digit from 3 to 9, so a second digit
        // of 0, 1 or 2 fails, as does any other length.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the target app each time; the context must be able to
        // start activities.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * 照片被旋转时，转正后另存并返回新路径；否则返回原路径
     */
    public static String amendRotatePhoto(String path, Context context) {
        int degree = ImageUtils.readPictureDegree(path);
        // When no rotation is recorded, or the EXIF data cannot be read, the original file stays
        // in use.
        if (degree == 0) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap sizes the output to the rotated bounds, so a 90 degree turn swaps width and
        // height; filter=true smooths the resampling.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        String newPath = ImageUtils.writeBitmapToternerFile(context, rotated, 100);
        // If the write fails, the caller still gets the unrotated path.
        return newPath != null ? newPath : path;
    }

    /**
     * 字符画：把图片按小格取灰度，用疏密不同的字符画在白底上。图片读不出时返回 null
     */
    public static Bitmap createAsciiPic(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds-only pass fills outWidth without allocating pixels; an unreadable file gives
        // a non-positive width, skips the loop, and the second decode then returns null.
        BitmapFactory.decodeFile(path, options);
        // Decoded at most about 1080 px wide.
        int sample = 1;
        // Doubles the sample until the width fits: for 4000 px, 4000/2=2000 and 4000/4=1000, so
        // the sample is 4 and about 1000 px are decoded.
        while (options.outWidth / sample > 1080) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap image = BitmapFactory.decodeFile(path, options);
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // About 100 characters per row; a cell is at least 6 px.
        int cell = Math.max(6, width / 100);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(cell);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int y = 0; y + cell <= height; y += cell) {
            for (int x = 0; x + cell <= width; x += cell) {
                // Reads one pixel at each cell's centre instead of averaging the cell; only whole
                // cells are drawn, so a right or bottom strip narrower than cell stays white.
                int pixel = image.getPixel(x + cell / 2, y + cell / 2);
                // Luma weights turn the colour into a 0..255 brightness.
                int gray = (int) (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel));
                // Maps brightness linearly onto the 28-character ramp: gray 0 gives index 0 ('@'),
                // 128 gives 13, and 255 gives 27, the space, so bright areas stay blank.
                char c = ASCII_CHARS.charAt(gray * (ASCII_CHARS.length() - 1) / 255);
                // Each character is centred on its cell, with the baseline on the cell's bottom
                // edge.
                canvas.drawText(String.valueOf(c), x + cell / 2f, y + cell, paint);
            }
        }
        return result;
    }
}
