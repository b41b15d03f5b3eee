package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//交易记录  零钱零钱通的
@Entity
public class TransactionRecordBean {
    @Id(autoincrement = true)
    private Long _id;

    //头像
    private String icon;

    //是否是收入
    private boolean isget;

    //时间标识
    private String time;

    //标题
    private String title;

    //金额变更
    private String charge;

    //其他信息，比如这是谁转账的信息
    private String other;

    @Generated(hash = 1646799741)
    public TransactionRecordBean(Long _id, String icon, boolean isget, String time,
            String title, String charge, String other) {
        this._id = _id;
        this.icon = icon;
        this.isget = isget;
        this.time = time;
        this.title = title;
        this.charge = charge;
        this.other = other;
    }

    @Generated(hash = 1482030045)
    public TransactionRecordBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean getIsget() {
        return isget;
    }

    public void setIsget(boolean isget) {
        this.isget = isget;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

}
