// Stand-in for the maker's com.moli68.library (util): an app string resource looked up by its name.
package com.moli68.library.util;

import android.content.Context;

import com.moli68.library.initialization.MoliSDK;

public class CPResourceUtils {
    public static String getString(String name) {
        Context context = MoliSDK.getContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
