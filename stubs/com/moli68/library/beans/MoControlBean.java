// Stand-in for the maker's com.moli68.library (beans): one server control switch.
package com.moli68.library.beans;

public class MoControlBean {
    private String key;
    private int value2;
    private String value3;

    public MoControlBean(String key, String value3) {
        this.key = key;
        this.value3 = value3;
    }

    public String getKey() {
        return key;
    }

    public int getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }
}
