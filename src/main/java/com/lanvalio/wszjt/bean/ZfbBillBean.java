package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 支付宝账单中的一条记录
 */
@Entity
public class ZfbBillBean {
    @Id(autoincrement = true)
    private Long _id;

    //图标：drawable资源id的文本或者图片路径
    private String icon;

    //交易标题
    private String deal_title;

    //交易时间
    private String time;

    //账单类型，见FunctionCons.ZFB_BILL_*
    private int bill_type;

    //交易状态，比如交易关闭
    private String deal_state;

    //金额
    private String charge;

    @Generated(hash = 984387564)
    public ZfbBillBean(Long _id, String icon, String deal_title, String time, int bill_type, String deal_state, String charge) {
        this._id = _id;
        this.icon = icon;
        this.deal_title = deal_title;
        this.time = time;
        this.bill_type = bill_type;
        this.deal_state = deal_state;
        this.charge = charge;
    }

    @Generated(hash = 534090003)
    public ZfbBillBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeal_title() {
        return this.deal_title;
    }

    public void setDeal_title(String deal_title) {
        this.deal_title = deal_title;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getBill_type() {
        return this.bill_type;
    }

    public void setBill_type(int bill_type) {
        this.bill_type = bill_type;
    }

    public String getDeal_state() {
        return this.deal_state;
    }

    public void setDeal_state(String deal_state) {
        this.deal_state = deal_state;
    }

    public String getCharge() {
        return this.charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }
}
