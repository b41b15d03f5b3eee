/*
 * Reads and writes one-to-one WeChat chat messages by their row id. Each getter loads the row anew
 * and returns one field. Each update overload loads the stored row, overwrites the named fields
 * and writes it back, so fields that are not named keep their stored values.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.MsgAloneBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgAloneBean;

/**
 * 微信单聊的消息，按id读写
 */
public class MsgAloneModel {
    private static MsgAloneModel instance = null;

    private MsgAloneModel() {
    }

    /**
     * The context argument is not used.
     */
    public static MsgAloneModel getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgAloneModel.class) {
                if (instance == null) {
                    instance = new MsgAloneModel();
                }
            }
        }
        return instance;
    }

    private MsgAloneBeanDao getDao() {
        return BaseActivity.getDaoInstant().getMsgAloneBeanDao();
    }

    public MsgAloneBean getMsgBeanById(Long id) {
        return getDao().load(id);
    }

    /**
     * Expects the id of a stored row, since a field of the loaded bean is read directly; the
     * getters below follow the same rule.
     */
    public String getMsgStringById(Long id) {
        return getMsgBeanById(id).getText();
    }

    public String getMsgOtherStringById(Long id) {
        return getMsgBeanById(id).getOtherString();
    }

    public boolean getHasReadById(Long id) {
        return getMsgBeanById(id).getHasread();
    }

    public String getMsgModById(Long id) {
        return getMsgBeanById(id).getMold();
    }

    /**
     * Writes the whole bean over the stored row with its id.
     */
    public void updata(MsgAloneBean bean) {
        // The update matches by the bean's id, so the bean must carry the id of a stored row.
        getDao().update(bean);
    }

    /**
     * The overloads below change only the given fields of the stored message.
     */
    public void updata(Long id, int num, String text) {
        // Loading first leaves fields such as the other string and the read state as stored, where
        // writing a fresh bean would reset them.
        MsgAloneBean bean = getMsgBeanById(id);
        bean.setNum(num);
        bean.setText(text);
        getDao().update(bean);
    }

    public void updata(Long id, int num, String mold, String text) {
        MsgAloneBean bean = getMsgBeanById(id);
        bean.setNum(num);
        bean.setMold(mold);
        bean.setText(text);
        getDao().update(bean);
    }

    public void updata(Long id, int num, String mold, String text, String other) {
        MsgAloneBean bean = getMsgBeanById(id);
        bean.setNum(num);
        bean.setMold(mold);
        bean.setText(text);
        bean.setOtherString(other);
        getDao().update(bean);
    }

    public void addMsgAloneBean(MsgAloneBean bean) {
        getDao().insert(bean);
    }

    public void addAloneMsg(int num, String mold, String text) {
        // Builds a new bean with a null first argument and inserts it as a new row.
        addMsgAloneBean(new MsgAloneBean(null, num, mold, text));
    }

    public void addAloneMsg(int num, String mold, String text, String other) {
        // Fills the remaining constructor arguments with the fixed values true, 1 and 0, alongside
        // other.
        addMsgAloneBean(new MsgAloneBean(null, num, mold, text, true, 1, other, 0));
    }
}
