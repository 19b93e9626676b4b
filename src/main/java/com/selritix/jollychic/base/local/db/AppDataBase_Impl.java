/*
 * Implements AppDataBase on top of Room's RoomOpenHelper. When the file is created, it makes the
 * APP_CACHE and APP_WISH tables and the Room master table. After a migration, it checks that both
 * tables match the expected columns exactly. It also forwards the open and create events to any
 * registered callbacks, lists both tables for invalidation tracking, and creates each DAO lazily
 * once per database instance.
 */
package com.selritix.jollychic.base.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;
import com.selritix.jollychic.base.local.db.dao.CacheDao4Room_Impl;
import com.selritix.jollychic.base.local.db.dao.CollectionGoods4Room;
import com.selritix.jollychic.base.local.db.dao.CollectionGoods4Room_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("all")
public final class AppDataBase_Impl extends AppDataBase {

  /**
   * The DAO fields are volatile because the getters below use double-checked locking, and a thread
   * reading one outside the lock must see a fully built object.
   */
  private volatile CacheDao4Room _cacheDao4Room;

  private volatile CollectionGoods4Room _collectionGoods4Room;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to Delegate must equal the version in AppDataBase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // APP_CACHE uses a nullable INTEGER _id as its primary key; none of its other columns has
        // a NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_CACHE` (`_id` INTEGER, `KEY` TEXT, `VALUE` TEXT, `APP_ID` INTEGER, `TIME` INTEGER, `USER_ID` TEXT, `VERSION_CODE` INTEGER, `EXT1` INTEGER, `EXT2` TEXT, PRIMARY KEY(`_id`))");
        // APP_WISH has one row per goodsId, so inserting the same goodsId again collides on the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `APP_WISH` (`goodsId` TEXT NOT NULL, `collectTime` INTEGER NOT NULL, PRIMARY KEY(`goodsId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must match the first string passed to RoomOpenHelper below; Room compares
        // the stored value with it when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e4eb4453d32e22fe575400a30549997f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left alone.
        _db.execSQL("DROP TABLE IF EXISTS `APP_CACHE`");
        _db.execSQL("DROP TABLE IF EXISTS `APP_WISH`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list is copied from the builder configuration and may be null when no
        // callbacks were added, hence the null check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized and before the callbacks
        // run, so both already work against the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The Column arguments are name, SQL type, notNull and primary key position. For example,
        // _id is INTEGER, nullable and at key position 1, while the other eight columns are at
        // position 0, meaning they are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAppCache = new HashMap<String, TableInfo.Column>(9);
        _columnsAppCache.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsAppCache.put("KEY", new TableInfo.Column("KEY", "TEXT", false, 0));
        _columnsAppCache.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0));
        _columnsAppCache.put("APP_ID", new TableInfo.Column("APP_ID", "INTEGER", false, 0));
        _columnsAppCache.put("TIME", new TableInfo.Column("TIME", "INTEGER", false, 0));
        _columnsAppCache.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0));
        _columnsAppCache.put("VERSION_CODE", new TableInfo.Column("VERSION_CODE", "INTEGER", false, 0));
        _columnsAppCache.put("EXT1", new TableInfo.Column("EXT1", "INTEGER", false, 0));
        _columnsAppCache.put("EXT2", new TableInfo.Column("EXT2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCache = new TableInfo("APP_CACHE", _columnsAppCache, _foreignKeysAppCache, _indicesAppCache);
        final TableInfo _existingAppCache = TableInfo.read(_db, "APP_CACHE");
        // TableInfo equality compares the columns, foreign keys and indices; any difference, such
        // as a migration leaving EXT2 out, stops the open with an exception that shows the
        // expected and found layouts.
        if (! _infoAppCache.equals(_existingAppCache)) {
          throw new IllegalStateException("Migration didn't properly handle APP_CACHE(com.selritix.jollychic.base.local.db.DbCacheModel).\n"
                  + " Expected:\n" + _infoAppCache + "\n"
                  + " Found:\n" + _existingAppCache);
        }
        final HashMap<String, TableInfo.Column> _columnsAppWish = new HashMap<String, TableInfo.Column>(2);
        // Unlike APP_CACHE, both APP_WISH columns are marked notNull, matching the NOT NULL
        // constraints in createAllTables().
        _columnsAppWish.put("goodsId", new TableInfo.Column("goodsId", "TEXT", true, 1));
        _columnsAppWish.put("collectTime", new TableInfo.Column("collectTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppWish = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppWish = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppWish = new TableInfo("APP_WISH", _columnsAppWish, _foreignKeysAppWish, _indicesAppWish);
        final TableInfo _existingAppWish = TableInfo.read(_db, "APP_WISH");
        if (! _infoAppWish.equals(_existingAppWish)) {
          throw new IllegalStateException("Migration didn't properly handle APP_WISH(com.selritix.jollychic.base.local.db.DbCollectionGoodsModel).\n"
                  + " Expected:\n" + _infoAppWish + "\n"
                  + " Found:\n" + _existingAppWish);
        }
      }
    }, "e4eb4453d32e22fe575400a30549997f", "efb730baf08e488f65c6bc58b8609da5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built by the configured factory with the callback above, so table creation and
    // migration validation run when the file is first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two tables are watched for changes; a table added later must be listed here as
    // well.
    return new InvalidationTracker(this, "APP_CACHE","APP_WISH");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `APP_CACHE`");
      _db.execSQL("DELETE FROM `APP_WISH`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction() in the finally block. SQLite cannot
      // run VACUUM inside a transaction, so it is skipped if an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CacheDao4Room getCacheDao4Room() {
    // Double-checked locking: the fast path reads the volatile field without locking, and the DAO
    // is built under the lock only the first time.
    if (_cacheDao4Room != null) {
      return _cacheDao4Room;
    } else {
      synchronized(this) {
        if(_cacheDao4Room == null) {
          _cacheDao4Room = new CacheDao4Room_Impl(this);
        }
        return _cacheDao4Room;
      }
    }
  }

  @Override
  public CollectionGoods4Room getCollectionGoods4Room() {
    // The same lazy, one-instance pattern as getCacheDao4Room(), guarded by the same lock on this
    // database.
    if (_collectionGoods4Room != null) {
      return _collectionGoods4Room;
    } else {
      synchronized(this) {
        if(_collectionGoods4Room == null) {
          _collectionGoods4Room = new CollectionGoods4Room_Impl(this);
        }
        return _collectionGoods4Room;
      }
    }
  }
}
