/*
 * Implements GoodsRepository by building RemoteApi requests for browsing history and
 * recommendations and wrapping each Request<String> with Repo.of. It has no local state beyond the
 * injected RemoteApi.
 */
package com.selritix.jollychic.data.repository.remote;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.interactor.history.GetRecommendGoods4History;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

import java.util.Map;

public class GoodsRemoteRepository implements GoodsRepository {

    private RemoteApi mRemoteApi;

    public GoodsRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }

    @Override
    public Repo<Request<String>> getHistoryGoods(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        return Repo.of(mRemoteApi.getHistoryGoods(pageNum, exposureDataMap));
    }

    @Override
    public Repo<Request<String>> deleteHistory(String goodsIdBat) {
        // goodsIdBat reaches RemoteApi unchanged.
        return Repo.of(mRemoteApi.deleteHistory(goodsIdBat));
    }

    @Override
    public Repo<Request<String>> getRecommendGoods(GetRecommendGoods4History.RequestValues requestValues) {
        // Unlike the other methods, this one unpacks the request values into four separate
        // arguments, in this order: rows per page, page number, fetch count and exposure map.
        // Changing that order would shift the values into the wrong parameters.
        return Repo.of(mRemoteApi.getRecommendGoods(requestValues.getRowsPerpage(),
                requestValues.getPageNum(), requestValues.getFetchCount(), requestValues.getExposureDataMap()));
    }

}
