// Stand-in for the maker's com.moli68.library (util): toasts with the application Context, shown on the main thread.
package com.moli68.library.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.moli68.library.initialization.MoliSDK;

public class ToastUtils {
    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        Runnable r = () -> Toast.makeText(MoliSDK.getContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
