/*
 * Lazily creates one factory that caches a single WishListRemoteRepository for all callers.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.WishListRemoteRepository;

public class WishListDataFactory {

    private static WishListDataFactory mInstance;

    private WishListRemoteRepository mRemoteRepository;

    private WishListDataFactory() {
    }

    public static WishListDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new WishListDataFactory();
        }

        return mInstance;
    }

    /**
     * The first call builds the repository from its restApi; every following call returns that
     * instance regardless of the argument.
     */
    public WishListRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new WishListRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
