/*
 * Drives the account screens: the drawer in MainActivity, the browser used for documents,
 * AboutActivity, account deletion and the user info page. Robolectric does not launch activities,
 * so each test builds them from the intents the previous screen recorded, and it idles the main
 * looper after clicks so posted work and dialogs settle. Confirmation dialogs are answered through
 * their dialog_bt_ok button. Toasts are read either as plain text or from the custom layout's
 * toast_text. Where a test needs a logged-in user, it sets the login directly through DataModel
 * before building the screen.
 */
package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalio.wszjt.AppLauncher;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.lanvalio.wszjt.suggest.SuggestListActivity;
import com.lanvalio.wszjt.ui.activity.main.AboutActivity;
import com.lanvalio.wszjt.ui.activity.main.LoginActivity;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;
import com.lanvalio.wszjt.ui.activity.main.UnRegiterActivity;
import com.lanvalio.wszjt.ui.activity.main.UserInfoActivity;
import com.lanvalio.wszjt.ui.activity.other.BrowserActivity;
import com.lanvalio.wszjt.ui.activity.other.VipActivity;
import com.moli68.library.DataModel;
import com.moli68.library.beans.MoBugBean;
import com.moli68.library.util.SpUtils;
import com.moli68.library.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used both to log in and as the expected phone text and contact.
     */
    private static final String PHONE = "13800138000";

    /**
     * Sets the "userdoc" flag before building MainActivity;
     * agreementDialogOpensTheAppsOwnDocuments leaves it unset and finds the agreement dialog
     * instead.
     */
    private static Activity main() {
        SpUtils.getInstance().putBoolean("userdoc", true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks, runs posted work, then takes the next started intent, which is null if nothing was
     * started. Taking an intent removes it from Robolectric's queue, so each call sees only what
     * its own click started.
     */
    private static Intent clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Confirms whichever dialog was created last, so it must follow right after the click that
     * shows it.
     */
    private static void okLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For toasts built on a custom layout: reads the toast_text view of the latest toast.
     */
    private static String customToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void drawerLogoutShowsTheLoggedOutRows() {
        // Logged in before MainActivity is built, so the drawer starts in the logged-in state.
        DataModel.getDefault().login(PHONE);
        Activity main = main();
        View exit = main.findViewById(R.id.ll_set_exitlogin);
        TextView phone = main.findViewById(R.id.tv_phonenumber);
        assertEquals(PHONE, phone.getText().toString());
        // Logout waits for the confirm dialog before anything changes.
        exit.performClick();
        okLatestDialog();
        assertFalse(DataModel.getDefault().isHasLogin());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // exit and phone were looked up before the logout, so these checks see the same views
        // updated in place, not a rebuilt screen.
        assertEquals(View.GONE, exit.getVisibility());
        assertEquals("立即手机号登录", phone.getText().toString());
        // Logged in again through the phone row, the same drawer logs out a second time.
        Activity login = Robolectric.buildActivity(LoginActivity.class, clickAndNext(main, R.id.cl_phone)).setup().get();
        ((EditText) login.findViewById(R.id.edit_phoneNum)).setText(PHONE);
        // The send-code click comes before the code is typed; after submit with 1234, the drawer
        // must show the phone again.
        clickAndNext(login, R.id.txt_sendcode);
        ((EditText) login.findViewById(R.id.edit_code)).setText("1234");
        clickAndNext(login, R.id.btn_submit);
        // The drawer of the first MainActivity updates without being rebuilt.
        assertEquals(PHONE, phone.getText().toString());
        exit.performClick();
        okLatestDialog();
        assertFalse(DataModel.getDefault().isHasLogin());
        assertEquals(View.GONE, exit.getVisibility());
    }

    /** Taps a document row of the drawer, checks the browser's title and gives the page it loads. */
    private static String document(Activity main, int row, String title) {
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, clickAndNext(main, row)).setup().get();
        assertEquals(title, ((TextView) browser.findViewById(R.id.tv_title_tetxt)).getText().toString());
        return shadowOf((WebView) browser.findViewById(R.id.wv_help)).getLastLoadedUrl();
    }

    @Test
    public void drawerRowsOpenTheirScreensAndDocuments() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Starts from a full first run instead of main(), so the same state as after a real launch
        // is in place.
        Activity main = AppLauncher.firstRun(false);
        assertEquals(VipActivity.class.getName(), clickAndNext(main, R.id.cl_vip_power).getComponent().getClassName());
        assertEquals(SuggestListActivity.class.getName(), clickAndNext(main, R.id.cl_reback).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clickAndNext(main, R.id.cl_about).getComponent().getClassName());
        // getIntExtra falls back to 0, so 46 shows that the phone row set START_MODE.
        assertEquals(46, clickAndNext(main, R.id.cl_phone).getIntExtra(LoginActivity.START_MODE, 0));
        // This VIP entry must show a dialog.
        main.findViewById(R.id.ll_open_vip).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The server's documents, found by their names.
        assertTrue(document(main, R.id.cl_help, "帮助文档").startsWith("data:text/plain;charset=utf-8,帮助文档"));
        // The user agreement and privacy rows must load the URLs kept in string resources,
        // compared in full.
        assertEquals(app.getString(R.string.doc_user), document(main, R.id.cl_user_doc, "用户协议"));
        assertEquals(app.getString(R.string.doc_secret), document(main, R.id.cl_yinsi, "隐私政策"));
    }

    @Test
    public void pullToRefreshReloadsThePageWithOneFreshTime() {
        // The URL already has a query, so the refresh must add its time with & and not with ?.
        Intent open = new Intent().putExtra(FunctionCons.BROWSER_URL, "https://help.example/page?lang=zh")
                .putExtra(FunctionCons.BROWSER_TITLE, "帮助文档");
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        WebView web = browser.findViewById(R.id.wv_help);
        View refresh = browser.findViewById(R.id.prv_refresh);
        // Two pulls, each followed by a finished page load; the regex allows a single time= value
        // with no further ? or &, so the second refresh must replace the time instead of adding
        // another.
        for (int i = 0; i < 2; i++) {
            // Down at y 0 and up at y 1000 give the refresh view a 1000 px pull.
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1000, 0));
            // Robolectric's WebView loads nothing, so the page-finished callback is called by hand
            // with the current URL.
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        }
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.matches("https://help\\.example/page\\?lang=zh&time=[^?& ]+"));
    }

    @Test
    public void drawerSharesTheServersTextThroughAChooser() throws Exception {
        Activity main = AppLauncher.firstRun(false);
        // The share row must be visible after a first run.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_share).getVisibility());
        Intent chooser = clickAndNext(main, R.id.cl_share);
        // The started intent is a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must equal value3 of the "share" control.
        assertEquals(DataModel.getDefault().getControlByKey("share").getValue3(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void agreementDialogOpensTheAppsOwnDocuments() {
        Context app = RuntimeEnvironment.getApplication();
        // Built without the "userdoc" flag, so the latest dialog is the agreement.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_userdoc).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, user).setup().get();
        assertEquals("用户协议", ((TextView) browser.findViewById(R.id.tv_title_tetxt)).getText().toString());
        assertEquals(app.getString(R.string.doc_user), shadowOf((WebView) browser.findViewById(R.id.wv_help)).getLastLoadedUrl());
        // The second link must start a browser with the privacy document's URL; only its
        // browser_url extra is checked.
        agreement.findViewById(R.id.tv_useraccept).performClick();
        assertEquals(app.getString(R.string.doc_secret), shadowOf(main).getNextStartedActivity().getStringExtra("browser_url"));
    }

    @Test
    public void aboutShowsVersionCopiesDeviceIdChecksVersionAndAsksToLogIn() {
        Context app = RuntimeEnvironment.getApplication();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本 2.2.1", ((TextView) about.findViewById(R.id.tv_versionname)).getText().toString());
        // With no login, the account line reads 无.
        assertEquals("登录账户：无", ((TextView) about.findViewById(R.id.tv_tl)).getText().toString());
        about.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // bt_copy puts the device id from Utils.getDevice on the clipboard.
        assertEquals(Utils.getDevice(app), clip.getText().toString());
        about.findViewById(R.id.bt_check_update).performClick();
        // Idling lets the update check answer before its custom toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已是最新版本", customToast());
        // Logged out, deletion asks for a login: after confirming, LoginActivity is started with
        // START_MODE 46.
        about.findViewById(R.id.bt_unreg).performClick();
        okLatestDialog();
        assertEquals(46, shadowOf(about).getNextStartedActivity().getIntExtra(LoginActivity.START_MODE, 0));
    }

    @Test
    public void loggedInAccountDeletionIsSentAndEndsWithTheClosingDialog() {
        // Logged in, the same button leads to UnRegiterActivity instead of the login screen.
        DataModel.getDefault().login(PHONE);
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.bt_unreg).performClick();
        okLatestDialog();
        Activity unreg = Robolectric.buildActivity(UnRegiterActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        ((EditText) unreg.findViewById(R.id.et_tl)).setText(PHONE);
        ((EditText) unreg.findViewById(R.id.et_resion)).setText("不再使用");
        // Submitting first asks for confirmation; the dialog after that holds the result.
        unreg.findViewById(R.id.bt_unreg).performClick();
        okLatestDialog();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_text);
        assertTrue(text.getText().toString().startsWith("账户注销申请已提交"));
        // Confirming the result dialog finishes the activity.
        okLatestDialog();
        assertTrue(unreg.isFinishing());
        // The request must show first in SuggestListActivity's list, with the reason after the
        // 【账户注销申请流程】 prefix and the phone as contact.
        Activity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rc = list.findViewById(R.id.rc);
        MoBugBean sent = (MoBugBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rc.getAdapter()).getItem(0);
        assertEquals("【账户注销申请流程】不再使用", sent.getMsg());
        assertEquals(PHONE, sent.getContact());
    }

    @Test
    public void userInfoPageShowsStateAndCopiesTheUserId() {
        Context app = RuntimeEnvironment.getApplication();
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A fresh user with no login and no VIP.
        assertEquals("会员状态：未开通", ((TextView) info.findViewById(R.id.tv_vip_state)).getText().toString());
        assertEquals("立即手机号登录", ((TextView) info.findViewById(R.id.tv_phonenumber)).getText().toString());
        // Tapping the user id copies the same device id as AboutActivity's copy button.
        info.findViewById(R.id.tv_user_id).performClick();
        assertEquals(Utils.getDevice(app), ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(VipActivity.class.getName(), clickAndNext(info, R.id.cl_vip_power).getComponent().getClassName());
    }
}
