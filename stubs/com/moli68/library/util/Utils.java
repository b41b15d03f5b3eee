// Stand-in for the maker's com.moli68.library (util): string checks, connectivity and the device id.
package com.moli68.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class Utils {
    private static final String DEVICE_KEY = "moli_device_id";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The device id is made once (ANDROID_ID, or a random UUID where there is none) and kept, so it
     * stays the same across starts.
     */
    public static String getDevice(Context context) {
        String id = SpUtils.getInstance().getString(DEVICE_KEY);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SpUtils.getInstance().putString(DEVICE_KEY, id);
        }
        return id;
    }
}
