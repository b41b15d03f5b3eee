/*
 * Exercises the data layer under Robolectric: message order after drags in the two set screens,
 * newest-first change records, month grouping of bills and transaction records, and a database
 * upgrade that must keep existing rows. seed runs before each test and launches the splash screen,
 * so the shared DaoSession exists. Tests then write rows through the models or DAOs and read them
 * back through the same screens or models the app uses. The drag test needs each screen's
 * RecyclerView laid out before view holders can be found, and the main looper idled after every
 * move so the new order is stored.
 */
package com.lanvalio.wszjt.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.greendao.gen.DaoSession;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.*;
import com.lanvalio.wszjt.dao.MyOpenHelper;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.*;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxAloneSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataOrderTest {
    /**
     * Splash activity kept as the Context handed to every model's getInstance call.
     */
    private Activity ctx;
    /**
     * Session returned by BaseActivity.getDaoInstant, used to insert rows directly and, in the
     * upgrade test, to reach the raw SQLiteDatabase.
     */
    private DaoSession s;

    @Before
    public void seed() {
        // Launching the splash screen first is what lets getDaoInstant return a usable session on
        // the next line.
        ctx = Robolectric.buildActivity(SplashActivity.class).setup().get();
        s = BaseActivity.getDaoInstant();
    }

    @Test
    public void draggedMessagesKeepTheirPlaceInTheSetScreens() throws Exception {
        // Four alone and four group messages are added in the order a, b, c, d, so both screens
        // start as [a, b, c, d].
        for (String t : new String[]{"a", "b", "c", "d"}) {
            MsgAloneModel.getInstance(ctx).addAloneMsg(1, "[文本]", t);
            MsgGroupModel.getInstance(ctx).addMsgGroupBean(new MsgGroupBean(null, 1, "[文本]", t, null, null));
        }
        // The same drags run on both screens, each of which reads its own table.
        for (Class<? extends Activity> screen : Arrays.asList(WxAloneSetActivity.class, WxGroupSetActivity.class)) {
            Activity set = Robolectric.buildActivity(screen).setup().get();
            // d up to the top, then b down one: each step is the neighbour swap a drag makes
            drag(set, 3, 2);
            drag(set, 2, 1);
            drag(set, 1, 0);
            drag(set, 2, 3);
            assertEquals("[d, a, c, b]", texts(set));
            // A freshly built screen reloads from the database, so this second check proves the
            // order was written, not only kept in the adapter.
            assertEquals("[d, a, c, b]", texts(Robolectric.buildActivity(screen).setup().get()));
        }
    }

    /**
     * Calls the ItemTouchHelper callback's onMove directly as one neighbour swap. mCallback is
     * private, so it is read by reflection from item decoration 0, which is where this expects the
     * screen's ItemTouchHelper to sit.
     */
    private static void drag(Activity set, int from, int to) throws Exception {
        RecyclerView rv = set.findViewById(R.id.lv_dialogue);
        // Without a measure and layout pass the RecyclerView has no bound children, and
        // findViewHolderForAdapterPosition returns null; a height of 5000 leaves room for all four
        // rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ((ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(0))).onMove(rv,
                rv.findViewHolderForAdapterPosition(from), rv.findViewHolderForAdapterPosition(to));
        // Runs whatever the move posted to the main thread, so the next drag and the reload see
        // the stored order.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the adapter's data into a string such as "[d, a, c, b]"; the list holds MsgAloneBean
     * on one screen and MsgGroupBean on the other.
     */
    private static String texts(Activity set) {
        List<String> texts = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) set.findViewById(R.id.lv_dialogue)).getAdapter()).getData()) {
            texts.add(o instanceof MsgAloneBean ? ((MsgAloneBean) o).getText() : ((MsgGroupBean) o).getText());
        }
        return texts.toString();
    }

    /**
     * Times come in two forms: a full date with a year, and a month-day form with no year.
     */
    @Test
    public void changeDetailsNewestFirstInBothTimeForms() {
        WxChangeListModel m = WxChangeListModel.getInstance(ctx);
        m.Addbean(new WxChangeBean(null, "2000-05-01 10:00:00", "旧", false, "1.00"));
        m.Addbean(new WxChangeBean(null, "1月1日 00:00", "今年", true, "2.00"));
        m.Addbean(new WxChangeBean(null, "2001-01-01 00:00:00", "中", true, "3.00"));
        m.Addbean(new WxChangeBean(null, "2001-01-01 00:00:00", "中2", true, "4.00"));
        List<String> titles = new ArrayList<>();
        for (WxChangeBean b : m.getRepleceBydateDatas()) {
            titles.add(b.getTitle());
        }
        // The month-day entry is expected first, so it counts as newer than the 2001 rows. The two
        // equal 2001 times keep their insertion order (中 before 中2), and the 2000 row comes last.
        assertEquals("[今年, 中, 中2, 旧]", titles.toString());
    }

    /**
     * March: +100.00 counts as income and -20.00 as outgoing, while the closed -30.00 row and the
     * unsigned 1.00 row are listed but add to neither total.
     */
    @Test
    public void billsGroupByMonthWithTotals() {
        for (ZfbBillBean b : new ZfbBillBean[]{
                new ZfbBillBean(null, "1", "工资", "2024-03-05 10:00", 0, "交易成功", "+100.00"),
                new ZfbBillBean(null, "1", "退款", "2024-02-10 09:00", 5, "交易成功", "-15.50"),
                new ZfbBillBean(null, "1", "超市", "2024-03-06 12:00", 2, "交易关闭", "-30.00"),
                new ZfbBillBean(null, "1", "转账", "2024-03-01 08:00", 3, null, "-20.00"),
                new ZfbBillBean(null, "1", "余额宝", "2024-03-02 08:00", 1, null, "1.00")}) {
            s.getZfbBillBeanDao().insert(b);
        }
        List<ZfbBillListAdapterBean> months = ZfbBillModel.getInstance(ctx).getPreviewDatas();
        // Two month groups, newest month first.
        assertEquals(2, months.size());
        // Label, income 100.0, outgoing 20.0 and four rows, because the closed and unsigned rows
        // are still listed.
        assertEquals("2024年3月 100.0 20.0 4", month(months.get(0)));
        assertEquals("2024年2月 0.0 15.5 1", month(months.get(1)));
        // Rows within a month are newest first: the 03-06 row comes first and the 03-01 row is at
        // index 3.
        assertEquals("超市", months.get(0).getDatas().get(0).getDeal_title());
        assertEquals("转账", months.get(0).getDatas().get(3).getDeal_title());

        for (TransactionRecordBean r : new TransactionRecordBean[]{
                new TransactionRecordBean(null, "1", false, "2024-02-03 10:00", "超市", "-12.30", null),
                new TransactionRecordBean(null, "1", true, "2024-03-01 10:00", "红包", "+8.00", null),
                new TransactionRecordBean(null, "1", false, "2024-03-02 10:00", "转账", "-2.50", null)}) {
            s.getTransactionRecordBeanDao().insert(r);
        }
        List<String> rows = new ArrayList<>();
        // The transaction preview is one flat list in which title rows (is_title) carry month
        // totals and the rows after them are that month's records.
        for (WxPaylistAdapterBean row : WxTransactionRecordModel.getInstance(ctx).getPreviewDatas()) {
            rows.add(row.isIs_title() ? row.get_time() + " " + row.get_add() + " " + row.get_rdu() : row.getRecord().getTitle());
        }
        // The March title shows +8.00 as income and 2.50 as outgoing, followed by its records
        // newest first; February follows with 12.3 outgoing.
        assertEquals("[2024年3月 8.0 2.5, 转账, 红包, 2024年2月 0.0 12.3, 超市]", rows.toString());
    }

    /**
     * Formats a month group as label, income, outgoing and row count, e.g. "2024年2月 0.0 15.5 1".
     */
    private static String month(ZfbBillListAdapterBean m) {
        return m.get_time() + " " + m.get_add() + " " + m.get_rdu() + " " + m.getDatas().size();
    }

    /**
     * Sets up old-style data (a group-message table with the old columns and one row, a moment
     * with an image and a user, shop user 1 deleted), runs the upgrade from version 1 to 2, then
     * checks every table still reads back.
     */
    @Test
    public void upgradeKeepsRowsOfEveryTable() {
        SQLiteDatabase db = (SQLiteDatabase) s.getDatabase().getRawDatabase();
        // a group-message table from before the order and hasread columns
        db.execSQL("DROP TABLE MSG_GROUP_BEAN");
        db.execSQL("CREATE TABLE MSG_GROUP_BEAN (_id INTEGER PRIMARY KEY AUTOINCREMENT, NUM INTEGER NOT NULL,"
                + " MOLD TEXT, TEXT TEXT, UID INTEGER, OTHER TEXT)");
        db.execSQL("INSERT INTO MSG_GROUP_BEAN (NUM, MOLD, TEXT) VALUES (?, ?, ?)", new Object[]{1, "[文本]", "旧消息"});
        s.getWxMomentBeanDao().insert(new WxMomentBean(null, 2L, "今天", null, null, Arrays.asList("/a.png"), null, null));
        // Deleting shop user 1 before the upgrade lets the test check at 148 that the upgrade does
        // not bring the row back.
        SQLdaoManager.deleteShopUser(1L);

        // The upgrade runs on the same raw database the session uses.
        new MyOpenHelper(ctx, "user_shop.db", null).onUpgrade(db, 1, 2);
        // Clearing the session drops its cached entities, so the queries below read the upgraded
        // tables.
        s.clear();
        // 59 shop users are expected after the upgrade, with user 1 still absent.
        assertEquals(59, SQLdaoManager.queryAllShopUser().size());
        assertNull(SQLdaoManager.queryShopUserById(1L));
        assertEquals(11, ZfbShopUserModel.getInstance(ctx).GetDatas().size());
        assertEquals(2, SQLdaoManager.queryAllBankCardBean().size());
        WxMomentBean moment = WxMomentModel.getInstance(ctx).GetDatas().get(0);
        assertEquals(Arrays.asList("/a.png"), moment.getWm_images());
        assertEquals(Long.valueOf(2), moment.getUser().get_id());
        MsgGroupBean old = SQLdaoManager.queryAllMsgGroupBean().get(0);
        // The old group row keeps its text and reads order 0, the value the upgraded schema gives
        // rows that had no order column.
        assertEquals("旧消息 0", old.getText() + " " + old.getOrder());
        MsgGroupModel.getInstance(ctx).addMsgGroupBean(new MsgGroupBean(null, 1, "[文本]", "新", null, null));
        // Adding a row after the upgrade must work with the new columns, leaving the old row and
        // the new one.
        assertEquals(2, SQLdaoManager.queryAllMsgGroupBean().size());
    }
}
