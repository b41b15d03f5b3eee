package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 微信支付的一条通知
 */
@Entity
public class WxPayBean {
    @Id(autoincrement = true)
    private Long _id;

    //通知类型 35提现发起 36提现到账 37二维码收款 38支付凭证（个人） 39支付凭证（商户）
    private int p_type;

    //消息上方显示的时间
    private String msg_time;

    //交易时间
    private String p_time;

    //金额
    private String p_charge;

    //随类型而定的信息，比如到账时间、收款笔数、收款方、商品
    private String p_str_a;

    //随类型而定的信息，比如银行卡、收款总额
    private String p_str_b;

    //随类型而定的信息，比如付款方备注、商户
    private String p_str_c;

    @Generated(hash = 1392709639)
    public WxPayBean(Long _id, int p_type, String msg_time, String p_time, String p_charge, String p_str_a, String p_str_b, String p_str_c) {
        this._id = _id;
        this.p_type = p_type;
        this.msg_time = msg_time;
        this.p_time = p_time;
        this.p_charge = p_charge;
        this.p_str_a = p_str_a;
        this.p_str_b = p_str_b;
        this.p_str_c = p_str_c;
    }

    @Generated(hash = 84007772)
    public WxPayBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getP_type() {
        return this.p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public String getMsg_time() {
        return this.msg_time;
    }

    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

    public String getP_time() {
        return this.p_time;
    }

    public void setP_time(String p_time) {
        this.p_time = p_time;
    }

    public String getP_charge() {
        return this.p_charge;
    }

    public void setP_charge(String p_charge) {
        this.p_charge = p_charge;
    }

    public String getP_str_a() {
        return this.p_str_a;
    }

    public void setP_str_a(String p_str_a) {
        this.p_str_a = p_str_a;
    }

    public String getP_str_b() {
        return this.p_str_b;
    }

    public void setP_str_b(String p_str_b) {
        this.p_str_b = p_str_b;
    }

    public String getP_str_c() {
        return this.p_str_c;
    }

    public void setP_str_c(String p_str_c) {
        this.p_str_c = p_str_c;
    }
}
