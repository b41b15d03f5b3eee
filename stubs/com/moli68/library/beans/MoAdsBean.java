// Stand-in for the maker's com.moli68.library (beans): one ad (image and link).
package com.moli68.library.beans;

public class MoAdsBean {
    private String url_img;
    private String url_link;

    public String getUrl_img() {
        return url_img;
    }

    public String getUrl_link() {
        return url_link;
    }
}
