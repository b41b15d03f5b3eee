package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*零钱流水*/
@Entity
public class LooseChangeBean {
    @Id(autoincrement = true)
    private Long _id;

    //收入还是支付
    private int type;

    //交易时间
    private String charge_time;

    //交易原因
    private String charge_renson;

    //变更金额
    private String charge_sum;


    @Generated(hash = 725255166)
    public LooseChangeBean(Long _id, int type, String charge_time,
                           String charge_renson, String charge_sum) {
        this._id = _id;
        this.type = type;
        this.charge_time = charge_time;
        this.charge_renson = charge_renson;
        this.charge_sum = charge_sum;
    }

    @Generated(hash = 985333991)
    public LooseChangeBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCharge_time() {
        return charge_time;
    }

    public void setCharge_time(String charge_time) {
        this.charge_time = charge_time;
    }

    public String getCharge_renson() {
        return charge_renson;
    }

    public void setCharge_renson(String charge_renson) {
        this.charge_renson = charge_renson;
    }

    public String getCharge_sum() {
        return charge_sum;
    }

    public void setCharge_sum(String charge_sum) {
        this.charge_sum = charge_sum;
    }

}
