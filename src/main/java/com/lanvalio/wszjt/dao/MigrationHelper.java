/*
 * Carries stored rows across a schema change that rebuilds every table. migrate first copies each
 * listed DAO's current table into a temporary table. It then has the listener drop and recreate
 * all tables, and finally copies the shared columns back from each temporary copy and drops it.
 * The order matters: the copies must exist before the drop, and the restore needs the new tables,
 * so the three loops cannot be merged or reordered.
 */
package com.lanvalio.wszjt.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级时保留数据：旧表先复制到临时表，所有表删除重建后，再把新旧表都有的列复制回来
 */
public final class MigrationHelper {

    /**
     * Supplied by the caller; migrate calls onDropAllTables with ifExists true, then
     * onCreateAllTables with ifNotExists false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Wraps the Android database so that greenDAO's DaoConfig can read each DAO's table name
        // and properties.
        Database database = new StandardDatabase(db);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(database, daoClass));
        }
        for (DaoConfig config : configs) {
            generateTempTable(database, config.tablename);
        }
        // ifNotExists can be false because every table was just dropped, so each one is made anew
        // with the current columns.
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (DaoConfig config : configs) {
            restoreData(database, config);
        }
    }

    private static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        // Temporary tables are listed in sqlite_temp_master, not sqlite_master, so the catalog has
        // to match where the table was made.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static void generateTempTable(Database db, String tableName) {
        // A table that is new in this schema has no old rows, so no copy is made, and restoreData
        // later finds no temporary table and skips it.
        if (!isTableExists(db, false, tableName)) {
            return;
        }
        String tempTableName = tableName + TEMP_SUFFIX;
        // Drops a copy left over from an earlier run so that CREATE ... AS SELECT does not fail on
        // an existing name.
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
        db.execSQL("CREATE TEMPORARY TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");
    }

    private static List<String> getColumns(Database db, String tableName) {
        // LIMIT 0 returns no rows but still reports the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /**
     * Columns both tables have are copied. A new NOT NULL column (a primitive property) that the
     * old table lacks gets 0.
     */
    private static void restoreData(Database db, DaoConfig config) {
        String tempTableName = config.tablename + TEMP_SUFFIX;
        if (!isTableExists(db, true, tempTableName)) {
            return;
        }
        List<String> oldColumns = getColumns(db, tempTableName);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        List<Object> defaults = new ArrayList<>();
        for (Property property : config.properties) {
            String column = property.columnName;
            // Example: old columns _ID and NAME, with new properties _ID, NAME, LEVEL (int) and
            // NOTE (String), give INSERT (_ID,NAME,LEVEL) SELECT _ID,NAME,? with 0 bound; NOTE is
            // left out and stays null.
            if (oldColumns.contains(column)) {
                select.append(select.length() > 0 ? "," : "").append('"').append(column).append('"');
            } else if (property.type.isPrimitive()) {
                select.append(select.length() > 0 ? "," : "").append('?');
                defaults.add(0);
            } else {
                continue;
            }
            into.append(into.length() > 0 ? "," : "").append('"').append(column).append('"');
        }
        // When no column can be filled, the insert is skipped, but the temporary copy is still
        // dropped, so its rows are not kept.
        if (into.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select
                    + " FROM \"" + tempTableName + "\"", defaults.toArray());
        }
        db.execSQL("DROP TABLE \"" + tempTableName + "\"");
    }
}
