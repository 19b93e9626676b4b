/*
 * Lazily creates one factory and one ProfileRemoteRepository, and shares both with every caller.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.ProfileRemoteRepository;

public class ProfileDataFactory {

    private static ProfileDataFactory mInstance;

    private ProfileRemoteRepository mRemoteRepository;

    private ProfileDataFactory() {
    }

    public static ProfileDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileDataFactory();
        }

        return mInstance;
    }

    /**
     * The repository comes from the restApi of the first call; later calls return it and leave
     * their argument unused.
     */
    public ProfileRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new ProfileRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
