/*
 * Robolectric tests cover the phone-code login screen. They check the send button's countdown, a
 * login that records the phone in DataModel and moves to MainActivity, a skip when the screen was
 * opened from elsewhere, and a refusal when no code was sent. The START_MODE extra decides whether
 * the screen goes on to the main screen afterwards. The looper clock is advanced with idleFor, so
 * the countdown runs without real waiting.
 */
package com.lanvalio.wszjt.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.ui.activity.main.LoginActivity;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;
import com.moli68.library.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static Intent login(int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra(LoginActivity.START_MODE, mode);
    }

    @Test
    public void codeCountsDownThenLoginGoesToMain() {
        Activity login = Robolectric.buildActivity(LoginActivity.class, login(LoginActivity.START_NEED_GOTOMAIN)).setup().get();
        ((EditText) login.findViewById(R.id.edit_phoneNum)).setText("13800138000");
        TextView send = login.findViewById(R.id.txt_sendcode);
        send.performClick();
        // After one simulated second the label reads 59 seconds, and the button is not clickable,
        // so no second code can be asked for during the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", send.getText().toString());
        assertFalse(send.isClickable());
        // Another 60 seconds covers the rest of the countdown with margin and restores the first
        // label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点击发送验证码", send.getText().toString());
        assertTrue(send.isClickable());

        ((EditText) login.findViewById(R.id.edit_code)).setText("1234");
        // This submit succeeds only because a code was sent earlier in the test; the last test
        // shows the same submit refused without one.
        login.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DataModel.getDefault().isHasLogin());
        assertEquals("13800138000", DataModel.getDefault().getLoginPhone());
        // With START_NEED_GOTOMAIN the screen starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void skipFromAnotherScreenJustReturns() {
        Activity login = Robolectric.buildActivity(LoginActivity.class, login(LoginActivity.START_DONT_NEED_GOTOMAIN)).setup().get();
        // With START_DONT_NEED_GOTOMAIN the skip starts nothing and only finishes, which leaves
        // the login flag unset.
        login.findViewById(R.id.txt_jump).performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
        assertFalse(DataModel.getDefault().isHasLogin());
    }

    @Test
    public void loginWithoutASentCodeIsRefused() {
        Activity login = Robolectric.buildActivity(LoginActivity.class, login(LoginActivity.START_NEED_GOTOMAIN)).setup().get();
        ((EditText) login.findViewById(R.id.edit_phoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.edit_code)).setText("1234");
        // No code was sent, so submitting only shows a toast, keeps the screen open and leaves the
        // user logged out.
        login.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先发送验证短信！", ShadowToast.getTextOfLatestToast());
        assertFalse(DataModel.getDefault().isHasLogin());
        assertFalse(login.isFinishing());
    }
}
