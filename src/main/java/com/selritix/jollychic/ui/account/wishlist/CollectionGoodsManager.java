/*
 * Keeps the user's wishlisted goods in the Room database as one row per goods id, each with a
 * collect time, and serves them through a lazily created singleton. The first getInstance call
 * takes ids held as a comma-separated string from WishListHelper, stores them in the table, then
 * resets the collected-goods string in ServerConfigPrefs. Adding works as an upsert: queryGoods
 * looks the id up, then insertModel or updateModel writes the row. The public reads and writes
 * lock the instance, and every database step fetches the DAO again from AppDataBase.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.local.db.AppDataBase;
import com.selritix.jollychic.base.local.db.DbCollectionGoodsModel;
import com.selritix.jollychic.base.local.db.dao.CollectionGoods4Room;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.List;

public class CollectionGoodsManager {

    private static CollectionGoodsManager mInstance;

    /**
     * Locks the class monitor, so racing threads cannot create two instances, and the migration
     * finishes before any caller receives the instance.
     */
    public static synchronized CollectionGoodsManager getInstance() {
        if (mInstance == null) {
            mInstance = new CollectionGoodsManager();
            //Locally stored collected goods ids are migrated to the database
            String localCollectedIds = WishListHelper.getCollectedGoodsIds();
            addGoodsIds(localCollectedIds, mInstance);
        }

        return mInstance;
    }

    /**
     * Returns at once for an empty string. A string containing a comma is split, and each piece is
     * stored with the current time in seconds, e.g. 1700000000123 ms becomes 1700000000. A string
     * without a comma adds nothing. The prefs value is reset to empty whenever the string was
     * non-empty.
     */
    private static void addGoodsIds(String pLocalCollectedIds, CollectionGoodsManager pInstance) {
        if (!StringUtils.isNotEmpty(pLocalCollectedIds)) {
            return;
        }

        if (pLocalCollectedIds.contains(",")){
            String[] splits = pLocalCollectedIds.split(",");

            for (int i = 0; i < splits.length; i++) {
                String goodsIdString = splits[i];
                pInstance.addGoods(goodsIdString, System.currentTimeMillis() / 1000);
            }
        }

        ServerConfigPrefs.getInstance().setCollectedGoods("");
    }

    /**
     * Works as an upsert keyed by goods id. A missing row is built and inserted. An existing row
     * has its collect time overwritten and is updated. The result comes from the write helper that
     * ran.
     */
    public synchronized boolean addGoods(String pGoodsId, long collectTime) {
        boolean resultComplete;

        DbCollectionGoodsModel collectionGoodsModel = queryGoods(pGoodsId);
        if (collectionGoodsModel == null) {
            collectionGoodsModel = new DbCollectionGoodsModel();
            fillModel(collectionGoodsModel, pGoodsId, collectTime);
            resultComplete = insertModel(collectionGoodsModel);
        } else {
            fillModel(collectionGoodsModel, pGoodsId, collectTime);
            resultComplete = updateModel(collectionGoodsModel);
        }

        return resultComplete;
    }

    /**
     * Returns false when no row exists for the id or the DAO is missing, and true once
     * deleteWishGoods has been called. The delete is not wrapped in try/catch, so its exceptions
     * reach the caller.
     */
    public synchronized boolean removeGoods(String pGoodsId) {
        DbCollectionGoodsModel collectionGoodsModel = queryGoods(pGoodsId);
        if (collectionGoodsModel == null) {
            return false;
        }

        AppDataBase dataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
        CollectionGoods4Room collectionGoods4Room = dataBase.getCollectionGoods4Room();
        if (collectionGoods4Room == null) {
            return false;
        }

        collectionGoods4Room.deleteWishGoods(collectionGoodsModel);

        return true;
    }

    public boolean clearAll() {
        // Takes the same instance monitor as the synchronized methods, so getAllGoods can re-enter
        // it and no add or remove can interleave with the loop. Returns false only when nothing is
        // stored. Null entries and a missing DAO are skipped, and the result is still true.
        synchronized (this) {
            List<DbCollectionGoodsModel> collectionGoodsModelList = getAllGoods();
            if (collectionGoodsModelList == null || collectionGoodsModelList.size() == 0) {
                return false;
            }

            for (int i = 0; i < collectionGoodsModelList.size(); i++) {
                DbCollectionGoodsModel collectionGoodsModel = collectionGoodsModelList.get(i);
                if (collectionGoodsModel == null){
                    continue;
                }

                AppDataBase dataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
                CollectionGoods4Room collectionGoods4Room = dataBase.getCollectionGoods4Room();
                if (collectionGoods4Room == null) {
                    continue;
                }

                collectionGoods4Room.deleteWishGoods(collectionGoodsModel);
            }

            return true;
        }
    }

    @Nullable
    public synchronized DbCollectionGoodsModel getGoods(String pGoodsId) {
        return queryGoods(pGoodsId);
    }

    @Nullable
    public synchronized List<DbCollectionGoodsModel> getAllGoods() {
        return loadAllGoods();
    }

    /**
     * Returns false for a missing DAO, a null model, or an insert that throws, logging the
     * exception in that last case; otherwise returns true.
     */
    private boolean insertModel(DbCollectionGoodsModel pModel) {
        AppDataBase appDataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
        CollectionGoods4Room collectionGoods4Room = appDataBase.getCollectionGoods4Room();
        if (collectionGoods4Room == null || pModel == null) {
            return false;
        }

        try {
            collectionGoods4Room.insert(pModel);
        } catch (Exception e) {
            LogUtil.logException(CollectionGoodsManager.class, "insert(DbCacheModel)", e);
            return false;
        }

        return true;
    }

    private boolean updateModel(DbCollectionGoodsModel pModel) {
        AppDataBase appDataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
        CollectionGoods4Room collectionGoods4Room = appDataBase.getCollectionGoods4Room();
        if (collectionGoods4Room == null || pModel == null) {
            return false;
        }

        try {
            collectionGoods4Room.update(pModel);
        } catch (Exception e) {
            LogUtil.logException(CollectionGoodsManager.class, "update(DbCacheModel)", e);
            return true;
        }

        return true;
    }

    /**
     * Returns null without querying when the id is empty or the DAO is missing; otherwise returns
     * whatever getWishFromGoodsId finds for the id.
     */
    @Nullable
    private DbCollectionGoodsModel queryGoods(String pGoodsId) {
        AppDataBase appDataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
        CollectionGoods4Room collectionGoods4Room = appDataBase.getCollectionGoods4Room();
        if (collectionGoods4Room == null || TextUtils.isEmpty(pGoodsId)) {
            return null;
        }

        return collectionGoods4Room.getWishFromGoodsId(pGoodsId);
    }

    private void fillModel(DbCollectionGoodsModel pModel, String pGoodsId, long collectTime) {
        pModel.setGoodsId(pGoodsId);
        pModel.setCollectTime(collectTime);
    }

    private List<DbCollectionGoodsModel> loadAllGoods() {
        AppDataBase appDataBase = AppDataBase.getInstance(ToolAppExt.getAppContext());
        CollectionGoods4Room collectionGoods4Room = appDataBase.getCollectionGoods4Room();

        return collectionGoods4Room.getAllWish();
    }

}
