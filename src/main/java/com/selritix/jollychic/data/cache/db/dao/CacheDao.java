/*
 * Maps DbCacheEntity objects to rows of the APP_CACHE SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * readKey, readEntity and readEntityBase turn cursor rows back into entities. Column positions are
 * shared by convention: Property ordinal n, cursor column offset + n and statement bind index n +
 * 1 all name the same column. So the CREATE TABLE order, the Properties list and every index below
 * must change together. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package com.selritix.jollychic.data.cache.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.blueware.agent.android.instrumentation.SQLiteInstrumentation;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.cache.db.DaoSession;
import com.selritix.jollychic.data.entity.serial.DbCacheEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Keyed by the Long _id column; the base class drives inserts, queries and updates and calls back
 * into the overrides below.
 */
public class CacheDao extends AbstractDao<DbCacheEntity, Long> {

    public static final String TABLENAME = "APP_CACHE";

    /**
     * Properties of entity DbCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and its column _id is the only
         * one not named in upper case.
         */
        public final static Property ID = new Property(0, Long.class, "id", true, "_id");
        public final static Property USER_ID = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property APP_ID = new Property(2, Integer.class, "appId", false, "APP_ID");
        public final static Property TIME = new Property(3, Long.class, "time", false, "TIME");
        public final static Property KEY = new Property(4, String.class, "key", false, "KEY");
        public final static Property VALUE = new Property(5, String.class, "value", false, "VALUE");
        public final static Property VERSION_CODE = new Property(6, Integer.class, "versionCode", false, "VERSION_CODE");
        /**
         * The property name is ex1 while the column is EXT1 and the entity accessors used below
         * are getExt1 and setExt1.
         */
        public final static Property EXT1 = new Property(7, Long.class, "ex1", false, "EXT1");
        public final static Property EXT2 = new Property(8, String.class, "ext2", false, "EXT2");
    }

    public CacheDao(DaoConfig config) {
        super(config);
    }
    
    public CacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'APP_CACHE'
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions read in readEntityBase and the bind slots
        // used in bindValues.
        String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' TEXT," + // 1: userId
                "'APP_ID' INTEGER," + // 2: appId
                "'TIME' INTEGER," + // 3: time
                "'KEY' TEXT," + // 4: key
                "'VALUE' TEXT," + // 5: value
                "'VERSION_CODE' INTEGER," + // 6: versionCode
                "'EXT1' INTEGER," + // 7: ex1
                "'EXT2' TEXT);"; // 8: ext2
        // The DDL is run through SQLiteInstrumentation.execSQL rather than directly on the
        // database.
        if (db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
 } else { db.execSQL( sql); }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        if (db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) db,sql);
 } else { db.execSQL( sql); }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DbCacheEntity entity) {
        // Clears earlier bindings first, because the nullable columns below are bound only when
        // present; without this a reused statement would keep a previous entity's key or value in
        // slots this entity leaves empty.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // The id is bound only when it is not 0, so an unsaved entity leaves slot 1 NULL and
        // SQLite's AUTOINCREMENT assigns the key on insert.
        if (id != 0) {
            stmt.bindLong(1, id);
        }
     
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    
        // App id, time, version code and ext1 are bound without null checks, unlike the text
        // columns.
        stmt.bindLong(3, entity.getAppId());
        stmt.bindLong(4, entity.getTime());
     
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(5, key);
        }
     
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(6, value);
        }
    
        stmt.bindLong(7, entity.getVersionCode());
        stmt.bindLong(8, entity.getExt1());
     
        String ext2 = entity.getExt2();
        if (ext2 != null) {
            stmt.bindString(9, ext2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at offset + 0; a NULL _id gives null here, whereas
        // readEntityBase turns it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public DbCacheEntity readEntity(Cursor cursor, int offset) {
        DbCacheEntity entity = new DbCacheEntity();
        // Both readEntity overloads share readEntityBase, so a fresh entity and a reused one are
        // filled by the same column mapping.
        readEntityBase(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DbCacheEntity entity, int offset) {
        readEntityBase(cursor, entity, offset);
        
    }

    @Override
    protected Long updateKeyAfterInsert(DbCacheEntity entity, long rowId) {
        // Stores SQLite's row id in the entity so later updates or deletes by key address the row
        // just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DbCacheEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets the base class refresh existing entity objects in place through the three-argument
        // readEntity.
        return true;
    }
    
    /**
     * NULL integer columns become 0 and NULL text becomes null, except EXT1, which becomes null.
     * Any exception is logged through ToolException and swallowed. The caller then gets an entity
     * whose fields before the failing column are set and whose later fields are left as they were.
     */
    private DbCacheEntity readEntityBase(Cursor cursor, DbCacheEntity entity, int offset) {
        try {
            entity.setId(cursor.isNull(offset + 0) ? 0 : cursor.getLong(offset + 0));
            entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setAppId(cursor.isNull(offset + 2) ? 0 : cursor.getInt(offset + 2));
            entity.setTime(cursor.isNull(offset + 3) ? 0 : cursor.getLong(offset + 3));
            entity.setKey(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setVersionCode(cursor.isNull(offset + 6) ? 0 : cursor.getInt(offset + 6));
            entity.setExt1(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
            entity.setExt2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        } catch (Exception e) {
            ToolException.printStackTrace(CacheDao.class.getSimpleName(), "readEntityBase()", e);
        }
        return entity;
    }
}
