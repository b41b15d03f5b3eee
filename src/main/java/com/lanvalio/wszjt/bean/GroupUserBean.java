package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 微信群聊的成员
 */
@Entity
public class GroupUserBean {
    @Id(autoincrement = true)
    private Long _id;

    //成员对应的角色id（ShopUserBean）
    private Long uid;

    @Generated(hash = 1106838005)
    public GroupUserBean(Long _id, Long uid) {
        this._id = _id;
        this.uid = uid;
    }

    @Generated(hash = 1592878341)
    public GroupUserBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
