/*
 * Implements PayRepository with a single call that wraps the RemoteApi recharge request for a card
 * code with Repo.of.
 */
package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

public class PayRemoteRepository implements PayRepository {

    private RemoteApi mRemoteApi;


    public PayRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }


    @Override
    public Repo<Request<String>> requestRecharge(String cardCode) {
        return Repo.of(mRemoteApi.requestRecharge(cardCode));
    }

}
