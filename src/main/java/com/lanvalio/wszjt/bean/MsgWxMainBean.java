package com.lanvalio.wszjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.MsgWxMainBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

/*
消息列表展示的数据实体类
*/
@Entity
public class MsgWxMainBean {
    @Id(autoincrement = true)
    private Long _id;

    //消息种类 0好友（个人）  1群聊  2公众号 3多设备
    private int msg_type;

    //会话头像的地址
    private String msg_icon;

    //消息所属人
    @ToOne(joinProperty = "uid")
    private ShopUserBean msg_senduer;
    //消息所属人的uid
    private Long uid;

    //会话标题
    private String msg_name;

    //最后一条消息内容
    private String msg_text;

    //最后一条消息时间
    private String msg_sendtime;

    //消息数量
    private int msg_num;

    @Generated(hash = 710599015)
    public MsgWxMainBean(Long _id, int msg_type, String msg_icon, Long uid,
                         String msg_name, String msg_text, String msg_sendtime, int msg_num) {
        this._id = _id;
        this.msg_type = msg_type;
        this.msg_icon = msg_icon;
        this.uid = uid;
        this.msg_name = msg_name;
        this.msg_text = msg_text;
        this.msg_sendtime = msg_sendtime;
        this.msg_num = msg_num;
    }

    @Generated(hash = 1394471677)
    public MsgWxMainBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_icon() {
        return msg_icon;
    }

    public void setMsg_icon(String msg_icon) {
        this.msg_icon = msg_icon;
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getMsg_name() {
        return msg_name;
    }

    public void setMsg_name(String msg_name) {
        this.msg_name = msg_name;
    }

    public String getMsg_sendtime() {
        return msg_sendtime;
    }

    public void setMsg_sendtime(String msg_sendtime) {
        this.msg_sendtime = msg_sendtime;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }


    @Generated(hash = 646505638)
    private transient Long msg_senduer__resolvedKey;

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1191609327)
    public ShopUserBean getMsg_senduer() {
        Long __key = this.uid;
        if (msg_senduer__resolvedKey == null
                || !msg_senduer__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
            ShopUserBean msg_senduerNew = targetDao.load(__key);
            synchronized (this) {
                msg_senduer = msg_senduerNew;
                msg_senduer__resolvedKey = __key;
            }
        }
        return msg_senduer;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 540712823)
    public void setMsg_senduer(@NotNull ShopUserBean msg_senduer) {
        if (msg_senduer == null) {
            throw new DaoException(
                    "To-one property 'uid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.msg_senduer = msg_senduer;
            uid = msg_senduer.get_id();
            msg_senduer__resolvedKey = uid;
        }
    }




    /**
     * Used to resolve relations
     */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    @Generated(hash = 465856530)
    private transient MsgWxMainBeanDao myDao;

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 2007455625)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMsgWxMainBeanDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    
    public String getMsg_text() {
        return this.msg_text;
    }

    
    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }


}
