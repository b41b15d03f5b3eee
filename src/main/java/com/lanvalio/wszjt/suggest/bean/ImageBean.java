/*
 * Holds the url of one feedback image for the image adapters.
 */
package com.lanvalio.wszjt.suggest.bean;

/**
 * 反馈中的一张图片
 */
public class ImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
