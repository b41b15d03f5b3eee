// Stand-in for the maker's com.moli68.library (beans): one VIP goods item and its prices.
package com.moli68.library.beans;

public class MoGoodsBean {
    private int good_id;
    private String key;
    private String msg;
    private float ali;
    private float wechat;
    private float price;

    public MoGoodsBean(int good_id, String key, String msg, float ali, float wechat, float price) {
        this.good_id = good_id;
        this.key = key;
        this.msg = msg;
        this.ali = ali;
        this.wechat = wechat;
        this.price = price;
    }

    public int getGood_id() {
        return good_id;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public float getAli() {
        return ali;
    }

    public float getWechat() {
        return wechat;
    }

    public float getPrice() {
        return price;
    }
}
