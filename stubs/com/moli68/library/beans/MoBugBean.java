// Stand-in for the maker's com.moli68.library (beans): one feedback submission and the staff reply (dispose).
package com.moli68.library.beans;

import java.io.Serializable;

public class MoBugBean implements Serializable {
    private String msg;
    private String contact;
    private String images;
    private String dispose;

    public MoBugBean(String msg, String contact, String images) {
        this.msg = msg;
        this.contact = contact;
        this.images = images;
        this.dispose = "";
    }

    public String getMsg() {
        return msg;
    }

    public String getContact() {
        return contact;
    }

    public String getImages() {
        return images;
    }

    public String getDispose() {
        return dispose;
    }
}
