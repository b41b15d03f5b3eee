/*
 * A plain holder with no logic. Nothing here computes pinYin or firstPinYin from name, so whoever
 * fills a bean must set all three consistently for sorting and grouping to work. id is a primitive
 * long, so an unset id reads as 0.
 */
package com.lanvalio.wszjt.bean;

/**
 * 角色列表中的一行：按拼音排序和分组
 */
public class PersonBean {
    //角色id
    private long id;
    //昵称
    private String name;
    //昵称的拼音
    private String pinYin;
    //拼音首字母 A-Z 或者 #
    private String firstPinYin;
    //头像
    private String imag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }

    public String getImag() {
        return imag;
    }

    public void setImag(String imag) {
        this.imag = imag;
    }
}
