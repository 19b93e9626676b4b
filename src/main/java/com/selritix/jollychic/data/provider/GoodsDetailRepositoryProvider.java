/*
 * Lazily creates a shared GoodsDetailRepositoryProvider that builds one GoodsDetailRepositoryImpl
 * and hands it out as the GoodsDetailRepository interface.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.GoodsDetailRepositoryImpl;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;

/**
 * Title：商品详情Repository提供者
 */
public class GoodsDetailRepositoryProvider {

    /**
     * The field is public and the class has no private constructor, so getInstance creates a
     * provider whenever it finds this field null.
     */
    public static GoodsDetailRepositoryProvider instance;
    private GoodsDetailRepositoryImpl repository;

    public static GoodsDetailRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new GoodsDetailRepositoryProvider();
        }
        return instance;
    }

    /**
     * Only the first RemoteApi is used; later calls return the stored instance and ignore the
     * argument.
     */
    public GoodsDetailRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new GoodsDetailRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
