/*
 * Lazily creates one shared ShippingRepositoryProvider that builds and keeps a single
 * GoodsRepositoryImpl for every caller.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.GoodsRepositoryImpl;

public class ShippingRepositoryProvider {
    private static ShippingRepositoryProvider instance;
    private GoodsRepositoryImpl repository;

    private ShippingRepositoryProvider() {
    }

    public static ShippingRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ShippingRepositoryProvider();
        }
        return instance;
    }

    /**
     * Built from the first RemoteApi it receives; later calls return the same instance and ignore
     * the argument.
     */
    public GoodsRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new GoodsRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
