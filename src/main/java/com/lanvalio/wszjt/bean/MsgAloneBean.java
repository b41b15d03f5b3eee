package com.lanvalio.wszjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MsgAloneBean {
    @Id(autoincrement = true)
    private Long _id;
    //聊天数据的类型
    private int num;
    //数据显示逻辑布局的类型
    private String mold;
    //文本内容
    private String text;

    //阅读状态
    private boolean hasread;

    //优先级，-1是永远置顶 0是优先级递减
    private int order;

    //特殊信息 比如非正常类型下的状态详情 JSONArray 数组数据结构
    private String otherString;
    private int msg_State;

    @Generated(hash = 1106438662)
    public MsgAloneBean(Long _id, int num, String mold, String text,
                        boolean hasread, int msg_State, String otherString, int order) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
        this.hasread = hasread;
        this.msg_State = msg_State;
        this.otherString = otherString;
        this.order = order;
    }

    @Generated(hash = 3124202)
    public MsgAloneBean() {
    }

    public MsgAloneBean(Long id, int num, String mold, String text, int msg_State) {
        this(id, num, mold, text, true, msg_State, null, 0);
    }

    public MsgAloneBean(Long id, int num, String mold, String text) {
        this(id, num, mold, text, true, 1, null, 0);
    }


    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getHasread() {
        return hasread;
    }

    public void setHasread(boolean hasread) {
        this.hasread = hasread;
    }

    public int getMsg_State() {
        return msg_State;
    }

    public void setMsg_State(int isOK) {
        this.msg_State = isOK;
    }

    public String getOtherString() {
        return otherString;
    }

    public void setOtherString(String otherString) {
        this.otherString = otherString;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
