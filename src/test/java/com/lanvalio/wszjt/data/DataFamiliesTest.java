/*
 * Checks each data family against its greenDAO tables: roles and cards, chat messages and group
 * members, WeChat page lists, and money records. Before each test SplashActivity is started, which
 * seeds the database, and the shared DaoSession and the seeded role list are kept in fields. Reads
 * that follow writes call s.clear() or detachAll first, so values come from the table rather than
 * from the session's identity cache. The crud helper runs one insert, update, reload and delete
 * round trip for the simpler tables, with others giving the number of rows that must remain.
 */
package com.lanvalio.wszjt.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.greendao.gen.DaoSession;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.*;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.*;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DataFamiliesTest {
    private Context ctx;
    private DaoSession s;
    private List<ShopUserBean> roles;

    @Before
    public void seed() {
        // The started splash activity also serves as the context for the model singletons.
        ctx = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is the session the models use too, so clearing it affects what they read.
        s = BaseActivity.getDaoInstant();
        roles = SQLdaoManager.queryAllShopUser();
    }

    @Test
    public void rolesAndCards() {
        ShopUserModel m = ShopUserModel.getInstanse(ctx);
        // Seeding leaves exactly 60 roles; the count is checked again after a role is added and
        // deleted.
        assertEquals(60, roles.size());
        ShopUserBean u = new ShopUserBean(null, "新角色", "/a.png");
        m.Addbean(u);
        m.Updata(new ShopUserBean(u.get_id(), "改名", "/b.png"));
        // Clearing drops cached entities, so the following read shows the stored name and not the
        // object still held in memory.
        s.clear();
        assertEquals("改名", m.getUserById(u.get_id()).getName());
        m.DeleatBeanById(u.get_id());
        assertNull(m.getUserById(u.get_id()));
        // A null id gives null instead of an exception.
        assertNull(SQLdaoManager.queryShopUserById(null));
        assertEquals(60, m.getShop_user_data().size());

        ZfbShopUserModel z = ZfbShopUserModel.getInstance(ctx);
        assertEquals(11, z.GetDatas().size());
        // Eleven rows are seeded for this table, so crud expects 11 others to remain.
        crud(s.getZfbShopUserBeanDao(), new ZfbShopUserBean(null, "张三", "1", 0, "13800000000", "张三", true),
                b -> b.setLevel(3), ZfbShopUserBean::getLevel, 3, 11);

        BankCardModel c = BankCardModel.getInstance(ctx);
        BankCardBean card = new BankCardBean(null, "1", "工商银行", "1234", null);
        c.addNewMsg(card);
        // Two cards are seeded, so the new card is the third and sits at index 2 below.
        assertEquals(3, c.getDatas().size());
        c.updata(new BankCardBean(card.get_id(), "1", "工商银行", "4321", "主卡"));
        s.clear();
        assertEquals("4321", SQLdaoManager.queryAllBankCardBean().get(2).getLast4());
        // The label is the bank name followed by the last four digits in parentheses.
        assertEquals("工商银行(4321)", c.getBankCardInfo(card.get_id()));
        c.deleteMsgById(card.get_id());
        assertEquals(2, SQLdaoManager.queryAllBankCardBean().size());
        assertNull(c.getCardById(card.get_id()));
    }

    @Test
    public void chatMessagesAndGroupMembers() {
        MsgAloneModel a = MsgAloneModel.getInstance(ctx);
        a.addAloneMsg(1, "[文本]", "你好");
        // The four-argument overload also stores an extra string, read back by
        // getMsgOtherStringById.
        a.addAloneMsg(2, "[名片]", "id", "wx01");
        List<MsgAloneBean> alone = SQLdaoManager.queryAllMsgAloneBean();
        Long id = alone.get(0).get_id();
        a.updata(id, 3, "[语音]", "5");
        s.clear();
        assertEquals("[语音]5", a.getMsgModById(id) + a.getMsgStringById(id));
        assertEquals("wx01", a.getMsgOtherStringById(alone.get(1).get_id()));
        // The row was never given a read flag explicitly, yet getHasReadById reports true.
        assertTrue(a.getHasReadById(id));
        SQLdaoManager.deleteMsgAloneBean(id);
        assertEquals(1, SQLdaoManager.queryAllMsgAloneBean().size());
        SQLdaoManager.deleteAllAloneMsgBean();
        assertTrue(SQLdaoManager.queryAllMsgAloneBean().isEmpty());

        MsgGroupModel g = MsgGroupModel.getInstance(ctx);
        Long uid = roles.get(4).get_id();
        g.addMsgGroupBean(new MsgGroupBean(null, 1, "[文本]", "大家好", uid, null));
        // This row has no sender and an explicit false read flag, so its sender lookup gives null
        // and its read check false.
        g.addMsgGroupBean(new MsgGroupBean(null, 1, "[系统提示]", "通知", null, false, "0", 0));
        List<MsgGroupBean> group = SQLdaoManager.queryAllMsgGroupBean();
        Long gid = group.get(0).get_id();
        g.updata(new MsgGroupBean(gid, 1, "[文本]", "改了", uid, "x"));
        s.clear();
        assertEquals("改了x", g.getMsgStringById(gid) + g.getMsgOtherStringById(gid));
        assertEquals(roles.get(4).getName(), g.getMsgSendUserById(gid).getName());
        assertNull(g.getMsgSendUserById(group.get(1).get_id()));
        assertFalse(g.getHasReadById(group.get(1).get_id()));
        SQLdaoManager.deleteMsgGroupBean(gid);
        assertEquals(1, SQLdaoManager.queryAllMsgGroupBean().size());
        SQLdaoManager.deleteAllGroupMsgBean();
        assertTrue(SQLdaoManager.queryAllMsgGroupBean().isEmpty());

        GroupInfoModel info = GroupInfoModel.getInstance(ctx);
        for (int i = 0; i < 3; i++) {
            // Three group users are inserted directly; isUserEnough is true with three and false
            // once one is removed.
            SQLdaoManager.insert(new GroupUserBean(null, roles.get(i).get_id()));
        }
        assertTrue(info.isUserEnough());
        info.removeGroupUser(roles.get(1).get_id());
        assertFalse(info.isUserEnough());
        // Removing role 1 shifts role 2 up to index 1 in the member list.
        assertEquals(roles.get(2).getName(), info.getShopUserList().get(1).getName());
    }

    @Test
    public void wechatPagesResolveTheirRolesAndLists() {
        Long u1 = roles.get(1).get_id(), u2 = roles.get(2).get_id();
        // Each row refers to role u1 by id only, and after s.clear() every model list has to
        // resolve that id to the role.
        s.getMsgWxMainBeanDao().insert(new MsgWxMainBean(null, 0, null, u1, null, "在吗", "12:00", 2));
        s.getNewFriendBeanDao().insert(new NewFriendBean(null, u1, true, "我是"));
        s.getGroupCallUserBeanDao().insert(new GroupCallUserBean(null, u1, 1));
        s.getWxMomentBeanDao().insert(new WxMomentBean(null, u1, "今天", "1分钟前", null,
                Arrays.asList("/a.png", "/b.png"), "张三", new ArrayList<String>()));
        s.clear();
        MsgWxMainBean main = MsgWxMainModel.getInstance(ctx).getDatas().get(0);
        NewFriendBean friend = WxNewFriendModel.getInstance(ctx).GetDatas().get(0);
        WxMomentBean moment = WxMomentModel.getInstance(ctx).GetDatas().get(0);
        GroupCallUserModel call = GroupCallUserModel.getInstance(ctx);
        String name = roles.get(1).getName();
        assertEquals(name, main.getMsg_senduer().getName());
        assertEquals(name, friend.getUser().getName());
        assertEquals(name, moment.getUser().getName());
        assertEquals(name, call.getBaseShopList().get(0).getName());
        assertEquals(Arrays.asList("/a.png", "/b.png"), moment.getWm_images());
        assertTrue(moment.getWm_msgs().isEmpty());

        moment.setUid(u2);
        // Changing uid and updating makes the reloaded moment resolve role 2 instead.
        moment.update();
        s.clear();
        assertEquals(roles.get(2).getName(), WxMomentModel.getInstance(ctx).GetDatas().get(0).getUser().getName());
        // These entities were loaded through the session, so they delete themselves through their
        // own DAO.
        main.delete();
        friend.delete();
        moment.delete();
        call.DeleatBean(call.GetDatas().get(0));
        assertEquals(0, s.getMsgWxMainBeanDao().count() + s.getNewFriendBeanDao().count()
                + s.getWxMomentBeanDao().count() + s.getGroupCallUserBeanDao().count());
        assertTrue(call.GetDatas().isEmpty());
    }

    @Test
    public void moneyRecords() {
        WxChangeListModel m = WxChangeListModel.getInstance(ctx);
        WxChangeBean c = new WxChangeBean(null, "2024-01-02 10:00:00", "转账", true, "10.00");
        m.Addbean(c);
        m.Updata(new WxChangeBean(c.get_id(), c.getTime(), "红包", true, "8.00"));
        s.clear();
        assertEquals("红包8.00", m.GetDataByID(c.get_id()).getTitle() + m.GetDataByID(c.get_id()).getCharge());
        s.getWxChangeBeanDao().deleteByKey(c.get_id());
        // After its only row is deleted, the date-grouped list is empty.
        assertTrue(m.getRepleceBydateDatas().isEmpty());

        crud(s.getTransactionRecordBeanDao(), new TransactionRecordBean(null, "1", false, "2024-01-02 10:00", "转账", "5.00", null),
                b -> b.setIsget(true), TransactionRecordBean::getIsget, true, 0);
        crud(s.getWxPayBeanDao(), new WxPayBean(null, 36, "10:00", "2024-01-02 10:00", "20.00", "2024-01-03", "招商银行(1234)", null),
                b -> b.setP_str_c("备注"), WxPayBean::getP_str_c, "备注", 0);
        crud(s.getZfbBillBeanDao(), new ZfbBillBean(null, "1", "超市", "2024-01-02 10:00", 2, "交易成功", "-9.90"),
                b -> b.setDeal_state("交易关闭"), ZfbBillBean::getDeal_state, "交易关闭", 0);
        crud(s.getLooseChangeBeanDao(), new LooseChangeBean(null, 1, "2024-01-02", "提现", "3.00"),
                b -> b.setCharge_sum("4.00"), LooseChangeBean::getCharge_sum, "4.00", 0);
        // The user table starts empty, so a User with a null id is expected to get id 1; the
        // change step does nothing.
        crud(s.getUserDao(), new User(null), b -> { }, User::get_id, 1L, 0);
    }

    /**
     * Stores the bean, changes and updates it, reads the changed field back from the table, then deletes it.
     */
    private static <T> void crud(AbstractDao<T, Long> dao, T bean, Consumer<T> change,
                                 Function<T, Object> field, Object expected, long others) {
        // insert returns the new row id, which is used for every later load and delete.
        long id = dao.insert(bean);
        change.accept(bean);
        dao.update(bean);
        // Detaching forces the loads below to read from the table and not from cached entities.
        dao.detachAll();
        // The table holds the seeded others plus the one inserted row.
        assertEquals(others + 1, dao.loadAll().size());
        assertEquals(expected, field.apply(dao.load(id)));
        dao.deleteByKey(id);
        assertNull(dao.load(id));
        assertEquals(others, dao.count());
    }
}
