// Stand-in for the maker's com.moli68.library (beans): the new-version answer.
package com.moli68.library.beans;

public class MoNewsBean extends MoBaseResult {
    private boolean new_version;
    private String ver_name;
    private String update_log;
    private String url_down;

    public boolean isNew_version() {
        return new_version;
    }

    public String getVer_name() {
        return ver_name;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getUrl_down() {
        return url_down;
    }
}
