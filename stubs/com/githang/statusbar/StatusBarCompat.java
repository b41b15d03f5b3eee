// Stand-in for status-bar-compat (com.githang.statusbar.StatusBarCompat): sets the window's status-bar colour and icon tint.
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /** Dark icons on a light colour. */
    public static void setStatusBarColor(Activity activity, int color) {
        int grey = (Color.red(color) * 38 + Color.green(color) * 75 + Color.blue(color) * 15) >> 7;
        setStatusBarColor(activity.getWindow(), color, grey > 225);
    }

    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        setStatusBarColor(activity.getWindow(), color, lightStatusBar);
    }

    public static void setStatusBarColor(Window window, int color, boolean lightStatusBar) {
        // There is no version check and no pre-Lollipop path here, so this needs API 21; the
        // library also handles older releases.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setLightStatusBar(window, lightStatusBar);
    }

    /** Content drawn under a transparent status bar, or back below it. */
    public static void setTranslucent(Window window, boolean translucent) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
    }

    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        // Below API 23 nothing happens here, while the library also tries vendor-specific
        // light-bar calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            if (lightStatusBar) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(ui);
        }
    }
}
