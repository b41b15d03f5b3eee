package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 微信、QQ截图中的角色
 */
@Entity
public class ShopUserBean {
    @Id(autoincrement = true)
    private Long _id;

    //昵称
    private String name;

    //头像：drawable资源id的文本或者图片路径
    private String image;

    @Generated(hash = 851862325)
    public ShopUserBean(Long _id, String name, String image) {
        this._id = _id;
        this.name = name;
        this.image = image;
    }

    @Generated(hash = 1112863017)
    public ShopUserBean() {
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
}
