/*
 * Implements AddressRepository by passing each call to the RemoteApi given at construction and
 * handing the request it returns to Repo.of. No method adds logic of its own, so the content of
 * each request is set entirely by RemoteApi and the parameter objects.
 */
package com.selritix.jollychic.data.repository;

import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase.AddOrEditAddressRequestValues;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;
import com.selritix.jollychic.domain.repository.AddressRepository;

/**
 * Title：地址相关网络请求
 * <p>
 */

public class AddressRepositoryImpl implements AddressRepository {

    /**
     * Set once in the constructor and used by all five methods.
     */
    private RemoteApi remoteApi;

    public AddressRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getPhoneRulesList() {
        return Repo.of(remoteApi.getPhoneRulesList());
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> addOrEditAddress(AddOrEditAddressRequestValues request) {
        // The same request values type serves both adding and editing; this method passes it on
        // without inspecting it.
        return Repo.of(remoteApi.addOrEditAddress(request));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> saveIdNumber(IdNumberParams params) {
        return Repo.of(remoteApi.saveIdNumber(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getRegionList(int parentId) {
        // parentId is passed through unchanged, with no range check here.
        return Repo.of(remoteApi.getRegionList(parentId));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCountryList() {
        return Repo.of(remoteApi.getCountryList());
    }

}
