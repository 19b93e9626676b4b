/*
 * Builds store page requests for the goods list, category list, edition info, new goods and stores
 * ranked by score. Each method puts its fields into key and value arrays in matching order,
 * converts them with arraysToParamMap against the endpoint, and posts the map through
 * buildPostRequest. Only the goods list adds further entries after that conversion, and it needs
 * no call order or shared state beyond the RequestFactory held by the superclass.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.api.StoreRemoteApi;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase.EdtionContainerRequest;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase.ScoreStoreRequest;
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase.StoreCategoryListRequest;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase.StoreGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase.StoreNewGoodsRequest;

import java.util.HashMap;

public class StoreRemoteApiImpl extends ApiRequestBase implements StoreRemoteApi{

    public StoreRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public com.android.volley.request.base.Request<String> getStoreGoodsList(StoreGoodsRequest params) {
        // The three keys pair with the three values by position, so reordering either array
        // changes which value each key receives.
        String[] paramsKey = asStringArray("catIds", "storeId", "pageNum");
        Object[] paramsValue = asObjectArray(params.getKeyword(), params.getCategoryId(), params.getPageSize());
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.STORE_GOODS_LIST, paramsKey, paramsValue);
        // sort is added only when getLimit() is nonzero; a zero leaves the key out entirely.
        if (params.getLimit() != 0) {
            paramsMap.put("sort", params.getLimit());
        }
        // sortType is always sent. A getOffset() of 0 becomes 1, so 0 gives 1 while 3 stays 3.
        paramsMap.put("sortType"
                , (params.getOffset() != 0) ? params.getOffset() : 1);
        return buildPostRequest(NetUrls.STORE_GOODS_LIST, paramsMap);
    }

    @Override
    public com.android.volley.request.base.Request<String> getStoreCategoryList(StoreCategoryListRequest request) {
        String[] paramsKey = asStringArray("storeId");
        // The request object carries one value, sent under storeId.
        Object[] paramsValue = asObjectArray(request.getCategoryId());
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.STORE_CATEGORY_LIST, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.STORE_CATEGORY_LIST, paramsMap);
    }

    @Override
    public com.android.volley.request.base.Request<String> getStoreEdtionInfo(EdtionContainerRequest request) {
        String[] paramsKey = asStringArray("storeId", "edtionId"
                , "edtionVType");
        // All three fields come from the request object in one pass, and each is paired with the
        // key at the same position.
        Object[] paramsValue = asObjectArray(request.getPageSize(), request.getContainerId(), request.getPageNum());
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.STORE_EDTION_INFO, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.STORE_EDTION_INFO, paramsMap);
    }

    @Override
    public com.android.volley.request.base.Request<String> getStoreNewGoods(StoreNewGoodsRequest request) {
        String[] paramsKey = asStringArray("storeId");
        Object[] paramsValue = asObjectArray(request.getPageNum());
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.STORE_NEW_GOODS, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.STORE_NEW_GOODS, paramsMap);
    }

    @Override
    public com.android.volley.request.base.Request<String> getStoresByScore(ScoreStoreRequest request) {
        String[] paramsKey = asStringArray("moduleId");
        // moduleId is the only parameter and is passed through unchanged.
        Object[] paramsValue = asObjectArray(request.getModuleId());
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.STORES_BY_SCORE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.STORES_BY_SCORE, paramsMap);
    }

}
