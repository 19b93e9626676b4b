/*
 * Defines the SQLite schema for the shopping bag and cache tables and builds DAO sessions over one
 * database. The constructor registers both DAO classes so their configs land in daoConfigMap,
 * which newSession hands to each DaoSession. OpenHelper creates both tables for a fresh database
 * at SCHEMA_VERSION, while DevOpenHelper brings an older database up to that version by running
 * the migration steps in order.
 */
package com.selritix.jollychic.data.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;
import com.selritix.jollychic.data.cache.db.dao.CacheDao;
import com.selritix.jollychic.data.cache.db.dao.ShoppingBagDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
	
    /**
     * Passed to both SQLiteOpenHelper and the DAO master; it must equal the highest DB_VERSION
     * constant so that onUpgrade has a case for every older version.
     */
    public static  final int SCHEMA_VERSION = 4;
    /**
     * Schema version numbers 1 to 4, used as the case labels in onUpgrade.
     */
    private static final int DB_VERSION_1_0_TO_3_5   = 1;
    private static final int DB_VERSION_3_6_TO_4_1   = 2;
    private static final int DB_VERSION_4_2_TO_4_2   = 3;
    private static final int DB_VERSION_4_3_TO_CURRENT   = 4;
	
    /**
    Creates underlying database table using DAOs.
    */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // createAllTables and dropAllTables cover the same two tables, so a new DAO must be added
        // to both of them and to the constructor.
        ShoppingBagDao.createTable(db, ifNotExists);
        CacheDao.createTable(db, ifNotExists);
    }
	
    /**
    Drops underlying database table using DAOs.
    */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ShoppingBagDao.dropTable(db, ifExists);
        CacheDao.dropTable(db, ifExists);
    }
	
    public static abstract class OpenHelper extends SQLiteOpenHelper {
		
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
		
        @Override
        public void onCreate(SQLiteDatabase db) {
                // ifNotExists is false because onCreate only runs for a database that has no
                // schema yet.
                createAllTables(db, false);
        }
    }
	
    /** Upgrades the database step by step from the old schema version. */
    public static class DevOpenHelper extends OpenHelper {
		
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
		
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The cases have no break, so each case falls through into every later step. A version
            // 1 database adds two SHOPPING_BAG columns, creates the cache table, then adds
            // BRIEF_SKU_LIST; a version 3 database only adds BRIEF_SKU_LIST.
            switch (oldVersion) {
                case DB_VERSION_1_0_TO_3_5:
                    //新增SKU_VALUE_ID与BRIEF_SKU字段
                    String sql1_1 = "alter table SHOPPING_BAG add SKU_VALUE_ID TEXT";
                    // Both branches run the same statement; the else branch passes it through the
                    // instrumentation helper's execSQL.
                    if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(sql1_1);
                    } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql1_1);
                    }

                    String sql1_2 = "alter table SHOPPING_BAG add BRIEF_SKU TEXT";
                    if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(sql1_2);
                    } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql1_2);
                    }
                case DB_VERSION_3_6_TO_4_1:
                    //新增cache表
                    CacheDao.createTable(db, true);
                case DB_VERSION_4_2_TO_4_2:
                    String sql4_3 = "alter table SHOPPING_BAG add BRIEF_SKU_LIST TEXT";
                    if (!(db instanceof SQLiteDatabase)) {
                            db.execSQL(sql4_3);
                    } else {
                            SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql4_3);
                    }
                // Version 4 is current and needs no change; any other oldVersion falls to default
                // and leaves the database untouched.
                case DB_VERSION_4_3_TO_CURRENT:
					
                    break;
                default:
            }
        }
    }
	
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap; DaoSession reads both entries and would fail if either
        // were missing.
        registerDaoClass(ShoppingBagDao.class);
        registerDaoClass(CacheDao.class);
    }
	
    @Override
    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so the same row loaded twice
        // yields the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
	
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
	
}
