/*
 * Keeps app-wide in-memory caches in one lazily created singleton: cart bundle parameters, a
 * boutique model, edition content models keyed by an int type, and home recommendation goods filed
 * under tab code, then slot type, then goods id. The collection fields start null and are built on
 * first use by the private getters, so every public method reaches them through those getters.
 * Only getInstance is synchronized; the cached state itself has no locking.
 */
package com.selritix.jollychic.common.cart;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.home.model.HomeRecommendGoodsDataModel;
import com.selritix.jollychic.ui.sale.other.entity.AddOrEditCartBundleParams;
import com.selritix.jollychic.ui.sale.tetris.model.cache.CacheEdtionContentDataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * description：数据缓存管理类
 */
public class DataCache {

    private static DataCache instance;

    private AddOrEditCartBundleParams cartBundleParams;

    private SparseArray<CacheEdtionContentDataModel> editionContents;
    private CacheBoutiqueDataModel boutiqueData;
    private Map<String, Map<String, Map<String, HomeRecommendGoodsDataModel>>> homeRecommendGoods;

    private String currentKey;

    /**
     * Synchronized so two threads calling this first at the same time cannot each build their own
     * instance.
     */
    public static synchronized DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public void clearBoutiqueData() {
        this.boutiqueData = null;
    }

    @Nullable
    public CacheBoutiqueDataModel getBoutiqueData() {
        return boutiqueData;
    }

    public void setBoutiqueData(CacheBoutiqueDataModel boutiqueData) {
        this.boutiqueData = boutiqueData;
    }

    @Nullable
    public String getCurrentKey() {
        return currentKey;
    }

    public void setCurrentKey(@Nullable String currentKey) {
        this.currentKey = currentKey;
    }

    /**
     * A put for a type that is already present replaces the earlier model.
     */
    public void putEditionContent(int type, CacheEdtionContentDataModel model) {
        getEditionContents().put(type, model);
    }

    public CacheEdtionContentDataModel getEditionContent(int type) {
        return getEditionContents().get(type);
    }

    public void removeEditionContent(int type) {
        getEditionContents().remove(type);
    }

    public void clearEditionContents() {
        getEditionContents().clear();
    }

    /**
     * SparseArray.get returns null both for an absent key and for a model stored as null, so a
     * type put with null counts as absent here.
     */
    public boolean hasEditionContent(int type) {
        return (getEditionContents().get(type) != null);
    }

    /**
     * The slot type is stored as its decimal string, so slot 2 under tab "x" lands at
     * map["x"]["2"]; missing tab and slot levels are created first.
     */
    public void putHomeRecommendGoods(String goodsId, int slotType, String tabCode, HomeRecommendGoodsDataModel model) {
        getOrCreateHomeRecommendGroup(tabCode, String.valueOf(slotType)).put(goodsId, model);
    }

    /**
     * Reading also creates empty tab and slot maps when they are absent, so a lookup for an
     * unknown tab leaves an empty group behind and returns null.
     */
    public HomeRecommendGoodsDataModel getHomeRecommendGoods(String goodsId, int slotType, String tabCode) {
        return getOrCreateHomeRecommendGroup(tabCode, String.valueOf(slotType)).get(goodsId);
    }

    public void clearHomeRecommendGoods() {
        getHomeRecommendGoodsMap().clear();
    }

    /**
     * Empties the tab's slot map but keeps the tab key; an unknown tab changes nothing.
     */
    public void clearHomeRecommendGoodsGroup(String tabCode) {
        OptionalValue.of(getHomeRecommendGoodsMap().get(tabCode))
                .ifPresent(Map::clear);
    }

    /**
     * Only the one slot's goods are cleared; the tab's other slots stay cached.
     */
    public void clearHomeRecommendGoodsSlot(String tabCode, int slotType) {
        OptionalValue.of(getHomeRecommendGoodsMap().get(tabCode))
                .ifPresent(v -> clearSlotEntries(slotType, v));
    }

    private static void clearSlotEntries(int slotType, Map<String, Map<String, HomeRecommendGoodsDataModel>> map) {
        OptionalValue.of(map.get(String.valueOf(slotType)))
                .ifPresent(Map::clear);
    }

    public AddOrEditCartBundleParams getCartBundleParams() {
        return cartBundleParams;
    }

    public void setCartBundleParams(AddOrEditCartBundleParams cartBundleParams) {
        this.cartBundleParams = cartBundleParams;
    }

    private SparseArray<CacheEdtionContentDataModel> getEditionContents() {
        if (editionContents == null) {
            editionContents = new SparseArray<>();
        }
        return editionContents;
    }

    @NonNull
    private Map<String, Map<String, Map<String, HomeRecommendGoodsDataModel>>> getHomeRecommendGoodsMap() {
        if (homeRecommendGoods == null) {
            homeRecommendGoods = new HashMap<>();
        }
        return homeRecommendGoods;
    }

    @NonNull
    private Map<String, HomeRecommendGoodsDataModel> getOrCreateHomeRecommendGroup(String tabCode, String slotType) {
        if (getHomeRecommendGoodsMap().get(tabCode) == null) {
            getHomeRecommendGoodsMap().put(tabCode, new HashMap<>());
        }
        if (getHomeRecommendGoodsMap().get(tabCode).get(slotType) == null) {
            getHomeRecommendGoodsMap().get(tabCode).put(slotType, new HashMap<>());
        }
        return getHomeRecommendGoodsMap().get(tabCode).get(slotType);
    }

}
