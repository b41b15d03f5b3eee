/*
 * Watermark limits; MAX_TEXT_SIZE_PROGRESS is 95, so progress plus the minimum of 5 reaches 100.
 */
package com.lanvalio.wszjt.watermark;

class Constants {
    static final int DEFAULT_TEXT_SIZE_SP = 12;
    static final int MIN_TEXT_SIZE_PROGRESS = 5;
    static final int MAX_TEXT_SIZE_PROGRESS = 100 - MIN_TEXT_SIZE_PROGRESS;
    static final int MAX_ROTATION = 360;
}
