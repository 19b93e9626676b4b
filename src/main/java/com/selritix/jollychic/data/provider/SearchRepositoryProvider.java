/*
 * Lazily creates one shared SearchRepositoryProvider that builds and keeps a single
 * OrderRepositoryImpl for all callers.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.OrderRepositoryImpl;

public class SearchRepositoryProvider {

    private static SearchRepositoryProvider instance;
    private OrderRepositoryImpl repository;

    private SearchRepositoryProvider() {
    }

    public static SearchRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new SearchRepositoryProvider();
        }
        return instance;
    }

    /**
     * Only the first RemoteApi passed in is used; after that the stored repository is returned
     * unchanged.
     */
    public OrderRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new OrderRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
