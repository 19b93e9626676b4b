/*
 * Hands out one AddressRemoteRepository, shared by all callers, through a singleton factory that
 * is created on first use.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.AddressRemoteRepository;

/**
 * Get a RemoteRepository
 */
@SuppressWarnings("unused")
public class AddressDataFactory {

    private static AddressDataFactory mInstance;

    private AddressRemoteRepository mRemoteRepository;

    private AddressDataFactory() {
    }

    public static AddressDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new AddressDataFactory();
        }

        return mInstance;
    }

    /**
     * The remoteApi passed on the first call builds the repository; later calls ignore their
     * argument and return that same instance.
     */
    public AddressRemoteRepository getRemoteDataSource(@NonNull RemoteApi remoteApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new AddressRemoteRepository(remoteApi);
        }
        return mRemoteRepository;
    }
}
