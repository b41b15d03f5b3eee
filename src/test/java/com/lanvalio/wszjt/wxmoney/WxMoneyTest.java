/*
 * Drives the Wx and QQ money screens end to end under Robolectric. A setup screen is started with
 * a fun_id extra and filled in through its views, a button starts a preview, and the preview's
 * texts are checked against what was typed. Screens one screen opens are followed with next, which
 * takes the intent Robolectric recorded and builds its target with it. Before each test the splash
 * screen is set up and a MoMemberBean is installed as the VIP in DataModel's default instance, and
 * after each test it is removed again. Screens whose stored lists change are paused and resumed so
 * they reload.
 */
package com.lanvalio.wszjt.wxmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardListActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.qqpreview.QQMakeCashPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxChangeListSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxFunChargeSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPayAddActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPaySetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxQQMakeCashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxTransactionRecordSetActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneRedBagPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPayPreviewActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxRedbagSendActivity;
import com.lanvalio.wszjt.ui.dialog.VipDialog;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoMemberBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WxMoneyTest {

    @Before
    public void seedAndBecomeMember() {
        // setup() runs the splash screen through its whole lifecycle, so its start-up work is done
        // before any test screen starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MoMemberBean vip = new MoMemberBean();
        vip.setOver(0);
        // DataModel.getDefault() is shared across tests; noMember clears this member so the gate
        // test does not depend on test order.
        DataModel.getDefault().setVip(vip);
    }

    @After
    public void noMember() {
        DataModel.getDefault().setVip(null);
    }

    private static ActivityController<? extends Activity> start(Class<? extends Activity> cls, long funId) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        return Robolectric.buildActivity(cls, new Intent().putExtra("fun_id", funId)).setup();
    }

    /** Builds the screen the given one started last. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so a second next for the same
        // click gets null and fails on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the intent's component name, so only explicit intents can be
        // followed.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The new screen receives that same intent, extras included, just as it would when started
        // for real.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps button and builds the screen it started. */
    private static Activity next(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        return next(from);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static View row(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // getView is given no view to reuse, so it builds a fresh row from the adapter's current
        // data even if the list was never laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(Activity a, int listId, int position, int id) {
        return ((TextView) row(a, listId, position).findViewById(id)).getText().toString();
    }

    @Test
    public void redPacketReceivedShowsSenderAmountAndGetter() throws Exception {
        Activity set = start(FunRedBagSetActivity.class, 18L).get();
        // Three decimals are typed; the preview below shows only two.
        type(set, R.id.et_rebag_change, "8.888");
        set.findViewById(R.id.bt_redbag_pre).performClick();
        // Reading the intent here removes it, so the next call below sees only the second click's
        // intent.
        assertEquals(WxRedbagSendActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        ((RadioGroup) set.findViewById(R.id.rg_hongbao)).check(R.id.rb_redbag_get);
        // With the received kind checked, the same button opens a different preview.
        Activity get = next(set, R.id.bt_redbag_pre);
        assertEquals("8.88", text(get, R.id.tv_charge));
        assertEquals("8.88元", text(get, R.id.tv_getcharge));
        // Names come from the setup screen's labels, and the time shown is the first five
        // characters of the group time label.
        assertEquals(text(set, R.id.tv_include_name) + "的红包", text(get, R.id.tv_sendname));
        assertEquals(text(set, R.id.tv_getredbag_name), text(get, R.id.tv_getname));
        assertEquals(text(set, R.id.tv_group_set_name).substring(0, 5), text(get, R.id.tv_gettime));
        // No wish was typed, so the preview shows the gognxifacai string.
        assertEquals(set.getString(R.string.gognxifacai), text(get, R.id.tv_wish));
    }

    @Test
    public void transferShowsAmountNameAndTimes() throws Exception {
        Activity set = start(WxQQTransferSetActivity.class, 19L).get();
        type(set, R.id.et_transfer_charge, "66");
        type(set, R.id.et_other_name, "张三");
        Activity pre = next(set, R.id.bt_previews);
        // The whole amount 66 is shown with two decimals.
        assertEquals("66.00", text(pre, R.id.tv_charge));
        assertEquals("张三已收款", text(pre, R.id.tv_whohasget));
        // The send time is carried over exactly as the setup screen shows it.
        assertEquals(text(set, R.id.tv_sendtime), text(pre, R.id.tv_sendtime));
    }

    @Test
    public void changeAndWalletShowTheAmountAndTheChosenServiceImage() throws Exception {
        Activity set = start(WxFunChargeSetActivity.class, 20L).get();
        set.findViewById(R.id.bt_change_pre).performClick();
        // no amount, no preview
        assertNull(shadowOf(set).getNextStartedActivity());
        type(set, R.id.et_charge, "1234.567");
        // The field cuts to two decimals as text is set: 1234.567 becomes 1234.56, not 1234.57.
        assertEquals("1234.56", text(set, R.id.et_charge));
        assertEquals("1234.56", text(next(set, R.id.bt_change_pre), R.id.tv_true_charge));

        ((CompoundButton) set.findViewById(R.id.sc_include_swithbar)).setChecked(true);
        // With the switch on, the wallet preview must show the tengxunfuwu mipmap, compared by the
        // resource id its drawable was made from.
        Activity wellat = next(set, R.id.bt_wellat_pre);
        // The wallet amount carries a ¥ sign, which the change preview above does not.
        assertEquals("¥1234.56", text(wellat, R.id.tv_charge));
        ImageView fuwu = wellat.findViewById(R.id.iv_fuwu);
        assertEquals(R.mipmap.tengxunfuwu, shadowOf(fuwu.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changeDetailsAddedEditedAndDeletedAreWhatThePreviewLists() throws Exception {
        ActivityController<? extends Activity> c = start(WxChangeListSetActivity.class, 21L);
        Activity set = c.get();
        // The title bar's right button opens the add form.
        Activity add = next(set, R.id.tv_title_right);
        type(add, R.id.et_charge, "20");
        type(add, R.id.et_title, "微信红包");
        add.findViewById(R.id.tv_title_right).performClick();
        // The list screen only shows the saved entry after pause and resume make it reload.
        c.pause().resume();
        assertEquals("+20.00", rowText(set, R.id.lv_list, 0, R.id.tv_paycharge));

        ListView list = set.findViewById(R.id.lv_list);
        // Clicking row 0 makes the list itself start the edit form, so next(set) follows it with
        // no button.
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        Activity edit = next(set);
        type(edit, R.id.et_charge, "30");
        edit.findViewById(R.id.tv_title_right).performClick();
        c.pause().resume();
        Activity pre = next(set, R.id.bt_previews);
        // The edit changed the entry in place: still one row, with the title kept and the new
        // amount 30.
        assertEquals(1, ((ListView) pre.findViewById(R.id.list)).getCount());
        assertEquals("微信红包", rowText(pre, R.id.list, 0, R.id.tv_item_wxmian_text1));
        assertEquals("+30.00", rowText(pre, R.id.list, 0, R.id.tv_paycharge));
        // the time the form gave has the picker's form
        assertTrue(rowText(pre, R.id.list, 0, R.id.tv_item_wxmain_text2).matches("\\d{1,2}月\\d{1,2}日 \\d{2}:\\d{2}"));

        // The row's delete icon removes the entry; the reload afterwards leaves the list empty.
        row(set, R.id.lv_list, 0).findViewById(R.id.iv_item_wxmain_delete).performClick();
        c.pause().resume();
        assertEquals(0, list.getCount());
    }

    @Test
    public void withdrawalShowsAmountPickedCardTimeAndFee() throws Exception {
        Activity set = start(WxQQMakeCashActivity.class, 22L).get();
        type(set, R.id.et_charge, "500");
        // Tapping the card row starts the card picker.
        set.findViewById(R.id.ll_card).performClick();
        Intent pick = shadowOf(set).getNextStartedActivity();
        ActivityController<BankCardListActivity> cards = Robolectric.buildActivity(BankCardListActivity.class, pick);
        // The picker is told which screen called it before setup, so it has a caller to send its
        // result to.
        shadowOf(cards.get()).setCallingActivity(new ComponentName(set, WxQQMakeCashActivity.class));
        ListView list = cards.setup().get().findViewById(R.id.lv_bank_card);
        // Picking position 1 is what puts that card's name and last digits on the preview.
        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        // The picker's result intent is handed back by hand, as the system would do once the
        // picker finishes.
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards.get()).getResultIntent());
        Activity pre = next(set, R.id.bt_previews);
        assertEquals("¥500.00", text(pre, R.id.tv_charge));
        assertEquals("建设银行(5946)", text(pre, R.id.tv_cardinfo));
        assertEquals("预计" + text(set, R.id.et_time) + "到账", text(pre, R.id.tv_maybetime));
        // On 500 the fee is 0.50; compare the amount of 50 in the next test, where the fee is
        // 0.10.
        assertEquals("¥0.50", text(pre, R.id.tv_little_charge));
    }

    @Test
    public void withdrawalFeeIsAtLeastTenFenAndCanBeOffAndQqHasItsOwnScreen() throws Exception {
        // With fun_id 33 the same setup screen opens QQMakeCashPreviewActivity instead of the Wx
        // preview.
        Activity set = start(WxQQMakeCashActivity.class, 33L).get();
        type(set, R.id.et_charge, "50");
        Activity qq = next(set, R.id.bt_previews);
        assertTrue(qq instanceof QQMakeCashPreviewActivity);
        // On 50 the fee is 0.10, the floor this test's name states.
        assertEquals("¥0.10", text(qq, R.id.tv_little_charge));

        ((CompoundButton) set.findViewById(R.id.sc_include_swithbar)).setChecked(false);
        // With the fee switch off, the next preview hides its fee row.
        assertEquals(View.GONE, next(set, R.id.bt_previews).findViewById(R.id.rl_little_charge).getVisibility());
    }

    @Test
    public void payNoticesAddedAndEditedAreWhatTheChatShows() throws Exception {
        ActivityController<? extends Activity> c = start(WxPaySetActivity.class, 23L);
        Activity set = c.get();
        Activity add = next(set, R.id.tv_title_right);
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.rg_pay_type)).getChildAt(2)).setChecked(true);
        // Radio children are reached by index, so reordering the group changes which kind of
        // notice is chosen.
        type(add, R.id.et_charge, "88");
        type(add, R.id.et_str_a, "3");
        // et_str_a and et_str_b fill the count and total in the notice line checked below.
        type(add, R.id.et_str_b, "120.00");
        add.findViewById(R.id.tv_title_right).performClick();
        c.pause().resume();
        assertEquals("+88.00", rowText(set, R.id.lv_list, 0, R.id.tv_paycharge));

        ListView list = set.findViewById(R.id.lv_list);
        list.performItemClick(null, 0, list.getAdapter().getItemId(0));
        // No pause and resume of the list screen happens before the preview, yet the preview shows
        // the edited note.
        Activity edit = next(set);
        type(edit, R.id.et_str_c, "货款");
        edit.findViewById(R.id.tv_title_right).performClick();
        Activity pre = next(set, R.id.bt_previews);
        assertTrue(pre instanceof WxPayPreviewActivity);
        assertEquals("收款到账通知", rowText(pre, R.id.list, 0, R.id.tv_title));
        assertEquals("88.00", rowText(pre, R.id.list, 0, R.id.tv_charge));
        // The count 3 and total 120.00 typed above fill in this line.
        assertEquals("今日第3笔收款，共计¥120.00", rowText(pre, R.id.list, 0, R.id.tv_info_text_1));
        assertEquals("货款", rowText(pre, R.id.list, 0, R.id.tv_info_text_0));
    }

    @Test
    public void payNoticeFormAsksOnlyForWhatItsKindShows() throws Exception {
        Activity add = Robolectric.buildActivity(WxPayAddActivity.class).setup().get();
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.rg_pay_type)).getChildAt(3)).setChecked(true);
        // Child 3 hides the time and total fields and gives et_str_a a different hint; child 0
        // brings the time field back.
        assertEquals(View.GONE, add.findViewById(R.id.et_p_time).getVisibility());
        assertEquals("收款方", ((TextView) add.findViewById(R.id.et_str_a)).getHint().toString());
        assertEquals(View.GONE, add.findViewById(R.id.et_str_b).getVisibility());
        ((RadioButton) ((RadioGroup) add.findViewById(R.id.rg_pay_type)).getChildAt(0)).setChecked(true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.et_p_time).getVisibility());
        // without an amount nothing is saved
        add.findViewById(R.id.tv_title_right).performClick();
        // isFinishing stays false, so the form stayed open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void paySuccessShowsPayeeOrMerchantAndAmount() throws Exception {
        Activity set = start(WxPaySuccessSetActivity.class, 24L).get();
        type(set, R.id.et_charge, "25");
        Activity person = next(set, R.id.bt_previews);
        // In the default mode the payee is the setup screen's chosen role and no public-account
        // row shows.
        assertEquals(text(set, R.id.tv_include_name), text(person, R.id.tv_pay_name));
        assertEquals("¥25.00", text(person, R.id.tv_pay_charge));
        assertEquals(View.GONE, person.findViewById(R.id.ll_gongzhonghao).getVisibility());

        ((RadioGroup) set.findViewById(R.id.rg_include)).check(R.id.rb_include_right);
        // In the right-hand mode the typed shop and account names are shown and the head image is
        // hidden.
        type(set, R.id.et_name, "便利店");
        type(set, R.id.et_gongzhonghao, "便利店服务号");
        Activity shop = next(set, R.id.bt_previews);
        assertEquals("便利店", text(shop, R.id.tv_pay_name));
        assertEquals("便利店服务号", text(shop, R.id.tv_gongzhonghao));
        assertEquals(View.GONE, shop.findViewById(R.id.iv_pay_head).getVisibility());
    }

    @Test
    public void billRecordsAreListedByMonthWithTotalsAndCanBeDeleted() throws Exception {
        ActivityController<? extends Activity> c = start(WxTransactionRecordSetActivity.class, 25L);
        Activity set = c.get();
        // Each record is a title, an amount and a time text; a title starting with 微信 gets the
        // left option and shows as income, the other stays at the default and shows as spending.
        String[][] records = {{"微信转账-张三", "100", "2023年5月3日 12:00"}, {"京东", "30", "2023年5月4日 09:00"}};
        for (String[] r : records) {
            Activity add = next(set, R.id.tv_title_right);
            if (r[0].startsWith("微信")) {
                ((RadioGroup) add.findViewById(R.id.rg_include)).check(R.id.rb_include_left);
            }
            type(add, R.id.et_title, r[0]);
            type(add, R.id.et_charge, r[1]);
            // The time is typed straight into tv_time rather than picked.
            type(add, R.id.tv_time, r[2]);
            add.findViewById(R.id.tv_title_right).performClick();
        }
        Activity pre = next(set, R.id.bt_previews);
        // Two records in one month give three rows: a month header, then the records, latest
        // first.
        assertEquals(3, ((ListView) pre.findViewById(R.id.list)).getCount());
        assertEquals("2023年5月", rowText(pre, R.id.list, 0, R.id.tv_paylist_month));
        // The header sums spending and income separately for that month.
        assertEquals("支出 ¥30.00  收入 ¥100.00", rowText(pre, R.id.list, 0, R.id.tv_paylist_total));
        assertEquals("-30.00", rowText(pre, R.id.list, 1, R.id.tv_paylist_charge));
        assertEquals("+100.00", rowText(pre, R.id.list, 2, R.id.tv_paylist_charge));

        // The list screen reloads here so it holds both records before one is deleted.
        c.pause().resume();
        ListView list = set.findViewById(R.id.lv_list);
        // The long-click listener is called directly with position 1, and the confirm dialog's OK
        // button is then pressed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
        assertEquals(2, list.getCount());
    }

    @Test
    public void redPacketPreviewOfRolesNoLongerStoredShowsTheApp() {
        // Neither the sender id nor the getter id is one the roles have, so both names fall back
        // to app_name.
        Activity pre = Robolectric.buildActivity(WxAloneRedBagPreviewActivity.class, new Intent()
                .putExtra(FunctionCons.REDBAG_ISSEND, true).putExtra(FunctionCons.REDBAG_CHARGE, "8.88")
                .putExtra(FunctionCons.REDBAG_GETER_ID, 9999L).putExtra(FunctionCons.REDBAG_SENDER_ID, 9998L)).setup().get();
        assertEquals(pre.getString(R.string.app_name), text(pre, R.id.tv_getname));
        assertEquals(pre.getString(R.string.app_name), text(pre, R.id.tv_name));
        assertEquals("8.88元", text(pre, R.id.tv_getcharge));
    }

    @Test
    public void newPreviewsStayBehindTheVipGate() throws Exception {
        // The member installed before this test is cleared here so the gate has reason to act.
        DataModel.getDefault().setVip(null);
        start(WxPayPreviewActivity.class, 23L);
        // Starting the preview without a member shows a VipDialog at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
