/*
 * Declares the wish-list remote calls for collected goods, recommendations, adding goods,
 * collected shops and toggling a shop collection. Each returns a Volley request with a String
 * body.
 */
package com.selritix.jollychic.data.net.api;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.List;
import java.util.Map;

public interface WishListRemoteApi {

    /**
     * Callers must pass a non-null map, even when it is empty.
     */
    com.android.volley.request.base.Request<String> getGoodsCollect(int pageNum, @NonNull Map<String, String> requestParams);

    com.android.volley.request.base.Request<String> getRecommendGoods(String goodsId, @NonNull Map<String, String> requestParams);

    com.android.volley.request.base.Request<String> addGoodsCollect(List<WishGoodsCollectParamModel> paramModels);

    com.android.volley.request.base.Request<String> getShopsCollect(int pageNum);

    com.android.volley.request.base.Request<String> cancelOrAddShopsCollect(int collectEnum, String shoptId);
}
