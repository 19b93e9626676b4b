/*
 * Supplies one cached OrderRemoteRepository through a singleton factory that is instantiated on
 * the first getInstance call.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.OrderRemoteRepository;

@SuppressWarnings("WeakerAccess")
public class OrderDataFactory {

    private static OrderDataFactory mInstance;

    private OrderRemoteRepository mRemoteRepository;

    private OrderDataFactory() {
    }

    public static OrderDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new OrderDataFactory();
        }

        return mInstance;
    }

    /**
     * Construction happens once, from the first restApi; subsequent calls return the cached
     * repository and do not look at their argument.
     */
    public OrderRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new OrderRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
