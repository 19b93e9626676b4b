/*
 * Persists ShoppingBag items in the SHOPPING_BAG SQLite table for greenDAO. It covers creating and
 * dropping the table, binding an item into an insert or update statement, and rebuilding items
 * from cursor rows. Property ordinal n, cursor column offset + n and bind index n + 1 name the
 * same column across createTable, bindValues and both readEntity methods, so adding or reordering
 * a column means editing all four in step. Dates are stored as epoch milliseconds, the wish flag
 * as 0 or 1, and the SKU map list as JSON text. After an insert, updateKeyAfterInsert writes the
 * new row id back into the item.
 */
package com.selritix.jollychic.data.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSON;
import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.cache.db.DaoSession;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.presentation.business.BusinessSku;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Keyed by the Long _id column; the base class calls the overrides below to convert between
 * ShoppingBag objects and rows.
 */
public class ShoppingBagDao extends AbstractDao<ShoppingBag, Long> {

    public static final String TABLENAME = "SHOPPING_BAG";

    /**
     * Properties of entity ShoppingBag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties{
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 0 is the only primary-key property; every other property maps to an upper-case
         * column of the same meaning.
         */
        public final static Property CartId = new Property(1, Integer.class, "cartId", false, "CART_ID");
        public final static Property RecId = new Property(2, Integer.class, "recId", false, "REC_ID");
        public final static Property GoodsId = new Property(3, Integer.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsSn = new Property(5, String.class, "goodsSn", false, "GOODS_SN");
        public final static Property GoodsNumber = new Property(6, Integer.class, "goodsNumber", false, "GOODS_NUMBER");
        public final static Property SkuValue = new Property(7, String.class, "skuValue", false, "SKU_VALUE");
        public final static Property Size = new Property(8, String.class, "size", false, "SIZE");
        public final static Property Color = new Property(9, String.class, "color", false, "COLOR");
        public final static Property GoodsWeight = new Property(10, Double.class, "goodsWeight", false, "GOODS_WEIGHT");
        public final static Property ShopPrice = new Property(11, Double.class, "shopPrice", false, "SHOP_PRICE");
        public final static Property InPrice = new Property(12, Double.class, "inPrice", false, "IN_PRICE");
        public final static Property PromotePrice = new Property(13, Double.class, "promotePrice", false, "PROMOTE_PRICE");
        public final static Property GoodsThumb = new Property(14, String.class, "goodsThumb", false, "GOODS_THUMB");
        /**
         * Declared Boolean but kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsWished = new Property(15, Boolean.class, "isWished", false, "IS_WISHED");
        /**
         * Both date properties use INTEGER columns holding milliseconds since the epoch.
         */
        public final static Property AddTime = new Property(16, Date.class, "addTime", false, "ADD_TIME");
        public final static Property LostTime = new Property(17, Date.class, "lostTime", false, "LOST_TIME");
        public final static Property SubObjectId = new Property(18, Integer.class, "subObjectId", false, "SUB_OBJECT_ID");
        public final static Property SkuValueId = new Property(19, String.class, "skuValueId", false, "SKU_VALUE_ID");
        public final static Property BriefSku = new Property(20, String.class, "briefSku", false, "BRIEF_SKU");
        /**
         * Holds the SKU map list serialized as JSON text, while the entity side read and written
         * by this DAO is a List of Maps.
         */
        public final static Property BriefSkuList = new Property(21, String.class, "briefSkuList", false, "BRIEF_SKU_LIST");
    }

    public ShoppingBagDao(DaoConfig config) {
        super(config);
    }

    public ShoppingBagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'SHOPPING_BAG'
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Twenty-two columns in ordinal order; the last, BRIEF_SKU_LIST, is cursor index 21 and
        // bind slot 22.
        String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CART_ID' INTEGER," + // 1: cartId
                "'REC_ID' INTEGER," + // 2: recId
                "'GOODS_ID' INTEGER," + // 3: goodsId
                "'GOODS_NAME' TEXT," + // 4: goodsName
                "'GOODS_SN' TEXT," + // 5: goodsSn
                "'GOODS_NUMBER' INTEGER," + // 6: goodsNumber
                "'SKU_VALUE' TEXT," + // 7: skuValue
                "'SIZE' TEXT," + // 8: size
                "'COLOR' TEXT," + // 9: color
                "'GOODS_WEIGHT' REAL," + // 10: goodsWeight
                "'SHOP_PRICE' REAL," + // 11: shopPrice
                "'IN_PRICE' REAL," + // 12: inPrice
                "'PROMOTE_PRICE' REAL," + // 13: promotePrice
                "'GOODS_THUMB' TEXT," + // 14: goodsThumb
                "'IS_WISHED' INTEGER," + // 15: isWished
                "'ADD_TIME' INTEGER," + // 16: addTime
                "'LOST_TIME' INTEGER," + // 17: lostTime
                "'SUB_OBJECT_ID' INTEGER," + // 18: subObjectId
                "'SKU_VALUE_ID' TEXT," + // 19: skuValueId
                "'BRIEF_SKU' TEXT," + // 20: briefSku
                "'BRIEF_SKU_LIST' TEXT);";
        // The DDL is run through SQLiteInstrumentation.execSQL rather than directly on the
        // database.
        if (db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
 } else { db.execSQL( sql); }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        if (db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
 } else { db.execSQL( sql); }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ShoppingBag entity) {
        // Clears earlier bindings first, because each nullable field below is bound only when
        // present. Without this, a reused statement would keep a previous item's color in slot 10
        // when the current item has none, instead of writing NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite's AUTOINCREMENT chooses the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer cartId = entity.getCartId();
        if (cartId != null) {
            stmt.bindLong(2, cartId);
        }

        Integer recId = entity.getRecId();
        if (recId != null) {
            stmt.bindLong(3, recId);
        }

        Integer goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(4, goodsId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }

        String goodsSn = entity.getGoodsSn();
        if (goodsSn != null) {
            stmt.bindString(6, goodsSn);
        }

        Integer goodsNumber = entity.getGoodsNumber();
        if (goodsNumber != null) {
            stmt.bindLong(7, goodsNumber);
        }

        String skuValue = entity.getSkuValue();
        if (skuValue != null) {
            stmt.bindString(8, skuValue);
        }

        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(9, size);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(10, color);
        }

        // Weights and prices go into REAL columns via bindDouble; a null stays NULL in the row but
        // reads back as 0.0, so a missing price and a zero price look the same after loading.
        Double goodsWeight = entity.getGoodsWeight();
        if (goodsWeight != null) {
            stmt.bindDouble(11, goodsWeight);
        }

        Double shopPrice = entity.getShopPrice();
        if (shopPrice != null) {
            stmt.bindDouble(12, shopPrice);
        }

        Double inPrice = entity.getInPrice();
        if (inPrice != null) {
            stmt.bindDouble(13, inPrice);
        }

        Double promotePrice = entity.getPromotePrice();
        if (promotePrice != null) {
            stmt.bindDouble(14, promotePrice);
        }

        String goodsThumb = entity.getGoodsThumb();
        if (goodsThumb != null) {
            stmt.bindString(15, goodsThumb);
        }

        // The flag is bound on every call: true becomes 1 and false becomes 0, matching the
        // getShort(...) != 0 test used when reading.
        stmt.bindLong(16, entity.isWished()? 1: 0);

        Date addTime = entity.getAddTime();
        if (addTime != null) {
            // Stored as Date.getTime() milliseconds; a date 1,500 ms after the epoch is written as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(17, addTime.getTime());
        }

        Date lostTime = entity.getLostTime();
        if (lostTime != null) {
            stmt.bindLong(18, lostTime.getTime());
        }

        Integer subObjectId = entity.getSubObjectId();
        if (subObjectId != null) {
            stmt.bindLong(19, subObjectId);
        }

        String skuValueId = entity.getSkuValueId();
        if (skuValueId != null) {
            stmt.bindString(20, skuValueId);
        }

        String briefSku = entity.getBriefSku();
        if (briefSku != null) {
            stmt.bindString(21, briefSku);
        }

        // The list is serialized with JSON.toJSONString into the BRIEF_SKU_LIST text column at
        // slot 22; a null list leaves the column NULL.
        List<Map<String, Object>> briefSkuList = entity.getSkuList();
        if (briefSkuList != null) {
            stmt.bindString(22, JSON.toJSONString(briefSkuList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, while both readEntity methods turn a NULL id
        // into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public ShoppingBag readEntity(Cursor cursor, int offset) {
        // Starts as null so that when building the item throws, the exception is logged and null
        // is returned rather than a half-built item.
        ShoppingBag entity = null;
        try{
            // Arguments are positional and must follow the constructor's parameter order. NULL
            // numeric columns become 0 or 0.0, NULL text and dates become null, and a NULL
            // IS_WISHED becomes false. The last argument is the raw JSON text of BRIEF_SKU_LIST,
            // not a parsed list.
            entity = new ShoppingBag( //
                cursor.isNull(offset + 0) ? 0 : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1), // cartId
                cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2), // recId
                cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3), // goodsId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goodsSn
                cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6), // goodsNumber
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // skuValue
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // size
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // color
                cursor.isNull(offset + 10) ? (double) 0 : cursor.getDouble(offset + 10), // goodsWeight
                cursor.isNull(offset + 11) ? (double) 0 : cursor.getDouble(offset + 11), // shopPrice
                cursor.isNull(offset + 12) ? (double) 0 : cursor.getDouble(offset + 12), // inPrice
                cursor.isNull(offset + 13) ? (double) 0 : cursor.getDouble(offset + 13), // promotePrice
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodsThumb
                cursor.isNull(offset + 15) ? false : cursor.getShort(offset + 15) != 0, // isWished
                cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // addTime
                cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // lostTime
                cursor.isNull(offset + 18) ? 0 : cursor.getInt(offset + 18), // subObjectId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skuValueId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // briefSku
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // briefSkuList
            );
        } catch (Exception e){
            // Logs only the class name and the exception; the row is not retried and the caller
            // receives null.
            ToolException.printStackTrace(ShoppingBagDao.class.getSimpleName(), e);
        }
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShoppingBag entity, int offset) {
        // Refills an existing item with the same column mapping as the constructor path but
        // without a try/catch. A read error therefore reaches the caller, and fields set before
        // the error keep their new values.
        entity.setId(cursor.isNull(offset + 0) ? 0 : cursor.getLong(offset + 0));
        entity.setCartId(cursor.isNull(offset + 1) ? 0 : cursor.getInt(offset + 1));
        entity.setRecId(cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2));
        entity.setGoodsId(cursor.isNull(offset + 3) ? 0 : cursor.getInt(offset + 3));
        entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsSn(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGoodsNumber(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6));
        entity.setSkuValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSize(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsWeight(cursor.isNull(offset + 10) ? (double) 0 : cursor.getDouble(offset + 10));
        entity.setShopPrice(cursor.isNull(offset + 11) ? (double) 0 : cursor.getDouble(offset + 11));
        entity.setInPrice(cursor.isNull(offset + 12) ? (double) 0 : cursor.getDouble(offset + 12));
        entity.setPromotePrice(cursor.isNull(offset + 13) ? (double) 0 : cursor.getDouble(offset + 13));
        entity.setGoodsThumb(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A stored 1 gives true; 0 or NULL gives false.
        entity.setIsWish(cursor.isNull(offset + 15) ? false : cursor.getShort(offset + 15) != 0);
        entity.setAddTime(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setLostTime(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setSubObjectId(cursor.isNull(offset + 18) ? 0 : cursor.getInt(offset + 18));
        entity.setSkuValueId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBriefSku(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Unlike the constructor path, the BRIEF_SKU_LIST text is passed to
        // BusinessSku.getSkuMapList along with this class's simple name. The result goes through
        // setSkuList, the accessor whose getter bindValues serializes when writing. A NULL column
        // passes null.
        entity.setSkuList(BusinessSku.getSkuMapList(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                ShoppingBagDao.class.getSimpleName()));
    }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ShoppingBag entity, long rowId) {
        // Copies SQLite's row id into the item so later updates or deletes by key address the row
        // just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShoppingBag entity) {
        // A null item gives a null key instead of a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Allows the base class to refresh existing ShoppingBag objects in place through the
        // three-argument readEntity.
        return true;
    }
}
