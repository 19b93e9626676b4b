/*
 * Lazily builds one OtherRemoteRepository and exposes it to callers only through the
 * OtherRepository type.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.OtherRemoteRepository;
import com.selritix.jollychic.domain.repository.OtherRepository;

public class OtherDataFactory {

    private static OtherDataFactory mInstance;

    private OtherRemoteRepository mRemoteRepository;

    private OtherDataFactory() {
    }

    public static OtherDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new OtherDataFactory();
        }

        return mInstance;
    }

    /**
     * The first call's restApi creates the repository; later calls return that same object as an
     * OtherRepository and ignore their argument.
     */
    public OtherRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new OtherRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
