/*
 * Implements NativeEdtionRepository as a pass-through to RemoteApi. It covers the section's paged
 * content, flash sale, recommended goods, followed and recommended stores, and coupons. Every
 * method forwards its arguments or request object to the same-named RemoteApi method and wraps the
 * result with Repo.of, so no filtering or defaults are applied at this layer.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase;

/**
 * <p>
 *     本地有界
 * </p>
 */
public class NativeEdtionRepositoryImpl implements NativeEdtionRepository {

    /**
     * Supplied once by the constructor and used by all six methods; no null check is made.
     */
    private RemoteApi remoteApi;

    public NativeEdtionRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    // 本地有界版块请求
    @Override
    public Repo<Request<String>> getNativeEdtion(int pageNo, int pageSize) {
        // pageNo and pageSize are forwarded without any range check, so zero or negative values
        // reach RemoteApi unchanged.
        return Repo.of(remoteApi.getNativeEdtion(pageNo, pageSize));
    }

    @Override
    public Repo<Request<String>> getEdtionFlashSale() {
        return Repo.of(remoteApi.getEdtionFlashSale());
    }

    @Override
    public Repo<Request<String>> getEdtionRecommendGoods(EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues requestValues) {
        return Repo.of(remoteApi.getEdtionRecommendGoods(requestValues));
    }

    @Override
    public Repo<Request<String>> getFollowingStore(FollowingStoreUseCase.FollowingStoreRequest requestValues) {
        return Repo.of(remoteApi.getFollowingStore(requestValues));
    }

    @Override
    public Repo<Request<String>> getRecommendStore(RecommendStoreUseCase.RecommendStoreRequest requestValues) {
        return Repo.of(remoteApi.getRecommendStore(requestValues));
    }
// 获取优惠券
    @Override
    public Repo<Request<String>> getEdtionCoupon(EdtionCouponUseCase.CouponRequestValues requestValues) {
        return Repo.of(remoteApi.getEdtionCoupon(requestValues));
    }
}
