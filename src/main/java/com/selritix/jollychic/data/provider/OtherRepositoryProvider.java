/*
 * Lazily creates one shared OtherRepositoryProvider that keeps a single OtherRepositoryImpl and
 * hands it out as the OtherRepository interface.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.OtherRepositoryImpl;
import com.selritix.jollychic.domain.repository.OtherRepository;

/**
 * Title：其他相关Repository提供者
 */
public class OtherRepositoryProvider {

    private static OtherRepositoryProvider instance;
    private OtherRepositoryImpl repository;

    private OtherRepositoryProvider() {
    }

    public static OtherRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new OtherRepositoryProvider();
        }
        return instance;
    }

    /**
     * Callers see only the interface. The repository is built from the first RemoteApi passed, and
     * later arguments are ignored.
     */
    public OtherRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new OtherRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
