/*
 * Resolves a Uri to a filesystem path for callers that need a plain file.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Uri 转文件路径：file:// 取路径，content:// 取 MediaStore 的 _data 列；解析不出时返回 null
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        // The scheme check ignores case; every other scheme is looked up through the content
        // resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; an empty cursor gives null, and a missing _data
        // column throws and also gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
