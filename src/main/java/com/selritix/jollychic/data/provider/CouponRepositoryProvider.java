/*
 * Lazily creates one shared CouponRepositoryProvider that holds one CouponRepositoryImpl reused by
 * every caller.
 */
package com.selritix.jollychic.data.provider;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.CouponRepositoryImpl;

/**
 * Title: 优惠券Repository提供者
 */
public class CouponRepositoryProvider {

    private static CouponRepositoryProvider instance;
    private CouponRepositoryImpl repository;

    private CouponRepositoryProvider() {
    }

    public static CouponRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CouponRepositoryProvider();
        }
        return instance;
    }

    /**
     * The RemoteApi matters only on the first call, when the repository is built; later arguments
     * are ignored.
     */
    public CouponRepositoryImpl getRepository(RemoteApi remoteApi) {
        if (repository == null) {
            repository = new CouponRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
