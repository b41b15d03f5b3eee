/*
 * Checks that the screenshot lists open the right function screen for a tapped grid cell, and that
 * OtherShotListActivity shows its sections according to its fun_id. Each screen is opened after
 * the splash screen with a fun_id extra. tap finds the cell whose item id equals the function id
 * and reads the intent the click started.
 */
package com.lanvalio.wszjt.roles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.ui.activity.main.OtherShotListActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.main.WxShotListActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.lanvalio.wszjt.ui.activity.wxactivity.WxAloneSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShotListTest {

    private static Activity open(Class<? extends Activity> cls, long funId) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(cls, new Intent().putExtra("fun_id", funId)).setup().get();
    }

    /** Taps the cell of funId in the grid and returns what it started, checking the fun_id it passed. */
    private static Class<?> tap(Activity a, int grid, long funId) throws Exception {
        GridView gv = a.findViewById(grid);
        // A grid item's id is its function id, so cells are matched on getItemIdAtPosition rather
        // than on position.
        for (int i = 0; i < gv.getCount(); i++) {
            if (gv.getItemIdAtPosition(i) == funId) {
                gv.performItemClick(null, i, funId);
            }
        }
        // If no cell matched, nothing was started and this is null, so the next line throws.
        Intent next = shadowOf(a).getNextStartedActivity();
        // The started screen must get the same fun_id the tapped cell carries.
        assertEquals(funId, next.getLongExtra("fun_id", -1));
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void wxShotListOpensChatAndCashFunctions() throws Exception {
        // On the wx list (fun_id 1), cell 9 of the chat grid opens WxAloneSetActivity and cell 18
        // of the cash grid opens the red bag screen.
        Activity a = open(WxShotListActivity.class, 1);
        assertEquals(WxAloneSetActivity.class, tap(a, R.id.gv_wx_chat, 9));
        assertEquals(FunRedBagSetActivity.class, tap(a, R.id.gv_wx_cash, 18));
    }

    @Test
    public void otherShotListShowsTheSectionsOfItsFunId() throws Exception {
        // fun_id 42 shows only ll_qq and sets the title; 43 shows only ll_zfb; 2 shows both.
        Activity qq = open(OtherShotListActivity.class, 42);
        assertEquals(View.VISIBLE, qq.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.GONE, qq.findViewById(R.id.ll_zfb).getVisibility());
        assertEquals("QQ截图", ((TextView) qq.findViewById(R.id.tv_title_tetxt)).getText().toString());
        assertEquals(FunRedBagSetActivity.class, tap(qq, R.id.gv_wx_chat, 31));

        Activity zfb = open(OtherShotListActivity.class, 43);
        assertEquals(View.GONE, zfb.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, zfb.findViewById(R.id.ll_zfb).getVisibility());
        assertEquals(FunRedBagSetActivity.class, tap(zfb, R.id.gv_wx_cash, 26));

        Activity both = open(OtherShotListActivity.class, 2);
        assertEquals(View.VISIBLE, both.findViewById(R.id.ll_qq).getVisibility());
        assertEquals(View.VISIBLE, both.findViewById(R.id.ll_zfb).getVisibility());
    }
}
