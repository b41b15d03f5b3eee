package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanvalio.model.AppDataModel;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.util.SPUtil;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoMemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDataModelTest {

    private static void startWithMember(String endTime) {
        MoMemberBean member = new MoMemberBean();
        member.setOver(0);
        member.setEnd_time(endTime);
        DataModel.getDefault().setVip(member);
        SPUtil.put(RuntimeEnvironment.getApplication(), "app_is_reg", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whatTheUpdateSavedReadsBackAfterARestart() {
        startWithMember("永久");
        AppDataModel restarted = new AppDataModel();
        assertEquals(3, restarted.getdata().getService().size());
        assertEquals("永久", restarted.getVip().getEnd_time());
        assertFalse(restarted.IsVipOutOffTime());
        assertTrue(restarted.getMainAds().isEmpty());

        startWithMember("2000-01-01");
        assertTrue(new AppDataModel().IsVipOutOffTime());
        assertEquals(1, new AppDataModel().getVip().getOver());
    }
}
