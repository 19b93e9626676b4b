/*
 * Lazily creates one factory and, through it, one GoodsRemoteRepository shared by every caller.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.GoodsRemoteRepository;

public class GoodsDataFactory {

    private static GoodsDataFactory mInstance;

    private GoodsRemoteRepository mRemoteRepository;

    private GoodsDataFactory() {
    }

    public static GoodsDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new GoodsDataFactory();
        }

        return mInstance;
    }

    /**
     * Only the first restApi is used to construct the repository; later arguments have no effect
     * on the returned instance.
     */
    public GoodsRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new GoodsRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
