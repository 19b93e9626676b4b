/*
 * Gives every caller the same FlashSaleRemoteRepository through a singleton factory that is
 * created on first access.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.FlashSaleRemoteRepository;

/**
 * Get A FlashSaleRemoteRepository
 */
@SuppressWarnings("unused")
public class FlashSaleDataFactory {

    private static FlashSaleDataFactory mInstance;

    private FlashSaleRemoteRepository mRemoteRepository;

    private FlashSaleDataFactory() {
    }

    public static FlashSaleDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new FlashSaleDataFactory();
        }

        return mInstance;
    }

    /**
     * The repository is built from the restApi of the first call only; every later call returns it
     * unchanged, whatever API is passed.
     */
    public FlashSaleRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new FlashSaleRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
