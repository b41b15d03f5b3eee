/*
 * Keeps one shared in-memory copy of the group voice call members stored through greenDAO. Both
 * readers refresh that copy from the table before use. Deleting removes the row from the table and
 * the same object from the copy, so the copy and the table stay in step between reads.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.GroupCallUserBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.GroupCallUserBean;
import com.lanvalio.wszjt.bean.ShopUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群语音通话的成员。GetDatas always returns the same list; it and getBaseShopList re-read the stored
 * rows into it, so a list a screen holds follows the rows.
 */
public class GroupCallUserModel {
    private static GroupCallUserModel instance = null;
    private final List<GroupCallUserBean> datas = new ArrayList<>();

    private GroupCallUserModel() {
    }

    /**
     * The context argument is not used.
     */
    public static GroupCallUserModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupCallUserModel.class) {
                if (instance == null) {
                    instance = new GroupCallUserModel();
                }
            }
        }
        return instance;
    }

    private GroupCallUserBeanDao getDao() {
        return BaseActivity.getDaoInstant().getGroupCallUserBeanDao();
    }

    private void initdata() {
        datas.clear();
        datas.addAll(getDao().loadAll());
    }

    public List<GroupCallUserBean> GetDatas() {
        initdata();
        return datas;
    }

    /**
     * The members' roles, in the same order as GetDatas.
     */
    public List<ShopUserBean> getBaseShopList() {
        initdata();
        List<ShopUserBean> users = new ArrayList<>();
        for (GroupCallUserBean bean : datas) {
            users.add(bean.getUserBean());
        }
        return users;
    }

    public void DeleatBean(GroupCallUserBean bean) {
        // remove matches by equals, so the in-memory copy only loses the bean if it is one taken
        // from that list.
        getDao().delete(bean);
        datas.remove(bean);
    }
}
