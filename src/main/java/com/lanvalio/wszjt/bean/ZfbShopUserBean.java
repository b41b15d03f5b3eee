package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 支付宝截图中的角色
 */
@Entity
public class ZfbShopUserBean {
    @Id(autoincrement = true)
    private Long _id;

    //昵称
    private String name;

    //头像：drawable资源id的文本或者图片路径
    private String image;

    //会员等级 0大众 1黄金 2铂金 3钻石
    private int level;

    //手机号（11位）
    private String phone_num;

    //真实姓名
    private String true_name;

    //是否已实名认证
    private boolean is_real_name;

    @Generated(hash = 1895070918)
    public ZfbShopUserBean(Long _id, String name, String image, int level, String phone_num, String true_name, boolean is_real_name) {
        this._id = _id;
        this.name = name;
        this.image = image;
        this.level = level;
        this.phone_num = phone_num;
        this.true_name = true_name;
        this.is_real_name = is_real_name;
    }

    @Generated(hash = 575883922)
    public ZfbShopUserBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone_num() {
        return this.phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getTrue_name() {
        return this.true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public boolean getIs_real_name() {
        return this.is_real_name;
    }

    public void setIs_real_name(boolean is_real_name) {
        this.is_real_name = is_real_name;
    }
}
