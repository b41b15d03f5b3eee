package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

//零钱通  微信的钱的变更记录
@Entity
public class WxChangeBean {
    @Id(autoincrement = true)
    private Long _id;

    //时间
    private String time;

    //记录标题
    private String title;

    //是收入
    private boolean isget;

    //交易金额
    private String charge;

    @Generated(hash = 2073023950)
    public WxChangeBean(Long _id, String time, String title, boolean isget,
                        String charge) {
        this._id = _id;
        this.time = time;
        this.title = title;
        this.isget = isget;
        this.charge = charge;
    }

    @Generated(hash = 1830867282)
    public WxChangeBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public boolean getIsget() {
        return isget;
    }

    public void setIsget(boolean isget) {
        this.isget = isget;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

}
