/*
 * Checks what a first run leaves behind: MainActivity's three function grids in their order, a tap
 * opening the first function, and database rows that are seeded only once. Both tests start from
 * AppLauncher.firstRun(false), so they depend on its flow and write no screenshots.
 */
package com.lanvalio.wszjt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalio.wszjt.bean.FunctionBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;
import com.lanvalio.wszjt.model.ZfbShopUserModel;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.main.WxShotListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Collects the f_id of every FunctionBean held by the grid's BaseQuickAdapter, widened to long
     * so it compares with the Long literals below; any other item type would fail the cast.
     */
    private static List<Long> ids(MainActivity main, int recyclerId) {
        RecyclerView rv = main.findViewById(recyclerId);
        List<Long> ids = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            ids.add((long) ((FunctionBean) bean).getF_id());
        }
        return ids;
    }

    @Test
    public void firstRunReachesMainWithItsThreeGridsAndATapStartsThatFunction() throws Exception {
        MainActivity main = AppLauncher.firstRun(false);
        assertEquals(Arrays.asList(1L, 42L, 43L, 93L, 94L, 6L), ids(main, R.id.rv_jietu));
        assertEquals(Arrays.asList(3L, 4L, 8L), ids(main, R.id.rv_ziliao));
        assertEquals(Arrays.asList(90L, 91L, 7L), ids(main, R.id.rv_qita));

        RecyclerView rv = main.findViewById(R.id.rv_jietu);
        // Position 0 of the first grid holds id 1, so its tap must open WxShotListActivity with
        // fun_id 1; the default of -1 tells a missing extra apart from a real id.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WxShotListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, started.getLongExtra("fun_id", -1));
    }

    @Test
    public void theFirstRunSeedsTheDatabaseOnce() throws Exception {
        MainActivity main = AppLauncher.firstRun(false);
        assertEquals(60, SQLdaoManager.queryAllShopUser().size());
        assertEquals(11, ZfbShopUserModel.getInstance(main).GetDatas().size());
        assertEquals(2, SQLdaoManager.queryAllBankCardBean().size());
        // A later start seeds nothing again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(60, SQLdaoManager.queryAllShopUser().size());
        assertEquals(11, ZfbShopUserModel.getInstance(main).GetDatas().size());
        assertEquals(2, SQLdaoManager.queryAllBankCardBean().size());
    }
}
