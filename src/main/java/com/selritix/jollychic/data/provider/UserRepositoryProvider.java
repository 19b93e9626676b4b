/*
 * Lazily creates one shared UserRepositoryProvider, and through it a single MessageRepositoryImpl
 * that all callers reuse.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.MessageRepositoryImpl;

/**
 * Title: 消息相关Repository提供者
 */
public class UserRepositoryProvider {

    private static UserRepositoryProvider instance;
    private MessageRepositoryImpl repository;

    private UserRepositoryProvider() {
    }

    public static UserRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new UserRepositoryProvider();
        }
        return instance;
    }

    /**
     * The repository is built from the RemoteApi of the first call only; each later call returns
     * that instance and ignores what it passes.
     */
    public MessageRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {

        if (repository == null) {
            repository = new MessageRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
