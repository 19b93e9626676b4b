/*
 * Lazily creates one shared FlashSaleRepositoryProvider, and through it one
 * FlashSaleRepositoryImpl that every caller of getRepository gets back.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.FlashSaleRepositoryImpl;

/**
 * Title：秒杀Repository提供者
 * <p>
 */

public class FlashSaleRepositoryProvider {
    private static FlashSaleRepositoryProvider instance;
    private FlashSaleRepositoryImpl repository;

    private FlashSaleRepositoryProvider() {

    }

    public static FlashSaleRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new FlashSaleRepositoryProvider();
        }
        return instance;
    }

    /**
     * Builds the repository from the first RemoteApi it receives and returns that same instance
     * afterwards, ignoring any later argument.
     */
    public FlashSaleRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {

        if (repository == null) {
            repository = new FlashSaleRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
