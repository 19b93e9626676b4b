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

}
