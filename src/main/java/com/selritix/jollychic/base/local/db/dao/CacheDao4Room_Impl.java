/*
 * Implements CacheDao4Room on the RoomDatabase it is given. The constructor builds three statement
 * adapters: insert-or-replace, delete by _id and update by _id. Each one pairs an SQL text with a
 * bind method that copies DbCacheModel getters into the numbered placeholders, and binds NULL
 * where a boxed field is null. Each write method runs its adapter inside a transaction that is
 * marked successful only if the adapter returns without throwing. getDbCacheModelByKey reads the
 * first row whose KEY matches and copies it column by column into a new DbCacheModel.
 */
package com.selritix.jollychic.base.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selritix.jollychic.base.local.db.DbCacheModel;

@SuppressWarnings({"unchecked"})
public final class CacheDao4Room_Impl implements CacheDao4Room {

    // Database shared by all three adapters and by the key query; every transaction is opened and
    // closed on it.
    private final RoomDatabase __db;

    // Built once and reused for every insert call; its statement text comes from createQuery
    // below.
    private final EntityInsertionAdapter __insertionAdapterOfDbCacheModel;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbCacheModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbCacheModel;

    public CacheDao4Room_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbCacheModel = new EntityInsertionAdapter<DbCacheModel>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes placeholder positions 1 to 9 used in bind, so adding or
                // reordering a column means changing both the list and the bind indexes together.
                return "INSERT OR REPLACE INTO `APP_CACHE`(`_id`,`KEY`,`VALUE`,`APP_ID`,`TIME`,`USER_ID`,`VERSION_CODE`,`EXT1`,`EXT2`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCacheModel value) {
                // bindLong takes a primitive, so unboxing a null Long would throw
                // NullPointerException; the null test binds NULL instead, e.g. a model with no id
                // yet binds NULL at position 1.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getAppId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getAppId());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTime());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getVersionCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getVersionCode());
                }
                if (value.getExt1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getExt1());
                }
                if (value.getExt2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExt2());
                }
            }
        };
        this.__deletionAdapterOfDbCacheModel = new EntityDeletionOrUpdateAdapter<DbCacheModel>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only by _id; a model whose id is null binds NULL, and `_id =
                // NULL` matches no row, so nothing is deleted.
                return "DELETE FROM `APP_CACHE` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCacheModel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDbCacheModel = new EntityDeletionOrUpdateAdapter<DbCacheModel>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 9 set every column and placeholder 10 finds the row by the
                // same _id, so the id itself never changes here; if no row has that id, nothing is
                // updated, and a constraint violation aborts the statement with an exception.
                return "UPDATE OR ABORT `APP_CACHE` SET `_id` = ?,`KEY` = ?,`VALUE` = ?,`APP_ID` = ?,`TIME` = ?,`USER_ID` = ?,`VERSION_CODE` = ?,`EXT1` = ?,`EXT2` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCacheModel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getValue());
                }
                if (value.getAppId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getAppId());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTime());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getVersionCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getVersionCode());
                }
                if (value.getExt1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getExt1());
                }
                if (value.getExt2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExt2());
                }
                // Binds the id a second time for the WHERE clause at position 10.
                if (value.getId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getId());
                }
            }
        };
    }

    @Override
    public void insert(DbCacheModel model) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back; otherwise it commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbCacheModel.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DbCacheModel model) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which this method drops, so callers
            // cannot tell whether a row matched.
            __deletionAdapterOfDbCacheModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DbCacheModel model) {
        __db.beginTransaction();
        try {
            __updateAdapterOfDbCacheModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DbCacheModel getDbCacheModelByKey(String key) {
        // KEY is quoted with backticks because it is an SQLite keyword.
        final String _sql = "SELECT * FROM APP_CACHE WHERE `KEY`=?";
        // Takes a pooled statement with one argument slot; the release in finally hands it back to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key binds NULL, and `KEY = NULL` never matches, so the method then returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once, before the row is read; a column missing from the
            // result throws IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("KEY");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("VALUE");
            final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("APP_ID");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("TIME");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("USER_ID");
            final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("VERSION_CODE");
            final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("EXT1");
            final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("EXT2");
            final DbCacheModel _result;
            // Only the first row is read. With no ORDER BY, if several rows share a KEY, which one
            // comes back depends on SQLite's row order; an empty result yields null.
            if(_cursor.moveToFirst()) {
                _result = new DbCacheModel();
                final Long _tmpId;
                // getLong returns a primitive, so this isNull test is what keeps a NULL column as
                // a null Long rather than a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpKey;
                // getString returns null for a NULL column, so the String fields need no isNull
                // test.
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                _result.setKey(_tmpKey);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _result.setValue(_tmpValue);
                final Integer _tmpAppId;
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _tmpAppId = null;
                } else {
                    // APP_ID and VERSION_CODE are held as Integer and read with getInt, while the
                    // two adapters bind them with bindLong.
                    _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
                }
                _result.setAppId(_tmpAppId);
                final Long _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final Integer _tmpVersionCode;
                if (_cursor.isNull(_cursorIndexOfVersionCode)) {
                    _tmpVersionCode = null;
                } else {
                    _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                }
                _result.setVersionCode(_tmpVersionCode);
                final Long _tmpExt1;
                if (_cursor.isNull(_cursorIndexOfExt1)) {
                    _tmpExt1 = null;
                } else {
                    _tmpExt1 = _cursor.getLong(_cursorIndexOfExt1);
                }
                _result.setExt1(_tmpExt1);
                final String _tmpExt2;
                _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                _result.setExt2(_tmpExt2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The finally block closes the cursor and releases the pooled statement, even when
            // mapping a column throws.
            _cursor.close();
            _statement.release();
        }
    }

}
