/*
 * Lazily creates one shared OrderRepositoryProvider that holds a single PayRepositoryImpl for all
 * callers.
 */
package com.selritix.jollychic.data.provider;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.data.repository.PayRepositoryImpl;

/**
 * Title: 订单、收银台相关Repository提供者
 */
public class OrderRepositoryProvider {

    private static OrderRepositoryProvider instance;
    private PayRepositoryImpl repository;

    private OrderRepositoryProvider() {
    }

    public static OrderRepositoryProvider getInstance() {
        if (instance == null) {
            instance = new OrderRepositoryProvider();
        }
        return instance;
    }

    /**
     * Only the RemoteApi from the first call is used to build the repository; every later call
     * returns that instance and ignores its argument.
     */
    public PayRepositoryImpl getRepository(@NonNull RemoteApi remoteApi) {
        if (repository == null) {
            repository = new PayRepositoryImpl(remoteApi);
        }

        return repository;
    }
}
