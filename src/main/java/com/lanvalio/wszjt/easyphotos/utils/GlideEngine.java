package com.lanvalio.wszjt.easyphotos.utils;

import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;

// SHELL: to be written.
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
