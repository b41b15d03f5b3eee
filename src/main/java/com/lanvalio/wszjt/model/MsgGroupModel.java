/*
 * Reads and writes group chat messages by their row id, and resolves a message's sender. Every
 * getter loads the row anew, and the sender lookup goes from the message's uid to the role table
 * through SQLdaoManager.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.MsgGroupBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;

/**
 * 微信群聊的消息，按id读写
 */
public class MsgGroupModel {
    private static MsgGroupModel instance = null;

    private MsgGroupModel() {
    }

    /**
     * The context argument is not used.
     */
    public static MsgGroupModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgGroupModel.class) {
                if (instance == null) {
                    instance = new MsgGroupModel();
                }
            }
        }
        return instance;
    }

    private MsgGroupBeanDao getDao() {
        return BaseActivity.getDaoInstant().getMsgGroupBeanDao();
    }

    public MsgGroupBean getMsgBeanById(Long id) {
        return getDao().load(id);
    }

    /**
     * The sender's role; null for a message without sender (system notice, time).
     */
    public ShopUserBean getMsgSendUserById(Long id) {
        // Makes two loads, first the message by id and then the role by its uid; the message id
        // itself must exist.
        return SQLdaoManager.queryShopUserById(getMsgBeanById(id).getUid());
    }

    public String getMsgStringById(Long id) {
        return getMsgBeanById(id).getText();
    }

    public String getMsgOtherStringById(Long id) {
        return getMsgBeanById(id).getOther();
    }

    public boolean getHasReadById(Long id) {
        return getMsgBeanById(id).getHasread();
    }

    /**
     * Writes the whole bean, which may be a new object carrying an existing id, over that row.
     */
    public void updata(MsgGroupBean bean) {
        getDao().update(bean);
    }

    /**
     * Adds a new row; existing messages go through updata instead.
     */
    public void addMsgGroupBean(MsgGroupBean bean) {
        getDao().insert(bean);
    }
}
