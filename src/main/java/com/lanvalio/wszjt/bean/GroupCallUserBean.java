package com.lanvalio.wszjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.GroupCallUserBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class GroupCallUserBean {
    @Id(autoincrement = true)
    private Long _id;

    @ToOne(joinProperty = "Uid")
    private ShopUserBean userBean;

    //用户
    private Long Uid;

    //是否通话中 0是没人接受呼叫   1是正在等待对方确认 2是对方确定加入通话
    private int calls_tate;


    @Generated(hash = 1313624277)
    public GroupCallUserBean(Long _id, Long Uid, int calls_tate) {
        this._id = _id;
        this.Uid = Uid;
        this.calls_tate = calls_tate;
    }

    @Generated(hash = 1001298763)
    public GroupCallUserBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUid() {
        return Uid;
    }

    public void setUid(Long Uid) {
        this.Uid = Uid;
    }

    public int getCalls_tate() {
        return calls_tate;
    }

    public void setCalls_tate(int calls_tate) {
        this.calls_tate = calls_tate;
    }

    @Generated(hash = 386784768)
    private transient Long userBean__resolvedKey;
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 164927640)
    public ShopUserBean getUserBean() {
        Long __key = this.Uid;
        if (userBean__resolvedKey == null || !userBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
            ShopUserBean userBeanNew = targetDao.load(__key);
            synchronized (this) {
                userBean = userBeanNew;
                userBean__resolvedKey = __key;
            }
        }
        return userBean;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1470564978)
    public void setUserBean(@NotNull ShopUserBean userBean) {
        if (userBean == null) {
            throw new DaoException(
                    "To-one property 'Uid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.userBean = userBean;
            Uid = userBean.get_id();
            userBean__resolvedKey = Uid;
        }
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1722235110)
    private transient GroupCallUserBeanDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1156699231)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGroupCallUserBeanDao() : null;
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
}
