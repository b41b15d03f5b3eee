/*
 * Opens the greenDAO-generated database and, when the schema version changes, passes the listed
 * DAO classes to MigrationHelper with callbacks that rebuild the schema through DaoMaster. The
 * constructor only forwards to DaoMaster.OpenHelper; all upgrade behaviour is in onUpgrade.
 */
package com.lanvalio.wszjt.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.BankCardBeanDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.GroupCallUserBeanDao;
import com.greendao.gen.GroupUserBeanDao;
import com.greendao.gen.LooseChangeBeanDao;
import com.greendao.gen.MsgAloneBeanDao;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.MsgWxMainBeanDao;
import com.greendao.gen.NewFriendBeanDao;
import com.greendao.gen.ShopUserBeanDao;
import com.greendao.gen.TransactionRecordBeanDao;
import com.greendao.gen.UserDao;
import com.greendao.gen.WxChangeBeanDao;
import com.greendao.gen.WxMomentBeanDao;
import com.greendao.gen.WxPayBeanDao;
import com.greendao.gen.ZfbBillBeanDao;
import com.greendao.gen.ZfbShopUserBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * MyOpenHelper class
 * 数据库升级辅助类
 */
public class  MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Android's SQLiteOpenHelper calls onUpgrade only when the stored version is lower than
        // the new one, so this check holds in normal use; with an equal or lower version the
        // method does nothing.
        if (oldVersion < newVersion){
            //需要迁移的表都在这里列出
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    DaoMaster.createAllTables(db, ifNotExists);
                }
                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            },MsgAloneBeanDao.class, BankCardBeanDao.class, GroupCallUserBeanDao.class, GroupUserBeanDao.class, LooseChangeBeanDao.class, MsgGroupBeanDao.class, MsgWxMainBeanDao.class, NewFriendBeanDao.class, ShopUserBeanDao.class, TransactionRecordBeanDao.class, UserDao.class, WxChangeBeanDao.class, WxMomentBeanDao.class, WxPayBeanDao.class, ZfbBillBeanDao.class, ZfbShopUserBeanDao.class);
        }
    }
}
