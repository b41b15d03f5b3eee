package com.lanvalio.wszjt.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 拼图读取图片的方式
 */
public interface ImageEngine {

    /**
     * 读出 width x height 大小（居中裁剪）的图片；会阻塞，不能在主线程调用
     */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
