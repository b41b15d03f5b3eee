/*
 * Holds the image loader that PuzzleActivity.startWithPaths sets and the puzzle screen reads
 * pictures with.
 */
package com.lanvalio.wszjt.easyphotos.models;

import com.lanvalio.wszjt.easyphotos.engine.ImageEngine;

/**
 * 拼图的全局设置
 */
public class Setting {
    public static ImageEngine imageEngine = null;
}
