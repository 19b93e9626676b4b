package com.selritix.jollychic.data.net.api;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase;

/**
 * Address calls. RemoteApi extends this interface, so every RemoteApi implementation must provide
 * them.
 */
public interface AddressRemoteApi {

    Request<String> getPhoneRulesList();

    /**
     * requestValues is marked non-null.
     */
    Request<String> addOrEditAddress(@NonNull AddOrEditAddressUseCase.AddOrEditAddressRequestValues requestValues);

    Request<String> saveIdNumber(SaveIdNumberUseCase.IdNumberParams idNumberParams);

    /** The older address screens' region list: the regions under parentId. */
    Request<String> getRegionList(int parentId);

    /** The older address screens' country list. */
    Request<String> getCountryList();

}
