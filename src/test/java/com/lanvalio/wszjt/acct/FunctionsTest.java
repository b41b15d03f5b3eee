/*
 * Robolectric tests cover the function launchers: the edit screen that adds functions to the
 * often-used list and removes them, and the fragments that start screens for tapped rows and
 * tiles. Fragments are hosted in a bare AppCompatActivity, and clicks go to real views. Each
 * started intent is checked for its target class and its long "fun_id" extra. The often-used list
 * is kept as ids joined by '&' in a process-wide FunctionModel, so each test seeds it before
 * building its screens.
 */
package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.ui.activity.main.AboutActivity;
import com.lanvalio.wszjt.model.FunctionModel;
import com.lanvalio.wszjt.ui.activity.main.FunctionEditActivity;
import com.lanvalio.wszjt.ui.activity.main.SplashActivity;
import com.lanvalio.wszjt.ui.activity.main.SuggestionActivity;
import com.lanvalio.wszjt.ui.activity.main.WxShotListActivity;
import com.lanvalio.wszjt.ui.activity.other.Ascc2PicActivity;
import com.lanvalio.wszjt.ui.activity.other.CaptureActivity;
import com.lanvalio.wszjt.ui.activity.other.QCodeActivity;
import com.lanvalio.wszjt.ui.fragment.MainFragment;
import com.lanvalio.wszjt.ui.fragment.MainLeftFragment;
import com.lanvalio.wszjt.ui.fragment.TrueMainFragment;
import com.lanvalio.wszjt.ui.fragment.UtilsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {

    /**
     * Adds the fragment to the content view with commitNow so its views exist at once, then idles
     * the main looper so adapters posted during creation are bound before rows are looked up.
     */
    private static Activity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps a RecyclerView row by adapter position and returns the intent it started, or null if it
     * started none; the row must already be laid out or the view holder lookup yields null.
     */
    private static Intent clickRow(Activity activity, int recycler, int position) {
        ((RecyclerView) activity.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The default of -1 makes a missing fun_id fail the check unless the expected id is itself -1.
     */
    private static void assertStarts(Class<?> cls, long funId, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(funId, intent.getLongExtra("fun_id", -1));
    }

    /** The model is one per process, so each test sets the often-used list it starts from. */
    private static FunctionModel oftenUsed(String ids) {
        FunctionModel model = FunctionModel.getInstance(RuntimeEnvironment.getApplication());
        // Turns the '&'-separated ids into functions and saves them as the often-used list,
        // overwriting whatever an earlier test left.
        model.savaOftenFun2SPdata(model.getFunctionList(ids));
        return model;
    }

    @Test
    public void editingTogglesFunctionsInTheOftenList() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        FunctionModel model = oftenUsed("91&90&9&");
        ActivityController<FunctionEditActivity> controller = Robolectric.buildActivity(FunctionEditActivity.class).setup();
        Activity edit = controller.get();
        GridView often = edit.findViewById(R.id.gv_often_use);
        GridView qq = edit.findViewById(R.id.gv_qq_shot);
        // Tapping the first tool in the QQ grid appends it to the often-used list, so three seeded
        // plus one gives a count of 4.
        qq.performItemClick(null, 0, qq.getAdapter().getItemId(0));
        assertEquals(4, often.getAdapter().getCount());
        controller.pause();
        // The stored string is read only after pause, where the edit screen writes its changes;
        // the new id 31 is placed at the end.
        assertEquals("91&90&9&31&", model.getOftenFunString());
        controller.resume();
        // Tapping the same tool again removes 31, and tapping the first often-used item removes
        // 91, which leaves "90&9&".
        qq.performItemClick(null, 0, qq.getAdapter().getItemId(0));
        often.performItemClick(null, 0, often.getAdapter().getItemId(0));
        controller.pause();
        assertEquals("90&9&", model.getOftenFunString());
    }

    @Test
    public void mainFragmentStartsTheOftenUsedAndTileFunctions() {
        oftenUsed("91&90&");
        Activity host = host(new MainFragment());
        // Row 0 holds the first seeded id, 91, which starts CaptureActivity, while the fixed
        // cl_weixin tile starts WxShotListActivity with fun_id 1.
        assertStarts(CaptureActivity.class, 91, clickRow(host, R.id.recyclerview, 0));
        assertStarts(WxShotListActivity.class, 1, click(host, R.id.cl_weixin));
    }

    @Test
    public void trueMainFragmentStartsItsGridFunctionsAndThePicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = host(new TrueMainFragment());
        // Without the server's switch, 92 is left out: 94, 93, 5, 6, 7.
        assertEquals(5, ((RecyclerView) host.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Position 2 of 94, 93, 5, 6, 7 is id 5.
        assertStarts(QCodeActivity.class, 5, clickRow(host, R.id.recyclerview, 2));
        ((RecyclerView) host.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0, id 94, starts a screen for a result rather than with a plain start, so it is read
        // from getNextStartedActivityForResult; both storage permissions were granted at the start
        // of the test.
        assertEquals(1123, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void utilsFragmentStartsItsTools() {
        Activity host = host(new UtilsFragment());
        assertEquals("工具栏", ((TextView) host.findViewById(R.id.tv_title_tetxt)).getText().toString());
        assertStarts(Ascc2PicActivity.class, 90, clickRow(host, R.id.recyclerview, 0));
        // Row 2 starts nothing and only shows a toast, so the intent it returns is ignored.
        clickRow(host, R.id.recyclerview, 2);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainLeftFragmentOpensAboutAgreementAndFeedback() {
        Activity host = host(new MainLeftFragment());
        assertEquals(AboutActivity.class.getName(), click(host, R.id.ll_set_about).getComponent().getClassName());
        // The agreement entry is checked by its "browser_title" extra, not by its target class.
        assertEquals("用户协议", click(host, R.id.ll_set_userdoc).getStringExtra("browser_title"));
        assertEquals(SuggestionActivity.class.getName(), click(host, R.id.ll_set_usersuggetion).getComponent().getClassName());
    }
}
