/*
 * Robolectric tests check that the chat and payment-notice list adapters rebuild each row from its
 * own message when getView is handed a used row. Messages are seeded into the single-chat and
 * group-chat models and the pay-notice DAO. The preview screen is then built, and its ListView
 * adapter is called directly, with an earlier row as convertView. State changed by a tap on one
 * row, such as a claimed red packet or an accepted transfer, must not appear on the next message
 * bound to that row.
 */
package com.lanvalio.wszjt.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.MsgAloneBean;
import com.lanvalio.wszjt.bean.MsgGroupBean;
import com.lanvalio.wszjt.bean.WxPayBean;
import com.lanvalio.wszjt.model.MsgAloneModel;
import com.lanvalio.wszjt.model.MsgGroupModel;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxGroupSetActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxAloneChatActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxGroupChatActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxPayPreviewActivity;
import com.lanvalio.wszjt.util.DensityUtils;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoMemberBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat and notice rows keep to their own message when the list hands them a used row. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {

    @Before
    public void seed() {
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void singleChatRowsReusedAfterATapShowTheirOwnState() {
        MsgAloneModel model = MsgAloneModel.getInstance(RuntimeEnvironment.getApplication());
        // Two identical red-packet messages let the row tapped for the first be reused for the
        // second.
        model.addMsgAloneBean(new MsgAloneBean(null, 0, "[发红包]", ""));
        model.addMsgAloneBean(new MsgAloneBean(null, 0, "[发红包]", ""));
        // The received-money message carries its amount as JSON under tran_change.
        model.addMsgAloneBean(new MsgAloneBean(null, 1, "[收钱]", "{\"tran_change\":\"5.00\"}"));
        model.addMsgAloneBean(new MsgAloneBean(null, 1, "[转账]", ""));
        Activity chat = Robolectric.buildActivity(WxAloneChatActivity.class).setup().get();
        ListView list = chat.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();

        // A null convertView inflates a fresh row, and passing that row back later makes the
        // adapter reuse it.
        View row = adapter.getView(0, null, list);
        row.findViewById(R.id.ll_duihua_hb).performClick();
        assertEquals("已被领完", text(row, R.id.tv_duihua_hb_state));
        // Reusing the tapped row for message 1 must clear the claimed state to an empty label.
        assertEquals("", text(adapter.getView(1, row, list), R.id.tv_duihua_hb_state));

        row = adapter.getView(2, null, list);
        assertEquals("已收款", text(row, R.id.tv_duihua_zz));
        // The transfer is bound into the row last used for received money; its left padding must
        // be 53 dp in pixels, so spacing from the other kind does not carry over.
        row = adapter.getView(3, row, list);
        assertEquals(DensityUtils.Dp2Px(chat, 53f), row.findViewById(R.id.ll_duihua_zz).getPaddingLeft());
        // a transfer with no amount text is taken too
        row.findViewById(R.id.ll_duihua_zz).performClick();
        // Tapping the reused transfer row must switch it to the accepted label.
        assertEquals("已被接收", text(row, R.id.tv_duihua_zz));
    }

    @Test
    public void groupChatShowsReceivedMoneyAndResetsAReusedRedPacket() {
        MsgGroupModel model = MsgGroupModel.getInstance(RuntimeEnvironment.getApplication());
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[收钱]", "5", null, null));
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[发红包]", "", null, null));
        model.addMsgGroupBean(new MsgGroupBean(null, 1, "[发红包]", "", null, null));
        // The group chat is opened through its set-up screen with fun_id 11, so the preview gets
        // the intent that screen builds.
        WxGroupSetActivity set = Robolectric.buildActivity(WxGroupSetActivity.class, new Intent().putExtra("fun_id", 11L)).setup().get();
        set.findViewById(R.id.bt_previews).performClick();
        ListView list = Robolectric.buildActivity(WxGroupChatActivity.class, shadowOf(set).getNextStartedActivity())
                .setup().get().findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();

        View row = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_duihua_zz).getVisibility());
        // The stored amount "5" is shown with a currency sign and two decimals.
        assertEquals("¥5.00", text(row, R.id.tv_duihua_zz2));

        row = adapter.getView(1, null, list);
        row.findViewById(R.id.ll_duihua_hb).performClick();
        assertEquals("红包已领取", text(row, R.id.tv_duihua_hb_state));
        // The row tapped for the first red packet, reused for the second, must show an empty state
        // label.
        assertEquals("", text(adapter.getView(2, row, list), R.id.tv_duihua_hb_state));
    }

    @Test
    public void payNoticeRowsReusedForAnotherKindShowTheirInfoLines() {
        // A member with over 0 is set so the pay preview opens as it does for a member; finally
        // clears it so later tests start as non-members.
        MoMemberBean vip = new MoMemberBean();
        vip.setOver(0);
        DataModel.getDefault().setVip(vip);
        try {
            // Three notices of different kinds fill different optional fields, so one row's info
            // lines must change when it is rebound.
            BaseActivity.getDaoInstant().getWxPayBeanDao().insert(new WxPayBean(null, 37, "10:00", null, "1.00", "1", "1.00", null));
            BaseActivity.getDaoInstant().getWxPayBeanDao().insert(new WxPayBean(null, 35, "10:01", "10:01", "2.00", "明天", "招商银行", null));
            BaseActivity.getDaoInstant().getWxPayBeanDao().insert(new WxPayBean(null, 39, "10:02", null, "3.00", "咖啡", null, "咖啡店"));
            Activity pre = Robolectric.buildActivity(WxPayPreviewActivity.class, new Intent().putExtra("fun_id", 23L)).setup().get();
            ListView list = pre.findViewById(R.id.list);
            ListAdapter adapter = list.getAdapter();

            View row = adapter.getView(0, null, list);
            assertEquals(View.GONE, row.findViewById(R.id.ll_info_0).getVisibility());
            row = adapter.getView(1, row, list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info_0).getVisibility());
            assertEquals("招商银行", text(row, R.id.tv_info_text_0));

            row = adapter.getView(0, adapter.getView(2, null, list), list);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info_2).getVisibility());
            assertEquals("收款成功，已存入零钱。点击可查看详情", text(row, R.id.tv_info_text_2));
        } finally {
            DataModel.getDefault().setVip(null);
        }
    }
}
