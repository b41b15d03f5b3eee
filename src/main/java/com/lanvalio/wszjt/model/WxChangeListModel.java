package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.WxChangeBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.WxChangeBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    private WxChangeBeanDao getDao() {
        return BaseActivity.getDaoInstant().getWxChangeBeanDao();
    }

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
     * in. The time text is read as yyyy-MM-dd HH:mm:ss, M月d日 HH:mm (this year) and the like.
     */
    public List<WxChangeBean> getRepleceBydateDatas() {
        List<WxChangeBean> datas = getDao().loadAll();
        final Map<WxChangeBean, Date> times = new HashMap<>();
        for (WxChangeBean bean : datas) {
            times.put(bean, BillTimeUtil.parse(bean.getTime()));
        }
        Collections.sort(datas, new Comparator<WxChangeBean>() {
            @Override
            public int compare(WxChangeBean o1, WxChangeBean o2) {
                return times.get(o2).compareTo(times.get(o1));
            }
        });
        return datas;
    }
}
