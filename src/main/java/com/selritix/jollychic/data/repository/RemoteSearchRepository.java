/*
 * Forwards search operations (hot words, typing suggestions, result pages, and discount coupon
 * listing or status changes) to RemoteApi. Each returned Request<String> is wrapped with Repo.of,
 * and no logic of its own is added.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.search.HotSearchUseCase;
import com.selritix.jollychic.domain.search.SearchTipsUseCase;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

public class RemoteSearchRepository implements SearchRepository {

    private RemoteApi api;

    public RemoteSearchRepository(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Repo<Request<String>> getHotSearchWords(HotSearchUseCase.HotSearchRequestValues request) {
        return Repo.of(api.getHotSearchWords(request));
    }

    @Override
    public Repo<Request<String>> requestSearchTipWords(SearchTipsUseCase.SearchTipsRequestValues requestValues) {
        // The names differ across layers: requestSearchTipWords maps to api.requestSearchWordTip,
        // which is the method to look for when tracing this call.
        return Repo.of(api.requestSearchWordTip(requestValues));
    }

    @Override
    public Repo<Request<String>> requestSearchResult(GetSearchResultParamModel model) {
        return Repo.of(api.requestSearchResult(model));
    }

    @Override
    public Repo<Request<String>> listDiscountCoupon(String params) {
        // params is a single preformatted string sent unchanged; nothing here splits, encodes or
        // checks it.
        return Repo.of(api.listDiscountCoupon(params));
    }

    @Override
    public Repo<Request<String>> setCouponStatus(SetCouponStatusUseCase.SetCouponStatusRequestValues requestValues) {
        return Repo.of(api.setCouponStatus(requestValues));
    }

}
