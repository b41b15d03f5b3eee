/*
 * Walks the launch flow and returns the MainActivity it reaches, so other tests use it as setup
 * with screenshots turned off. Robolectric records started activities instead of launching them,
 * so each step builds the next activity from the Intent the previous one started. The main looper
 * is idled so that posted work and dialogs are in place before they are looked up.
 */
package com.lanvalio.wszjt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanvalio.wszjt.ui.activity.main.LoginActivity;
import com.lanvalio.wszjt.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app from its manifest under Robolectric the way a first-time user goes (agreement,
 * permission note, registration, login skipped) into MainActivity, and writes a PNG of each screen
 * it reaches to target/screens/. Run it with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * Only writes the screenshots; the assertions inside firstRun() do the checking.
     */
    @Test
    public void start() throws Exception {
        firstRun(true);
    }

    /**
     * Finds the launcher activity through the manifest's launch intent instead of naming a class.
     */
    public static MainActivity firstRun(boolean shoot) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        // getLatestDialog() gives the most recently created dialog, so the idle before it must let
        // the splash show its agreement first.
        Dialog agreement = ShadowDialog.getLatestDialog();
        shoot(shoot, agreement.getWindow().getDecorView(), "1_agreement");
        agreement.findViewById(R.id.bt_accept).performClick();
        idle();
        Dialog note = ShadowDialog.getLatestDialog();
        shoot(shoot, note.getWindow().getDecorView(), "2_permission_note");
        note.findViewById(R.id.dialog_bt_ok).performClick();
        // The user allows the phone-state permission in the system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // No system permission dialog appears under Robolectric, so the grant is made on the
        // shadow and the result is delivered by hand with request code 1122.
        splash.onRequestPermissionsResult(1122, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shoot(shoot, splash.getWindow().getDecorView(), "3_splash");
        // Runs all main-looper work due within the next 4 s; after that the splash must have
        // started LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent toLogin = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        shoot(shoot, login.getWindow().getDecorView(), "4_login");
        // txt_jump skips login and must start MainActivity.
        login.findViewById(R.id.txt_jump).performClick();
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle();
        shoot(shoot, main.getWindow().getDecorView(), "5_main");
        return main;
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending layout is done; a view with zero width or height would make
     * createBitmap throw.
     */
    static void shoot(boolean shoot, View view, String name) throws Exception {
        if (!shoot) {
            return;
        }
        idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless and ignores the quality of 100; try-with-resources closes the file even
        // if compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
