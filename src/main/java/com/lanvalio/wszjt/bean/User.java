package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 用户
 */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long _id;

    @Generated(hash = 1917085219)
    public User(Long _id) {
        this._id = _id;
    }

    @Generated(hash = 395390769)
    public User() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
