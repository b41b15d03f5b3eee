/*
 * Each test fills a zfb or QQ set-up screen, taps its preview button and checks the screen that
 * starts. The checks cover names, amounts formatted with two decimals and thousands separators,
 * and extras such as a picked background path. Before every test, SplashActivity seeds the stored
 * data and a member record is set in DataModel, and afterwards the member is cleared. With that
 * record the previews open without the member gate; the last test clears it to see the gate.
 * preview() consumes the next started intent, so each call must follow exactly one start.
 */
package com.lanvalio.wszjt.zfbqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.qqactivity.QQCountSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbYuebaoSetActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoMemberBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Alipay and QQ shots: what each set-up screen passes is what its preview shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ZfbQQShotTest {

    @Before
    public void seedAndGiveMember() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MoMemberBean member = new MoMemberBean();
        // A member with over set to 0 keeps the gate dialog away in these tests; the last test
        // sets null and sees the gate.
        member.setOver(0);
        DataModel.getDefault().setVip(member);
    }

    @After
    public void takeMemberBack() {
        // Cleared so a member set here is not still set when a later test runs.
        DataModel.getDefault().setVip(null);
    }

    private static <T extends Activity> T start(Class<T> cls, long funId) {
        // The explicit intent names the class, and fun_id is the only extra the set-up screens get
        // here.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("fun_id", funId)).setup().get();
    }

    /** Taps button and builds the screen it started. */
    @SuppressWarnings("unchecked")
    private static Activity preview(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // Removes the intent from the queue. It is null, and the test fails, if the button started
        // nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Built with that same intent, so the preview receives every extra the set-up screen put
        // in it.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Picks a new gallery picture (the picker started for result answers its Uri); returns its file path. */
    private static String pickImage(Activity a) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.ll_setdata).performClick();
        // Inserts a real row into the media provider, so the Uri the picker returns can be
        // queried.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "shot.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The picker result carries the new row's Uri as its data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Reads the DATA column of that same row, the file path the screen is expected to pass on.
        try (Cursor c = a.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
        }
    }

    @Test
    public void zfbRedBag26SentAndTaken() throws Exception {
        Activity set = start(FunRedBagSetActivity.class, 26);
        type(set, R.id.et_rebag_change, "8.8");
        type(set, R.id.et_text, "节日快乐");
        // The switch is turned on before the preview, which then reports one taker.
        set.findViewById(R.id.sc_include_swithbar).performClick();
        Activity p = preview(set, R.id.bt_redbag_pre);
        assertEquals(text(set, R.id.tv_include_name), text(p, R.id.tv_sender_name));
        assertEquals(text(set, R.id.tv_getredbag_name), text(p, R.id.tv_geter_name));
        // The preview's time field carries the text of tv_group_set_name.
        assertEquals(text(set, R.id.tv_group_set_name), text(p, R.id.tv_geter_time));
        assertEquals("节日快乐", text(p, R.id.tv_sender_wish));
        // One taker, and the total 8.8 with two decimals.
        assertEquals("1人已领取，共8.80元", text(p, R.id.tv_geter_info));
    }

    @Test
    public void zfbCharge27() throws Exception {
        Activity set = start(ZfbChargeSetActivity.class, 27);
        type(set, R.id.et_charge, "1234.5");
        // 1234.5 gains a thousands separator and a second decimal.
        assertEquals("1,234.50", text(preview(set, R.id.bt_previews), R.id.tv_zfb_charge));
    }

    @Test
    public void zfbYuebao28() throws Exception {
        Activity set = start(ZfbYuebaoSetActivity.class, 28);
        String bg = pickImage(set);
        type(set, R.id.et_yuebao_allcharge, "20000");
        type(set, R.id.et_yuebao_leiji, "321.5");
        type(set, R.id.et_yuebao_wanyi, "0.6512");
        type(set, R.id.et_yuebao_7days, "2.3640");
        Activity p = preview(set, R.id.bt_previews);
        // The picked path reaches the preview as the yeb_bg extra.
        assertEquals(bg, p.getIntent().getStringExtra("yeb_bg"));
        assertEquals("20,000.00", text(p, R.id.tv_yeb_allcharge));
        assertEquals("321.50", text(p, R.id.tv_yeb_allget));
        // The per-ten-thousand figure keeps its four decimals; the 7-day figure keeps four and
        // gets a percent sign.
        assertEquals("0.6512", text(p, R.id.tv_yeb_wanget));
        assertEquals("2.3640%", text(p, R.id.tv_yeb_7days));
    }

    @Test
    public void zfbBillList29AddEditDeleteThenMonthTotals() throws Exception {
        Activity set = start(ZfbBillSetActivity.class, 29);
        type(set, R.id.et_bill_title, "工资");
        type(set, R.id.et_bill_charge, "10");
        // The first bill, 10, is saved with the default type.
        set.findViewById(R.id.bt_save).performClick();
        // Three taps on the type row change the bill type for the rows saved after.
        for (int i = 0; i < 3; i++) set.findViewById(R.id.ll_bill_type).performClick();
        type(set, R.id.et_bill_charge, "2.5");
        set.findViewById(R.id.bt_save).performClick();
        type(set, R.id.et_bill_charge, "7");
        set.findViewById(R.id.bt_save).performClick();
        ListView lv = set.findViewById(R.id.lv_bills);
        assertEquals(3, lv.getAdapter().getCount());
        // Deletes the third bill, 7.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.iv_item_wxmain_delete).performClick();
        // The item listener gets position 0 with no view, loads the first bill, and the button
        // switches to its edit label.
        lv.performItemClick(null, 0, 0);
        assertEquals("保存修改", text(set, R.id.bt_save));
        type(set, R.id.et_bill_charge, "20");
        // Replaces 10 with 20 instead of adding a bill.
        set.findViewById(R.id.bt_save).performClick();
        Activity p = preview(set, R.id.bt_previews);
        assertEquals("本月", text(p, R.id.tv_alltime));
        // Month totals are 2.50 spent, from the retyped bill, and 20.00 received, from the edited
        // one; the deleted 7 is in neither.
        assertEquals("支出 ¥2.50  收到 ¥20.00", text(p, R.id.tv_allinfo));
        View month = ((ListView) p.findViewById(R.id.list)).getAdapter().getView(0, null, null);
        // Both remaining bills fall in the current month's group.
        assertEquals(2, ((android.view.ViewGroup) month.findViewById(R.id.ll_zfbbill_bills)).getChildCount());
    }

    @Test
    public void zfbReceiveBill30() throws Exception {
        Activity set = start(ZfbTransactionBillSetActivity.class, 30);
        type(set, R.id.et_charge, "66");
        type(set, R.id.et_getmoneyreason, "饭钱");
        // Tapping the state row sets the success state shown below.
        set.findViewById(R.id.cl_deal_state).performClick();
        Activity p = preview(set, R.id.bt_previews);
        // contains is used because the preview adds text around the name.
        assertTrue(text(p, R.id.tv_username).contains(text(set, R.id.tv_include_name)));
        assertEquals("+66.00", text(p, R.id.tv_charge));
        assertEquals("饭钱", text(p, R.id.tv_get_resson));
        assertEquals("交易成功", text(p, R.id.tv_bill_state));
    }

    @Test
    public void zfbTransferBill41() throws Exception {
        // Same screen as fun_id 30, but with 41 and the right side checked, the amount is
        // negative, the reason has its default and the state differs.
        Activity set = start(ZfbTransactionBillSetActivity.class, 41);
        type(set, R.id.et_charge, "66");
        set.findViewById(R.id.rb_include_right).performClick();
        Activity p = preview(set, R.id.bt_previews);
        assertEquals("-66.00", text(p, R.id.tv_charge));
        assertEquals("转账", text(p, R.id.tv_get_resson));
        assertEquals("处理中", text(p, R.id.tv_bill_state));
    }

    @Test
    public void zfbMakeCash40() throws Exception {
        Activity set = start(ZfbMakeCashBillSetActivity.class, 40);
        set.findViewById(R.id.ll_card).performClick();
        // Index 1 needs at least two stored cards, which the seeding provides.
        BankCardBean card = BankCardModel.getInstance(set).getDatas().get(1);
        // Answers the card picker with that card's id.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bank_card_id", card.get_id()));
        type(set, R.id.et_name, "张三");
        type(set, R.id.et_charge, "1000");
        // With the switch on, the fee shown for 1000 is 1.00.
        set.findViewById(R.id.sc_include_swithbar).performClick();
        Activity p = preview(set, R.id.bt_previews);
        // Card name, then the last four digits in full-width brackets, then the typed name.
        assertEquals(card.getName() + "（" + card.getLast4() + "）张三", text(p, R.id.tv_bankcardinfo));
        assertEquals("1,000.00", text(p, R.id.tv_cash_charge));
        assertEquals("1.00", text(p, R.id.tv_needreducecharge));
        assertEquals(text(set, R.id.tv_maketime), text(p, R.id.tv_creattime));
        // The preview's receive time is the set screen's with the first five characters dropped.
        assertEquals(text(set, R.id.tv_gettime).substring(5), text(p, R.id.tv_gettime));
        assertEquals("提现", text(p, R.id.tv_deal_type));
    }

    /** Drags a wheel of the date picker down by one row, to the value before. */
    private static void wheelBack(View wheel) {
        // Treats the wheel as showing seven rows, so one row is a seventh of its height; dragging
        // down by that much moves to the previous value.
        float row = wheel.getHeight() / 7f;
        // Down, move and up at the same x, all with time 0; the move and up are one row lower.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10 + row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10 + row, 0));
    }

    @Test
    public void datePickerKeepsTheDayAcrossAYearAndAMonthChange() {
        Activity set = start(ZfbMakeCashBillSetActivity.class, 40);
        TextView time = set.findViewById(R.id.tv_maketime);
        // 31 March 2024, a day that February lacks.
        time.setText("2024-03-31 10:00");
        set.findViewById(R.id.ll_maketime).performClick();
        // Runs posted work so the picker dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year goes back to 2023, then the month back to February 2023, which has 28 days.
        wheelBack(picker.findViewById(R.id.year_pv));
        wheelBack(picker.findViewById(R.id.month_pv));
        picker.findViewById(R.id.tv_select).performClick();
        // The day is clamped to 28 and the time kept, so 2024-03-31 becomes 2023-02-28.
        assertEquals("2023-02-28 10:00", time.getText().toString());
    }

    @Test
    public void qqRedBag31Received() throws Exception {
        Activity set = start(FunRedBagSetActivity.class, 31);
        // Switches the set-up to the received case.
        set.findViewById(R.id.rb_redbag_get).performClick();
        type(set, R.id.et_rebag_change, "5");
        Activity p = preview(set, R.id.bt_redbag_pre);
        assertEquals(text(set, R.id.tv_include_name) + "的红包", text(p, R.id.tv_qq_sendname));
        // With no wish typed, the gognxifacai string resource shows.
        assertEquals(set.getString(R.string.gognxifacai), text(p, R.id.tv_qq_wish));
        // 5 is shown with two decimals and a unit.
        assertEquals("5.00元", text(p, R.id.tv_qq_charge));
        assertEquals(text(set, R.id.tv_getredbag_name), text(p, R.id.tv_qq_getname));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_qq_getter).getVisibility());
    }

    @Test
    public void qqCount32() throws Exception {
        Activity set = start(QQCountSetActivity.class, 32);
        String bg = pickImage(set);
        type(set, R.id.et_qqcount_charge, "88");
        type(set, R.id.et_qqcount_qqcoin, "12");
        Activity p = preview(set, R.id.bt_previews);
        assertEquals(bg, p.getIntent().getStringExtra("qqcount_bgpath"));
        assertEquals("88.00", text(p, R.id.tv_qqcount_charge));
        // The coin count is shown with a unit after it.
        assertEquals("12个", text(p, R.id.tv_qqcount_qqcoin));
    }

    @Test
    public void qqTransfer34() throws Exception {
        Activity set = start(WxQQTransferSetActivity.class, 34);
        type(set, R.id.et_transfer_charge, "100");
        type(set, R.id.et_other_name, "小明");
        Activity p = preview(set, R.id.bt_previews);
        // The typed name follows the transfer text; 100 gets a currency sign and two decimals.
        assertEquals("已转账给小明", text(p, R.id.tv_qq_transfer_state));
        assertEquals("¥100.00", text(p, R.id.tv_qq_transfer_charge));
    }

    @Test
    public void vipPreviewWithoutMemberIsGatedAndClosingLeaves() throws Exception {
        // Removes the member set by seedAndGiveMember.
        DataModel.getDefault().setVip(null);
        Activity set = start(QQCountSetActivity.class, 32);
        type(set, R.id.et_qqcount_charge, "88");
        // The preview still starts; the gate is a dialog on top of it.
        Activity p = preview(set, R.id.bt_previews);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // Dismissing the gate finishes the preview.
        gate.findViewById(R.id.iv_vipdialog_dis).performClick();
        assertTrue(p.isFinishing());
    }
}
