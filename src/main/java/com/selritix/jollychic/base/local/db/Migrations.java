package com.selritix.jollychic.base.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("MagicNumber")
class Migrations {

    /**
     * Do not delete any table or data!
     */
    static final Migration MIGRATIONS_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // IF NOT EXISTS makes a rerun harmless. Column types, NOT NULL and the key must match
            // DbCollectionGoodsModel, or Room's schema check fails after migrating.
            database.execSQL("CREATE TABLE IF NOT EXISTS `APP_WISH` (`goodsId` TEXT NOT NULL, "
                + "`collectTime` INTEGER NOT NULL, PRIMARY KEY(`goodsId`))");

        }
    };

    /**
     * Do not delete any table or data!
     */
    static final Migration MIGRATIONS_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };

    /**
     * Do not delete any table or data!
     */
    static final Migration MIGRATIONS_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };

}
