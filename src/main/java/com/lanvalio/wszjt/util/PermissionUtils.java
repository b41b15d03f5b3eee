/*
 * Runtime-permission helpers built on ActivityCompat and ContextCompat. Every check starts from
 * getDeniedPermissions, and the request methods ask only for what is still missing. The answer
 * arrives later in the Activity's onRequestPermissionsResult, where the caller passes it to
 * onRequestPermissionResult or onRequestMorePermissionsResult to get a callback. Those split the
 * outcome into granted, denied but askable, and denied for good, using
 * shouldShowRequestPermissionRationale. Requesting casts the Context to Activity, so any other
 * context throws ClassCastException.
 */
package com.lanvalio.wszjt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请与结果判断。申请时 Context 必须是 Activity
 */
public class PermissionUtils {
    /**
     * 文件读写权限
     */
    public static String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 检查文件读写权限，没有时以请求码 1133 申请并返回 false
     */
    public static boolean checkPermission(Context context) {
        // A false result only means the request dialog was started; the caller must act again once
        // permission is granted.
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        // The Activity's result handler must match request code 1133.
        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), 1133);
        return false;
    }

    public static void checkAndRequestPermission(Context context, String permission, int requestCode, PermissionRequestSuccessCallBack callBack) {
        // Wraps the single permission in an array and reuses the multi-permission path.
        checkAndRequestMorePermissions(context, new String[]{permission}, requestCode, callBack);
    }

    /**
     * 都已授予时回调 onHasPermission，否则申请未授予的权限（结果在 onRequestPermissionsResult 中）
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            // The callback runs synchronously only when nothing is missing; when a request is made
            // this method never calls it, so the result handler must trigger the work.
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        // Asks for every given permission, granted or not, with no pre-check.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * 单个权限的申请结果
     */
    public static void onRequestPermissionResult(Context context, String permission, int[] grantResults, PermissionCheckCallBack callBack) {
        // Only the first grant result is read; an empty array, as from a cancelled request, counts
        // as denied.
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            callBack.onUserHasAlreadyTurnedDown(permission);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
        }
    }

    /**
     * 多个权限的申请结果：全部授予；有被拒绝但还可再问的；被拒绝且不再询问的
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        // Rechecks the live grant state instead of reading grantResults, so permissions granted
        // earlier also count.
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        List<String> askAgain = new ArrayList<>();
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                askAgain.add(permission);
            }
        }
        // The don't-ask callback gets the whole denied list, but only when no denied permission
        // can be asked again; otherwise just the askable ones are reported.
        if (askAgain.isEmpty()) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied.toArray(new String[0]));
        } else {
            callBack.onUserHasAlreadyTurnedDown(askAgain.toArray(new String[0]));
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri points the settings page at this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Keeps input order; an empty input gives an empty list, which every caller treats as
            // all granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Called by the check-and-request methods only when nothing needed requesting.
     */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Receives a request outcome through exactly one of three methods.
     */
    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
