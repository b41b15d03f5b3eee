// Stand-in for the maker's com.moli68.library (MoliSDK): its server cannot be had, so the library runs in-process.
package com.moli68.library.initialization;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application Context that the library's context-free statics (SpUtils, ToastUtils,
 * CPResourceUtils, DataModel, HttpUtils) work with.
 */
public class MoliSDK {
    private static Context context;

    public static void start(Application app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
