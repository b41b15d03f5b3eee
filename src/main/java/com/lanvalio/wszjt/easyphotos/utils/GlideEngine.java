/*
 * Reads pictures through Glide for the puzzle screen, scaled and centre-cropped to the requested
 * size.
 */
package com.lanvalio.wszjt.easyphotos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;

/**
 * 用 Glide 读图
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // get() waits on the Glide request's future and rethrows its failure, so the caller
        // receives either the finished bitmap or an exception.
        return Glide.with(context).asBitmap().load(uri).centerCrop().submit(width, height).get();
    }
}
