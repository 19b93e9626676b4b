/*
 * Provides one cached PayRemoteRepository through a singleton factory that is created the first
 * time getInstance runs.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.PayRemoteRepository;

/**
 * Get Pay DataRepository
 */
@SuppressWarnings("WeakerAccess")
public class PayDataFactory {

    private static PayDataFactory mInstance;

    private PayRemoteRepository mRemoteRepository;

    private PayDataFactory() {
    }

    public static PayDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new PayDataFactory();
        }

        return mInstance;
    }

    /**
     * Only the first restApi passed here builds the repository; each later call returns that
     * instance without using its argument.
     */
    public PayRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new PayRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }

}
