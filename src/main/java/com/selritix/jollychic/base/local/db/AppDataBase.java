/*
 * Declares the app's Room database with a cache table and a saved goods table, both reached
 * through two abstract DAO getters. The database is a process-wide lazy singleton created on first
 * use. Room is configured to allow queries on the main thread and is given migrations from version
 * 3 up to the current version 6.
 */
package com.selritix.jollychic.base.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selritix.jollychic.base.local.db.dao.CacheDao4Room;
import com.selritix.jollychic.base.local.db.dao.CollectionGoods4Room;

/**
 * When an entity's columns change, version must be raised and a matching migration added below;
 * otherwise schema validation fails when an existing file is opened.
 */
@Database(entities = {DbCacheModel.class, DbCollectionGoodsModel.class}, version = 6, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static final String DB_TABLE = "jolly-dao.db";

    // Holds the single database instance; it is set only inside the synchronized getInstance(), so
    // it is created at most once per process.
    private static AppDataBase mInstance;

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Abstract Methods                                                                                             -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public abstract CacheDao4Room getCacheDao4Room();

    public abstract CollectionGoods4Room getCollectionGoods4Room();

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Static Methods                                                                                               -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public synchronized static AppDataBase getInstance(Context context) {
        if (mInstance == null) {
            mInstance = create(context);
        }
        return mInstance;
    }

    private static AppDataBase create(final Context context) {
        // Only the steps 3→4, 4→5 and 5→6 are registered, so a file at version 1 or 2 has no
        // migration path from this builder.
        return Room.databaseBuilder(context, AppDataBase.class, DB_TABLE)
                .allowMainThreadQueries()
                .addMigrations(Migrations.MIGRATIONS_3_4)
                .addMigrations(Migrations.MIGRATIONS_4_5)
                .addMigrations(Migrations.MIGRATIONS_5_6)
                .build();
    }
}
