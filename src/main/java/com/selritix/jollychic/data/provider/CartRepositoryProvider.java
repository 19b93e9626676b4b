/*
 * Lazily creates one shared CartRepositoryProvider that holds one CartRepositoryImpl for all
 * callers.
 */
package com.selritix.jollychic.data.provider;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.CartRepositoryImpl;

/**
 * Title: 购物车相关模块Repository提供者
 */
public class CartRepositoryProvider {

    private static CartRepositoryProvider instance;
    private CartRepositoryImpl repository;

    private CartRepositoryProvider() {
    }

    public static CartRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CartRepositoryProvider();
        }
        return instance;
    }

    /**
     * Only the first RemoteApi passed in is used; after that the stored repository is returned and
     * the argument is ignored.
     */
    public CartRepositoryImpl getRepository(RemoteApi remoteApi) {
        if (repository == null) {
            repository = new CartRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
