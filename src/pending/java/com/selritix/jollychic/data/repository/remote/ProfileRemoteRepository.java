/*
 * Implements ProfileRepository by forwarding alias, password and bonus-list calls to RemoteApi and
 * wrapping each Request<String> with Repo.of. It holds no state other than the RemoteApi.
 */
package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

public class ProfileRemoteRepository implements ProfileRepository {

    private RemoteApi mRemoteApi;


    public ProfileRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }


    @Override
    public Repo<Request<String>> editAlias(String alias) {
        return Repo.of(mRemoteApi.editAlias(alias));
    }

    @Override
    public Repo<Request<String>> changePassword(String originalPsw, String newPsw) {
        // Both passwords are passed through as given, in original-then-new order.
        return Repo.of(mRemoteApi.changePassword(originalPsw, newPsw));
    }

    @Override
    public Repo<Request<String>> requestAllBonusList() {
        return Repo.of(mRemoteApi.requestAllBonusList());
    }

}
