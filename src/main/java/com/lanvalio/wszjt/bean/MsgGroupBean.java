package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/*
 * 微信群聊的一条消息
 */
@Entity
public class MsgGroupBean {
    @Id(autoincrement = true)
    private Long _id;

    //聊天数据的类型
    private int num;

    //数据显示逻辑布局的类型
    private String mold;

    //文本内容
    private String text;

    //发送者的角色id，系统消息和时间为null
    private Long uid;

    //阅读状态
    private boolean hasread;

    //特殊信息 比如非正常类型下的状态详情
    private String other;

    //优先级，0时按_id排序
    private int order;

    @Generated(hash = 1311601312)
    public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, boolean hasread, String other, int order) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
        this.uid = uid;
        this.hasread = hasread;
        this.other = other;
        this.order = order;
    }

    @Generated(hash = 935272467)
    public MsgGroupBean() {
    }

    public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, String other) {
        this(_id, num, mold, text, uid, true, other, 0);
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMold() {
        return this.mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public boolean getHasread() {
        return this.hasread;
    }

    public void setHasread(boolean hasread) {
        this.hasread = hasread;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
