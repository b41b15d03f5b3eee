/*
 * Drives the bank card list and its add/edit form through their buttons under Robolectric. Each
 * test launches the splash screen and builds the list, then builds the form from the intent the
 * list started, fills it and saves. The list is then paused and resumed so it reloads from
 * storage. Picking is checked by giving the list a calling activity, so a tapped row is returned
 * as a result carrying bank_card_id instead of opening the editor.
 */
package com.lanvalio.wszjt.roles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.BankCardBean;
import com.lanvalio.wszjt.model.BankCardModel;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardAddActivity;
import com.lanvalio.wszjt.ui.activity.bankcard.BankCardListActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Finds a row by its last four digits, returning -1 when absent, so tests do not rely on the
     * order of the seeded cards.
     */
    private static int rowOf(ListView lv, String last4) {
        for (int i = 0; i < lv.getCount(); i++) {
            if (last4.equals(((BankCardBean) lv.getItemAtPosition(i)).getLast4())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens a fresh form from intent, types the last four and tip, and taps save; callers read
     * isFinishing to tell whether the save was accepted.
     */
    private static Activity save(Intent intent, String last4, String tip) {
        Activity add = Robolectric.buildActivity(BankCardAddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_card_last4)).setText(last4);
        ((EditText) add.findViewById(R.id.et_card_tip)).setText(tip);
        add.findViewById(R.id.bt_card_ok).performClick();
        return add;
    }

    @Test
    public void addedCardIsListedAndComesBackFromAPick() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup();
        list.get().findViewById(R.id.bt_add).performClick();
        // Pausing the list while the form is open matches the real lifecycle, so the later resume
        // reloads the rows.
        list.pause();
        Activity add = Robolectric.buildActivity(BankCardAddActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.cl_choose_bank).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list)).performItemClick(null, 2, 2);
        ((EditText) add.findViewById(R.id.et_card_last4)).setText("12a345");
        ((EditText) add.findViewById(R.id.et_card_tip)).setText("工资卡");
        // The chooser dialog's item 2 was picked as the bank, and the last-four field was given
        // "12a345".
        add.findViewById(R.id.bt_card_ok).performClick();
        // A finishing form means the save was accepted.
        assertTrue(add.isFinishing());

        list.resume();
        ListView lv = list.get().findViewById(R.id.lv_bank_card);
        // "12a345" is listed as 1234: the letter is dropped and the digits are cut to four.
        int row = rowOf(lv, "1234");
        TextView name = lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_item_wxmian_text1);
        // The row shows the bank name with a space before the bracket; getBankCardInfo at 235
        // gives the same text without it.
        assertEquals("工商银行 (1234)", name.getText().toString());

        // Picked: the list was started for a result.
        shadowOf(list.get()).setCallingActivity(new ComponentName(list.get(), SplashActivity.class));
        lv.performItemClick(null, row, lv.getItemIdAtPosition(row));
        // The default of -1 is used when the extra is missing, so getBankCardInfo would then be
        // asked for a card that does not exist.
        long id = shadowOf(list.get()).getResultIntent().getLongExtra("bank_card_id", -1);
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        assertEquals("工商银行(1234)", BankCardModel.getInstance(add).getBankCardInfo(id));
    }

    @Test
    public void cardIsEditedAndDeletedFromItsRow() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup();
        ListView lv = list.get().findViewById(R.id.lv_bank_card);
        int row = rowOf(lv, "5586");
        // With no calling activity, tapping a row opens the edit form for that card rather than
        // returning it.
        lv.performItemClick(null, row, lv.getItemIdAtPosition(row));
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        // An empty last four is rejected, so the form stays open.
        assertFalse(save(edit, "", "x").isFinishing());
        // The same edit intent now saves the card with new digits and a new tip.
        save(edit, "7777", "备用");
        list.pause().resume();
        assertEquals("备用", ((BankCardBean) lv.getItemAtPosition(rowOf(lv, "7777"))).getTip());

        // A form built again from the edit intent offers the delete button for that card.
        Activity del = Robolectric.buildActivity(BankCardAddActivity.class, edit).setup().get();
        del.findViewById(R.id.bt_card_del).performClick();
        list.pause().resume();
        assertEquals(-1, rowOf(lv, "7777"));
        // The id carried by the edit intent no longer resolves to a card.
        assertNull(BankCardModel.getInstance(del).getCardById(edit.getLongExtra("bank_card_id", -1)));
        // the deleted card's form, still open elsewhere, saves a new card
        assertTrue(save(edit, "8888", "新卡").isFinishing());
        list.pause().resume();
        assertEquals("新卡", ((BankCardBean) lv.getItemAtPosition(rowOf(lv, "8888"))).getTip());
    }
}
