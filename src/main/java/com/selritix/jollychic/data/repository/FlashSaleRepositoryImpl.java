/*
 * Implements FlashSaleRepository by forwarding each call to the RemoteApi held since construction
 * and returning the resulting request through Repo.of. Tab and banner calls take either nothing or
 * a use-case request object. The two goods-list calls take raw paging values plus an exposure map,
 * all passed through unchanged.
 */
package com.selritix.jollychic.data.repository;

import java.util.Map;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase.FlashSecKillRequest;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase.FlashTopBannerRequest;
import com.selritix.jollychic.domain.repository.FlashSaleRepository;

/**
 * Title：秒杀Repository实现
 * <p>
 */

public class FlashSaleRepositoryImpl implements FlashSaleRepository {

    private RemoteApi remoteApi;

    public FlashSaleRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getTabList() {
        // getTabList and getFlashSaleTabInfo both take no input but map to separate RemoteApi
        // calls, so they are not interchangeable.
        return Repo.of(remoteApi.getTabList());
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFlashSecKillList(FlashSecKillRequest request) {
        return Repo.of(remoteApi.getFlashSecKillList(request));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFlashSaleTabInfo() {
        return Repo.of(remoteApi.getFlashSaleTabInfo());
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFlashTopBanner(FlashTopBannerRequest request) {
        return Repo.of(remoteApi.getFlashTopBanner(request));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFlashSaleGoodsList(String twoCatId, int pageNum, long tabTime, Map<String, String> exposureDataMap) {
        // twoCatId, pageNum, tabTime and exposureDataMap are forwarded in the same order without
        // checks. The map is passed on as the same object, not copied here, so the caller should
        // not change it afterwards.
        return Repo.of(remoteApi.getFlashSaleGoodsList(twoCatId, pageNum, tabTime, exposureDataMap));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFollowGoodsList(int pageNum, Map<String, String> exposureDataMap) {
        // Same paging and exposure-map handling as getFlashSaleGoodsList, but without a category
        // or tab time.
        return Repo.of(remoteApi.getFollowGoodsList(pageNum, exposureDataMap));
    }

}
