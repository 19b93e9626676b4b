/*
 * Lazily creates a single factory that builds and caches one MessageRemoteRepository for all
 * callers.
 */
package com.selritix.jollychic.data.repository.factory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.remote.MessageRemoteRepository;

public class MessageDataFactory {

    private static MessageDataFactory mInstance;

    private MessageRemoteRepository mRemoteRepository;

    private MessageDataFactory() {
    }

    public static MessageDataFactory getInstance() {
        if (mInstance == null) {
            mInstance = new MessageDataFactory();
        }

        return mInstance;
    }

    /**
     * The repository is constructed on the first call from that call's restApi and is returned
     * as-is on every later call.
     */
    public MessageRemoteRepository getRemoteDataSource(@NonNull RemoteApi restApi) {
        if (mRemoteRepository == null) {
            mRemoteRepository = new MessageRemoteRepository(restApi);
        }

        return mRemoteRepository;
    }
}
