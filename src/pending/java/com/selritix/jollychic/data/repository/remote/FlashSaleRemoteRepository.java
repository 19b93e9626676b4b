/*
 * Implements FlashSaleRepository by delegating each call to RemoteApi and wrapping the returned
 * Request<String> with Repo.of. It adds no logic of its own. The RemoteApi supplied at
 * construction serves every call.
 */
package com.selritix.jollychic.data.repository.remote;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.interactor.flashsale.GetFlashSaleGoodsList;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

import java.util.Map;

public class FlashSaleRemoteRepository implements FlashSaleRepository {

    private RemoteApi mRemoteApi;

    public FlashSaleRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }

    @Override
    public Repo<Request<String>> getFollowGoodsList(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        // exposureDataMap is @NonNull, so callers must supply a map, possibly empty. It is
        // forwarded as is.
        return Repo.of(mRemoteApi.getFollowGoodsList(pageNum, exposureDataMap));
    }

    @Override
    public Repo<Request<String>> getFlashSaleGoodsList(GetFlashSaleGoodsList.RequestValues requestValues) {
        // The whole RequestValues object is forwarded rather than unpacked.
        return Repo.of(mRemoteApi.getFlashSaleGoodsList(requestValues));
    }

}
