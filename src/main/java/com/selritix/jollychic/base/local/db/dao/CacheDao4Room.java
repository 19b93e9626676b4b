/*
 * Declares the reads and writes on the APP_CACHE table for DbCacheModel rows, which
 * CacheDao4Room_Impl carries out.
 */
package com.selritix.jollychic.base.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selritix.jollychic.base.local.db.DbCacheModel;

/**
 * Access to the APP_CACHE table.
 * */
@Dao
public interface CacheDao4Room {

    /**
     * An insert that collides with an existing row on a uniqueness constraint replaces that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DbCacheModel model);

    @Delete
    void delete(DbCacheModel model);

    @Update
    void update(DbCacheModel model);

    @Query("SELECT * FROM APP_CACHE WHERE `KEY`=:key")
    DbCacheModel getDbCacheModelByKey(String key);

}
