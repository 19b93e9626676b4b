/*
 * Implements WishListRepository by wrapping RemoteApi requests for the wish list, its
 * recommendations and additions with Repo.of. It keeps only the injected RemoteApi.
 */
package com.selritix.jollychic.data.repository.remote;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.WishListRepository;

import java.util.Map;

public class WishListRemoteRepository implements WishListRepository {

    private RemoteApi mRemoteApi;


    public WishListRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }


    @Override
    public Repo<Request<String>> getGoodsCollect(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        // exposureDataMap must be non-null and is forwarded as is.
        return Repo.of(mRemoteApi.getGoodsCollect(pageNum, exposureDataMap));
    }

    @Override
    public Repo<Request<String>> getRecommendGoods(String goodsIds, @NonNull Map<String, String> exposureDataMap) {
        // This RemoteApi overload takes a goods-ids string and the map, unlike the four-argument
        // call in GoodsRemoteRepository.
        return Repo.of(mRemoteApi.getRecommendGoods(goodsIds, exposureDataMap));
    }

    @Override
    public Repo<Request<String>> addGoodsCollect(String goodsIdsJsonStr) {
        // The JSON string is passed to RemoteApi unchanged.
        return Repo.of(mRemoteApi.addGoodsCollect(goodsIdsJsonStr));
    }

}
