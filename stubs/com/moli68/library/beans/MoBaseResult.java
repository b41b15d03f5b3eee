// Stand-in for the maker's com.moli68.library (beans): the common part of every server answer.
package com.moli68.library.beans;

public class MoBaseResult {
    private boolean issucc;
    private String msg;

    public boolean isIssucc() {
        return issucc;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
