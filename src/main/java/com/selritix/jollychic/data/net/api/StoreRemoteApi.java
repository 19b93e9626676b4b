/*
 * Declares the store-related remote calls: stores by score, a store's category list, its edition
 * info, its goods list and its new goods. Every method takes the request object of the matching
 * store use case and returns a Volley request with a String body.
 */
package com.selritix.jollychic.data.net.api;

import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase.EdtionContainerRequest;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase.ScoreStoreRequest;
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase.StoreCategoryListRequest;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase.StoreGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase.StoreNewGoodsRequest;

public interface StoreRemoteApi {

    com.android.volley.request.base.Request<String> getStoresByScore(ScoreStoreRequest request);

    com.android.volley.request.base.Request<String> getStoreCategoryList(StoreCategoryListRequest request);

    com.android.volley.request.base.Request<String> getStoreEdtionInfo(EdtionContainerRequest request);

    com.android.volley.request.base.Request<String> getStoreGoodsList(StoreGoodsRequest request);

    com.android.volley.request.base.Request<String> getStoreNewGoods(StoreNewGoodsRequest request);
}
