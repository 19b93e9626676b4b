/*
 * Lazily creates a shared NativeEditionRepositoryProvider that keeps one
 * NativeEdtionRepositoryImpl and returns it as the NativeEdtionRepository interface.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.NativeEdtionRepositoryImpl;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;

public class NativeEditionRepositoryProvider {
    /**
     * Public and assignable from outside; getInstance creates a new provider only while this is
     * null.
     */
    public static NativeEditionRepositoryProvider instance;
    private NativeEdtionRepositoryImpl repository;

    public static NativeEditionRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new NativeEditionRepositoryProvider();
        }
        return instance;
    }

    /**
     * The repository is built from the first RemoteApi given; later calls ignore their argument.
     */
    public NativeEdtionRepository getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new NativeEdtionRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
