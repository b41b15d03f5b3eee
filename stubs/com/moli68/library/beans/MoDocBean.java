// Stand-in for the maker's com.moli68.library (beans): one document (help, user agreement, privacy policy) by name.
package com.moli68.library.beans;

public class MoDocBean {
    private String name;
    private String url;

    public MoDocBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
