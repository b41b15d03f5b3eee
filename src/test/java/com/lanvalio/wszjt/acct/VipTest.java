/*
 * Robolectric tests cover membership: how AppDataModel reads back what the splash screen's update
 * saved, the VIP dialog and page with their goods, and ordering that fails. They also check the
 * page refreshing on an event and preview screens that ask non-members to pay. Each test begins
 * from a later start in which the agreement is accepted and the splash has run, so the server's
 * goods are in place. Membership is set directly on DataModel with an end time, and gated screens
 * read it when they are created.
 */
package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.messageevent.EventBusMessage;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.other.VipActivity;
import com.lanvalio.wszjt.ui.activity.wxpreview.WxTransferPreviewActivity;
import com.lanvalio.wszjt.ui.activity.zfbpreview.ZfbBillPreviewActivity;
import com.lanvalio.wszjt.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoMemberBean;
import com.moli68.library.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /** A later start: the agreement was accepted, and the splash's update brings the server's goods. */
    @Before
    public void laterStart() {
        // The accepted-agreement state is set in both stores, the app's SPUtil and the library's
        // SpUtils, before the splash runs.
        SPUtil.put(RuntimeEnvironment.getApplication(), "app_is_reg", true);
        SpUtils.getInstance().putBoolean("userdoc", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling lets the splash's update finish and save before any test reads goods or
        // membership.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets a member with over 0 and the given end time; the first test shows that over is worked
     * out again from the end time when the member is read back.
     */
    private static void setMember(String endTime) {
        MoMemberBean member = new MoMemberBean();
        member.setOver(0);
        member.setEnd_time(endTime);
        DataModel.getDefault().setVip(member);
    }

    @Test
    public void whatTheUpdateSavedReadsBackAfterARestart() {
        setMember("永久");
        // Running the splash again after setting the member makes the update save it, and a new
        // AppDataModel then reads the saved data.
        laterStart();
        AppDataModel restarted = new AppDataModel();
        // The saved data holds three service goods and no main ads.
        assertEquals(3, restarted.getdata().getService().size());
        assertEquals("永久", restarted.getVip().getEnd_time());
        assertFalse(restarted.IsVipOutOffTime());
        assertTrue(restarted.getMainAds().isEmpty());

        // A past end date saved by the next update reads back as expired, and over comes back as 1
        // even though setMember set 0.
        setMember("2000-01-01");
        laterStart();
        assertTrue(new AppDataModel().IsVipOutOffTime());
        assertEquals(1, new AppDataModel().getVip().getOver());
    }

    @Test
    public void mainVipButtonShowsGoodsAndPayingFailsWithoutUnlocking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The VIP icon opens a dialog that lists the same three goods.
        main.findViewById(R.id.iv_huiyuan).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals(3, ((RecyclerView) vip.findViewById(R.id.rv_vipdialog_gds)).getAdapter().getItemCount());
        vip.findViewById(R.id.bt_pay_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Ordering fails with a toast, and the dialog stays open while membership stays expired.
        assertEquals("支付服务不可用，未能下单", ShadowToast.getTextOfLatestToast());
        assertTrue(vip.isShowing());
        assertTrue(DataModel.getDefault().IsVipOutOffTime());
    }

    @Test
    public void vipPageFromMainShowsStateGoodsPaysAndRefreshesOn88() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView ziliao = main.findViewById(R.id.rv_ziliao);
        // Row 2 of the ziliao list carries fun_id 8 and opens VipActivity.
        ziliao.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(8L, next.getLongExtra("fun_id", -1));
        VipActivity page = Robolectric.buildActivity(VipActivity.class, next).setup().get();
        TextView state = page.findViewById(R.id.tv_vip_state);
        assertEquals("会员状态：未开通", state.getText().toString());
        RecyclerView gds = page.findViewById(R.id.rv_vip_gds);
        assertEquals(3, gds.getAdapter().getItemCount());
        // The first good is selected before the zfb pay button is tapped, and the order fails with
        // the same toast.
        gds.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.bt_pay_zfb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付服务不可用，未能下单", ShadowToast.getTextOfLatestToast());

        setMember("永久");
        // Event 88 on the default EventBus makes the page read membership again; the labels are
        // checked right after the post, with no idling.
        EventBus.getDefault().post(new EventBusMessage(88));
        assertEquals("会员状态：已开通", state.getText().toString());
        assertEquals("到期时间：永久", ((TextView) page.findViewById(R.id.tv_vip_time)).getText().toString());
    }

    @Test
    public void vipPreviewAsksANonMemberToPayAndClosingEndsIt() {
        // A long fun_id of 19 opens the transfer preview, which shows the VIP dialog on creation
        // for a non-member.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxTransferPreviewActivity.class).putExtra("fun_id", 19L);
        Activity preview = Robolectric.buildActivity(WxTransferPreviewActivity.class, intent).setup().get();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        // Closing the dialog finishes the preview, so a non-member never stays on it.
        vip.findViewById(R.id.iv_vipdialog_dis).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theAlipayBillPreviewIsGatedThoughItsSetUpPassesFunIdAsAnInt() {
        Intent set = new Intent(RuntimeEnvironment.getApplication(), ZfbTransactionBillSetActivity.class).putExtra("fun_id", 41L);
        Activity setUp = Robolectric.buildActivity(ZfbTransactionBillSetActivity.class, set).setup().get();
        ((TextView) setUp.findViewById(R.id.et_charge)).setText("66");
        // The preview button's started intent is passed on unchanged, and the VIP dialog still
        // shows on the bill preview it opens.
        setUp.findViewById(R.id.bt_previews).performClick();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        Robolectric.buildActivity(ZfbBillPreviewActivity.class, next).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipPreviewShowsToAMember() {
        setMember("2099-01-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxTransferPreviewActivity.class).putExtra("fun_id", 19L);
        Activity preview = Robolectric.buildActivity(WxTransferPreviewActivity.class, intent).setup().get();
        // A member with a future end date gets no dialog at all, so getLatestDialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(preview.isFinishing());
    }
}
