/*
 * Assembles a WeChat group chat's settings and members for the chat screens. getGroupInfo builds a
 * fresh GroupInfo from the stored preferences plus every member row. getShopUserList turns member
 * rows into their roles through SQLdaoManager. The random pick and the size check both build on
 * that role list, so all of them reflect the current rows.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.greendao.gen.GroupUserBeanDao;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.GroupInfo;
import com.lanvalio.wszjt.bean.GroupUserBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * 微信群聊的信息：设置存在SharedPreferences（SPUtil），成员存在GroupUserBean表
 */
public class GroupInfoModel {
    private static GroupInfoModel instance = null;
    private Context context;

    private GroupInfoModel(Context context) {
        this.context = context;
    }

    /**
     * Each call hands over the context the preferences are read with.
     */
    public static GroupInfoModel getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupInfoModel.class) {
                if (instance == null) {
                    instance = new GroupInfoModel(context);
                }
            }
        }
        // Without this line, the first caller's context would be kept for good.
        instance.context = context;
        return instance;
    }

    private GroupUserBeanDao getDao() {
        return BaseActivity.getDaoInstant().getGroupUserBeanDao();
    }

    /**
     * Read anew on each call. SP keys: group_chat_name (default "群聊"), group_chat_num (3),
     * group_chat_no_tip (false), group_chat_show_name (true), group_chat_b (background path, "").
     */
    public GroupInfo getGroupInfo() {
        GroupInfo info = new GroupInfo();
        info.setName((String) SPUtil.get(context, "group_chat_name", "群聊"));
        info.setPeople_num((int) SPUtil.get(context, "group_chat_num", 3));
        info.setMian_da_rao((boolean) SPUtil.get(context, "group_chat_no_tip", false));
        info.setIs_show_name((boolean) SPUtil.get(context, "group_chat_show_name", true));
        info.setChat_background_path((String) SPUtil.get(context, "group_chat_b", ""));
        info.setUsers(getDao().loadAll());
        return info;
    }

    /**
     * The members' roles. The one whose id is stored under "person_group" (me) comes first, the
     * others follow in the order they were added. Members whose role was deleted are left out.
     */
    public List<ShopUserBean> getShopUserList() {
        // Example: members with ids 4, 7 and 9, with 7 stored under person_group, give roles in
        // the order 7, 4, 9.
        Long myId = (Long) SPUtil.get(context, "person_group", -1L);
        List<ShopUserBean> users = new ArrayList<>();
        for (GroupUserBean groupUser : getDao().loadAll()) {
            // One lookup per member row; a row whose role id finds nothing yields null and is
            // skipped below.
            ShopUserBean user = SQLdaoManager.queryShopUserById(groupUser.getUid());
            if (user != null) {
                if (Objects.equals(user.get_id(), myId)) {
                    users.add(0, user);
                } else {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /**
     * null when the group has no member.
     */
    public ShopUserBean getRandomGroupUser() {
        List<ShopUserBean> users = getShopUserList();
        if (users.size() == 0) {
            return null;
        }
        // nextInt(size) picks an index from 0 to size-1, each with equal chance.
        return users.get(new Random().nextInt(users.size()));
    }

    /**
     * A group chat needs at least three members.
     */
    public boolean isUserEnough() {
        // Counts roles that still exist, not member rows.
        return getShopUserList().size() >= 3;
    }

    public void removeGroupUser(long uid) {
        // Removes every member row with this uid in one transaction, so a role added twice is
        // removed entirely; when no row matches, nothing changes.
        getDao().deleteInTx(getDao().queryBuilder().where(GroupUserBeanDao.Properties.Uid.eq(uid)).list());
    }
}
