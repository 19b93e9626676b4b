/*
 * Lazily creates one shared AccountRepositoryProvider, and through it one RemoteProfileRepository
 * that every caller of getRepository reuses.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.RemoteProfileRepository;

/**
 * Title：个人资料 Repository provider
 */
public class AccountRepositoryProvider {
    private static AccountRepositoryProvider instance;
    private RemoteProfileRepository repository;

    private AccountRepositoryProvider() {
    }

    public static AccountRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new AccountRepositoryProvider();
        }
        return instance;
    }

    /**
     * The RemoteApi is used only on the first call; once the repository exists, later calls return
     * it and ignore the argument.
     */
    public RemoteProfileRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new RemoteProfileRepository(remoteApi);
        }

        return repository;
    }
}
