/*
 * Lazily creates a shared ProductRepositoryProvider that builds and keeps a single
 * HelpRepositoryImpl.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.HelpRepositoryImpl;

public class ProductRepositoryProvider {

    /**
     * Public, with no private constructor; getInstance creates a provider only when this is null.
     */
    public static ProductRepositoryProvider instance;
    private HelpRepositoryImpl repository;

    public static ProductRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ProductRepositoryProvider();
        }
        return instance;
    }

    /**
     * Only the first RemoteApi is used; later calls return the stored repository.
     */
    public HelpRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new HelpRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
