/*
 * Implements CollectionGoods4Room on the given RoomDatabase. Three adapters built once in the
 * constructor run the insert, delete and update statements, each inside a transaction that commits
 * only when the adapter returns normally. Two queries map cursor rows into DbCollectionGoodsModel
 * objects. Every statement that targets one row finds it by goodsId, the table's primary key.
 */
package com.selritix.jollychic.base.local.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selritix.jollychic.base.local.db.DbCollectionGoodsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked"})
public final class CollectionGoods4Room_Impl implements CollectionGoods4Room {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDbCollectionGoodsModel;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDbCollectionGoodsModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDbCollectionGoodsModel;

    public CollectionGoods4Room_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbCollectionGoodsModel = new EntityInsertionAdapter<DbCollectionGoodsModel>(__db) {
            @Override
            public String createQuery() {
                // For example, inserting goodsId "A" with collectTime 100 and then again with 200
                // leaves one row for "A" with collectTime 200.
                return "INSERT OR REPLACE INTO `APP_WISH`(`goodsId`,`collectTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCollectionGoodsModel value) {
                if (value.getGoodsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGoodsId());
                }
                // collectTime is a primitive long, so it is bound directly with no null test.
                stmt.bindLong(2, value.getCollectTime());
            }
        };
        this.__deletionAdapterOfDbCollectionGoodsModel = new EntityDeletionOrUpdateAdapter<DbCollectionGoodsModel>(__db) {
            @Override
            public String createQuery() {
                // Only goodsId is bound, so the collectTime in the model passed in plays no part
                // in which row is deleted.
                return "DELETE FROM `APP_WISH` WHERE `goodsId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCollectionGoodsModel value) {
                if (value.getGoodsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGoodsId());
                }
            }
        };
        this.__updateAdapterOfDbCollectionGoodsModel = new EntityDeletionOrUpdateAdapter<DbCollectionGoodsModel>(__db) {
            @Override
            public String createQuery() {
                // goodsId is bound at positions 1 and 3, so the key stays the same and only
                // collectTime can change; a goodsId with no row updates nothing.
                return "UPDATE OR ABORT `APP_WISH` SET `goodsId` = ?,`collectTime` = ? WHERE `goodsId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbCollectionGoodsModel value) {
                if (value.getGoodsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGoodsId());
                }
                stmt.bindLong(2, value.getCollectTime());
                if (value.getGoodsId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGoodsId());
                }
            }
        };
    }

    @Override
    public void insert(DbCollectionGoodsModel model) {
        __db.beginTransaction();
        try {
            // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the
            // insert back.
            __insertionAdapterOfDbCollectionGoodsModel.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteWishGoods(DbCollectionGoodsModel model) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfDbCollectionGoodsModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DbCollectionGoodsModel model) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows updated; it is dropped here.
            __updateAdapterOfDbCollectionGoodsModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DbCollectionGoodsModel> getAllWish() {
        final String _sql = "SELECT * FROM APP_WISH";
        // No arguments, so the statement is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goodsId");
            final int _cursorIndexOfCollectTime = _cursor.getColumnIndexOrThrow("collectTime");
            // Capacity is set to the row count up front; an empty table gives an empty list, never
            // null.
            final List<DbCollectionGoodsModel> _result = new ArrayList<DbCollectionGoodsModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row.
            while(_cursor.moveToNext()) {
                final DbCollectionGoodsModel _item;
                _item = new DbCollectionGoodsModel();
                final String _tmpGoodsId;
                _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
                _item.setGoodsId(_tmpGoodsId);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _item.setCollectTime(_tmpCollectTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DbCollectionGoodsModel getWishFromGoodsId(String goodsId) {
        final String _sql = "SELECT * FROM APP_WISH WHERE goodsId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null goodsId binds NULL, which matches no row, so the method returns null.
        if (goodsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, goodsId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goodsId");
            final int _cursorIndexOfCollectTime = _cursor.getColumnIndexOrThrow("collectTime");
            final DbCollectionGoodsModel _result;
            // goodsId is the primary key, so at most one row can match; no match yields null.
            if(_cursor.moveToFirst()) {
                _result = new DbCollectionGoodsModel();
                final String _tmpGoodsId;
                _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
                _result.setGoodsId(_tmpGoodsId);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if reading a column throws, so the cursor is closed and the pooled
            // statement returned every time.
            _cursor.close();
            _statement.release();
        }
    }
}
