/*
 * Read-only singleton access to the Alipay role table. The list, the id lookup and the random pick
 * are all built on one DAO getter.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.ZfbShopUserBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;

import java.util.List;
import java.util.Random;

/**
 * 支付宝角色。Every call reads the stored rows, so roles added or edited anywhere show.
 */
public class ZfbShopUserModel {
    private static ZfbShopUserModel instance = null;

    private ZfbShopUserModel() {
    }

    public static ZfbShopUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbShopUserModel.class) {
                if (instance == null) {
                    instance = new ZfbShopUserModel();
                }
            }
        }
        return instance;
    }

    /**
     * Taken from the session on every call instead of stored in a field.
     */
    private ZfbShopUserBeanDao getDao() {
        return BaseActivity.getDaoInstant().getZfbShopUserBeanDao();
    }

    public List<ZfbShopUserBean> GetDatas() {
        return getDao().loadAll();
    }

    /**
     * null when there is no role.
     */
    public ZfbShopUserBean getRandomUser() {
        // Draws uniformly from a fresh read, e.g. 4 roles give an index from 0 to 3. The empty
        // check must come first because Random.nextInt(0) throws.
        List<ZfbShopUserBean> datas = GetDatas();
        if (datas.size() == 0) {
            return null;
        }
        return datas.get(new Random().nextInt(datas.size()));
    }

    /**
     * null when no role has this id.
     */
    public ZfbShopUserBean GetDataByID(Long id) {
        return getDao().load(id);
    }
}
