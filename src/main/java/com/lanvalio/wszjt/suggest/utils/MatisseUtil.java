/*
 * Starts the Matisse picker for images only, with numbered selection capped at maxSelectable,
 * after PermissionUtils checks the given permissions. The picker is built inside the callback
 * passed to that check. The nested Glide4Engine draws thumbnails and previews.
 */
package com.lanvalio.wszjt.suggest.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvalio.wszjt.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 用 Matisse 选图：缺少权限时先以 permissionRequestCode 申请，有权限时打开选择器，结果以 requestCode 返回
 */
public class MatisseUtil {
    /**
     * 拼图、水印：读取并保存图片
     */
    public static final String[] PICTURE_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 反馈：只读取图片
     */
    public static final String[] REBACK_PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Short form that asks for both read and write storage. Callers that only read, such as
     * feedback, pass REBACK_PERMISSION to the five-argument form.
     */
    public static void GetPhoto(Activity activity, int maxSelectable, int permissionRequestCode, int requestCode) {
        GetPhoto(activity, maxSelectable, permissionRequestCode, PICTURE_PERMISSION, requestCode);
    }

    public static void GetPhoto(Activity activity, int maxSelectable, int permissionRequestCode, String[] permissions, int requestCode) {
        // The lambda captures activity, maxSelectable and requestCode, so a callback run later
        // still opens the picker with this call's values.
        PermissionUtils.checkAndRequestMorePermissions(activity, permissions, permissionRequestCode, () -> Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode));
    }

    /**
     * Matisse 自带的 GlideEngine 只适用于 Glide 3，这里用 Glide 4 的写法
     */
    static class Glide4Engine implements ImageEngine {

        @Override
        public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            // asBitmap loads a still frame, so a GIF thumbnail shows its first image. The square
            // override matches the size the grid asks for, and centerCrop fills the cell.
            Glide.with(context).asBitmap().load(uri)
                    .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                    .into(imageView);
        }

        @Override
        public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            // GIF thumbnails reuse the still path above, so they do not animate in the grid.
            loadThumbnail(context, resize, placeholder, imageView, uri);
        }

        @Override
        public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            Glide.with(context).load(uri)
                    .apply(new RequestOptions().override(resizeX, resizeY).fitCenter())
                    .into(imageView);
        }

        @Override
        public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            // asGif keeps the animation in full previews, which matches supportAnimatedGif
            // returning true.
            Glide.with(context).asGif().load(uri)
                    .apply(new RequestOptions().override(resizeX, resizeY))
                    .into(imageView);
        }

        @Override
        public boolean supportAnimatedGif() {
            return true;
        }
    }
}
