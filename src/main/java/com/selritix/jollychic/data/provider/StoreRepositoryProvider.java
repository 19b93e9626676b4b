/*
 * Lazily creates a shared StoreRepositoryProvider that keeps one RemoteStoreRepository and returns
 * it as the StoreRepository interface.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.RemoteStoreRepository;
import com.selritix.jollychic.domain.repository.StoreRepository;

public class StoreRepositoryProvider {
    /**
     * Public, with no private constructor; getInstance makes a provider only while this is null.
     */
    public static StoreRepositoryProvider instance;
    private RemoteStoreRepository repository;

    public static StoreRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new StoreRepositoryProvider();
        }
        return instance;
    }

    /**
     * The repository is built from the first RemoteApi given; later arguments are ignored.
     */
    public StoreRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new RemoteStoreRepository(remoteApi);
        }

        return repository;
    }

}
