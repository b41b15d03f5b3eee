/*
 * Singleton over the WeChat change-detail table. Single records are loaded, inserted and updated
 * by key through one DAO getter. The list view gets every record re-read and reordered by time
 * through BillTimeUtil.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.WxChangeBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxChangeBean;

import java.util.List;

/**
 * 微信零钱明细
 */
public class WxChangeListModel {
    private static WxChangeListModel instance = null;

    private WxChangeListModel() {
    }

    public static WxChangeListModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxChangeListModel.class) {
                if (instance == null) {
                    instance = new WxChangeListModel();
                }
            }
        }
        return instance;
    }

    /**
     * The DAO is fetched from the session on every call rather than kept in a field.
     */
    private WxChangeBeanDao getDao() {
        return BaseActivity.getDaoInstant().getWxChangeBeanDao();
    }

    /**
     * The DAO load returns null when no record has this id.
     */
    public WxChangeBean GetDataByID(Long id) {
        return getDao().load(id);
    }

    public void Updata(WxChangeBean bean) {
        getDao().update(bean);
    }

    public void Addbean(WxChangeBean bean) {
        getDao().insert(bean);
    }

    /**
     * All records, newest time first; records with the same time keep the order they were added
     * in.
     */
    public List<WxChangeBean> getRepleceBydateDatas() {
        List<WxChangeBean> datas = getDao().loadAll();
        BillTimeUtil.sortNewestFirst(datas, WxChangeBean::getTime);
        return datas;
    }
}
