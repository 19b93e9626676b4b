/*
 * Lazily creates one shared CategoryRepositoryProvider, which builds and keeps a single
 * RemoteSearchRepository for all callers.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.RemoteSearchRepository;

public class CategoryRepositoryProvider {
    private static CategoryRepositoryProvider instance;
    private RemoteSearchRepository repository;

    private CategoryRepositoryProvider() {
    }

    public static CategoryRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new CategoryRepositoryProvider();
        }
        return instance;
    }

    /**
     * The repository is built from the RemoteApi of the first call only; later calls return that
     * same instance whatever they pass.
     */
    public RemoteSearchRepository getRepository(@NonNull RemoteApi remoteApi) {

        if (repository == null) {
            repository = new RemoteSearchRepository(remoteApi);
        }

        return repository;
    }
}
