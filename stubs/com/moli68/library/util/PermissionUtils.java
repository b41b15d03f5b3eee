// Stand-in for the maker's com.moli68.library (util): runtime permissions, done by the app's own util.PermissionUtils (the same calls).
package com.moli68.library.util;

public class PermissionUtils extends com.lanvalio.wszjt.util.PermissionUtils {
}
