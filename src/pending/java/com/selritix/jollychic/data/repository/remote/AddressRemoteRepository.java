/*
 * Implements AddressRepository by asking RemoteApi for a region-list or country-list request and
 * wrapping the returned Request<String> in a Repo. It keeps no state besides the RemoteApi given
 * to the constructor.
 */
package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

public class AddressRemoteRepository implements AddressRepository {

    private RemoteApi mRemoteApi;

    public AddressRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }

    @Override
    public Repo<Request<String>> getRegionList(int parentId) {
        // parentId is passed to RemoteApi unchanged.
        return Repo.of(mRemoteApi.getRegionList(parentId));
    }

    @Override
    public Repo<Request<String>> getCountryList() {
        return Repo.of(mRemoteApi.getCountryList());
    }

}
