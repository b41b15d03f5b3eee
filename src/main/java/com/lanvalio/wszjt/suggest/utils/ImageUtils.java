/*
 * Turns a picked image Uri into an upload string in two steps. getBitmapFormUri decodes a
 * downsampled bitmap, then Bitmap2StrByBase64 compresses it to JPEG and encodes it as one Base64
 * line.
 */
package com.lanvalio.wszjt.suggest.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 反馈图片：读取并压缩 Uri 指向的图片，转 Base64 上传
 */
public class ImageUtils {
    /**
     * Longest side after downsampling, in px.
     */
    private static final int MAX_SIDE = 800;

    /**
     * 按 Uri 读取图片，长边缩到约 800px 以内
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the size. The stream is reopened below because this one has
        // been consumed.
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        int sample = 1;
        // Doubles the factor until the long side fits. For example, 4000×3000 tries 4000, 2000 and
        // 1000, then stops at 500 with sample 8.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream input = ac.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            // A null result means the data could not be decoded. A failed size read gives outWidth
            // -1, which leaves the sample at 1.
            if (bitmap == null) {
                throw new IOException("不是图片：" + uri);
            }
            return bitmap;
        }
    }

    /**
     * JPEG 压缩后转 Base64 字符串（无换行）
     */
    public static String Bitmap2StrByBase64(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
