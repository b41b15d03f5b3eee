/*
 * Gives static shortcuts over the greenDAO session that BaseActivity holds, one small group per
 * stored kind: bank cards, Alipay roles, group members, WeChat and QQ roles, and one-to-one and
 * group messages. Each call fetches the session anew and passes straight through to that type's
 * DAO, so the session must be open before any of these is used.
 */
package com.lanvalio.wszjt.dao;

import com.greendao.gen.DaoSession;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.bean.GroupUserBean;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.bean.ZfbShopUserBean;

import java.util.List;

/**
 * 数据库操作，使用BaseActivity打开的会话
 */
public class SQLdaoManager {

    /**
     * Fetched on every call rather than cached, so calls always use whatever session BaseActivity
     * exposes at that moment.
     */
    private static DaoSession getSession() {
        return BaseActivity.getDaoInstant();
    }

    //银行卡
    public static List<BankCardBean> queryAllBankCardBean() {
        return getSession().getBankCardBeanDao().loadAll();
    }

    /**
     * Deletes by primary key; an id that matches no row changes nothing.
     */
    public static void deleteBankCard(Long id) {
        getSession().getBankCardBeanDao().deleteByKey(id);
    }

    /**
     * Adds a new row; a bean that is already stored goes through update, which writes over the row
     * with the bean's id.
     */
    public static void insert(BankCardBean bean) {
        getSession().getBankCardBeanDao().insert(bean);
    }

    public static void update(BankCardBean bean) {
        getSession().getBankCardBeanDao().update(bean);
    }

    //支付宝角色
    public static void insert(ZfbShopUserBean bean) {
        getSession().getZfbShopUserBeanDao().insert(bean);
    }

    //群聊成员
    public static void insert(GroupUserBean bean) {
        getSession().getGroupUserBeanDao().insert(bean);
    }

    //微信、QQ角色
    public static void insertShop(ShopUserBean bean) {
        getSession().getShopUserBeanDao().insert(bean);
    }

    public static List<ShopUserBean> queryAllShopUser() {
        return getSession().getShopUserBeanDao().loadAll();
    }

    /**
     * null for a null or unknown id.
     */
    public static ShopUserBean queryShopUserById(Long id) {
        return getSession().getShopUserBeanDao().load(id);
    }

    public static void deleteShopUser(Long id) {
        getSession().getShopUserBeanDao().deleteByKey(id);
    }

    //单聊消息
    public static List<MsgAloneBean> queryAllMsgAloneBean() {
        return getSession().getMsgAloneBeanDao().loadAll();
    }

    public static void deleteMsgAloneBean(Long id) {
        getSession().getMsgAloneBeanDao().deleteByKey(id);
    }

    /**
     * Removes every one-to-one message in the table at once, not just those of one chat.
     */
    public static void deleteAllAloneMsgBean() {
        getSession().getMsgAloneBeanDao().deleteAll();
    }

    //群聊消息
    public static List<MsgGroupBean> queryAllMsgGroupBean() {
        return getSession().getMsgGroupBeanDao().loadAll();
    }

    public static void deleteMsgGroupBean(Long id) {
        getSession().getMsgGroupBeanDao().deleteByKey(id);
    }

    public static void deleteAllGroupMsgBean() {
        getSession().getMsgGroupBeanDao().deleteAll();
    }
}
