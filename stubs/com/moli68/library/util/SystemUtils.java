// Stand-in for the maker's com.moli68.library (util): the phone model.
package com.moli68.library.util;

import android.os.Build;

public class SystemUtils {
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
