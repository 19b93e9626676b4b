/*
 * Declares the operations on the APP_WISH table of DbCollectionGoodsModel rows keyed by goodsId,
 * which CollectionGoods4Room_Impl performs.
 */
package com.selritix.jollychic.base.local.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.selritix.jollychic.base.local.db.DbCollectionGoodsModel;

import java.util.List;

/**
 * Access to the APP_WISH table.
 * */
@Dao
public interface CollectionGoods4Room {

    /**
     * Collecting a goodsId that is already stored replaces its row, so collectTime is refreshed
     * instead of a duplicate being added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DbCollectionGoodsModel model);

    @Delete
    void deleteWishGoods(DbCollectionGoodsModel model);

    @Update
    void update(DbCollectionGoodsModel model);

    @Query("SELECT * FROM APP_WISH")
    List<DbCollectionGoodsModel> getAllWish();

    @Query("SELECT * FROM APP_WISH WHERE goodsId = :goodsId")
    DbCollectionGoodsModel getWishFromGoodsId(String goodsId);

}
