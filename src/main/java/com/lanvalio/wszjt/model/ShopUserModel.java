/*
 * Singleton front for the WeChat/QQ role table. Reads, inserts and deletes go through
 * SQLdaoManager, while updates go straight to the DAO session. The list, the id lookup and the
 * random pick all rest on fresh reads.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;

import java.util.List;
import java.util.Random;

/**
 * 微信、QQ角色。Every call reads the stored rows, so roles added, edited or deleted anywhere show.
 */
public class ShopUserModel {
    private static ShopUserModel instance = null;

    private ShopUserModel() {
    }

    public static ShopUserModel getInstanse(Context context) {
        if (instance == null) {
            synchronized (ShopUserModel.class) {
                if (instance == null) {
                    instance = new ShopUserModel();
                }
            }
        }
        return instance;
    }

    public List<ShopUserBean> getShop_user_data() {
        return SQLdaoManager.queryAllShopUser();
    }

    /**
     * null when no role has this id.
     */
    public ShopUserBean getUserById(Long id) {
        return SQLdaoManager.queryShopUserById(id);
    }

    /**
     * null when there is no role.
     */
    public ShopUserBean getRandomUser() {
        // Picks one role uniformly from the rows read right now, e.g. with 3 roles nextInt(3)
        // yields index 0, 1 or 2. The size check must come first because Random.nextInt(0) throws.
        List<ShopUserBean> datas = getShop_user_data();
        if (datas.size() == 0) {
            return null;
        }
        return datas.get(new Random().nextInt(datas.size()));
    }

    /**
     * The DAO update matches the row by the bean's key, so the bean must already carry the id of a
     * stored role.
     */
    public void Updata(ShopUserBean bean) {
        BaseActivity.getDaoInstant().getShopUserBeanDao().update(bean);
    }

    public void Addbean(ShopUserBean bean) {
        SQLdaoManager.insertShop(bean);
    }

    public void DeleatBeanById(long id) {
        SQLdaoManager.deleteShopUser(id);
    }
}
