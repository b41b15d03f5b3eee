/*
 * Writes bitmaps as JPEG files and reads the EXIF rotation of photos. The two public writers only
 * choose the directory, app-private files/images or the shared Pictures folder, and both go
 * through writeBitmap, which creates the directory and a file named after the current time.
 * readPictureDegree turns the orientation tag into the angle that CommonUtil rotates by.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片文件工具
 */
public class ImageUtils {

    /**
     * 写入应用内部存储（角色头像等），返回文件路径，失败返回 null
     */
    public static String writeBitmapToternerFile(Context context, Bitmap bitmap, int quality) {
        File dir = new File(context.getFilesDir(), "images");
        return writeBitmap(dir, bitmap, quality);
    }

    /**
     * 写入公共图片目录（保存到相册），返回文件路径，失败返回 null
     */
    public static String writeBitmapToFile(Bitmap bitmap, int quality) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return writeBitmap(dir, bitmap, quality);
    }

    private static String writeBitmap(File dir, Bitmap bitmap, int quality) {
        // Only a missing directory that cannot be created returns null; an existing one is reused.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is IMG_ plus System.currentTimeMillis plus .jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs from 0 to 100; JPEG keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any IO failure gives null; the stream is still closed by try-with-resources.
            return null;
        }
    }

    /**
     * 读取照片的旋转角度：0、90、180 或 270
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag falls back to normal, which gives 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also give 0, so only plain rotations are
                // corrected.
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Unreadable files and paths that are not images count as unrotated.
            return 0;
        }
    }
}
