/*
 * Lazily creates one shared ReviewRepositoryProvider that holds a single RemoteWishListRepository
 * reused by every caller.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.RemoteWishListRepository;

public class ReviewRepositoryProvider {

    private static ReviewRepositoryProvider instance;
    private RemoteWishListRepository repository;

    private ReviewRepositoryProvider() {
    }

    public static ReviewRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new ReviewRepositoryProvider();
        }
        return instance;
    }

    /**
     * The repository is built from the RemoteApi of the first call; every later call returns that
     * instance and ignores its argument.
     */
    public RemoteWishListRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new RemoteWishListRepository(remoteApi);
        }

        return repository;
    }
}
