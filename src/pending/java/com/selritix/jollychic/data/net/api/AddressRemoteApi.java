package com.selritix.jollychic.data.net.api;

import androidx.annotation.NonNull;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase;

/**
 * Address calls. RemoteApi extends this interface, so every RemoteApi implementation must provide
 * them.
 */
public interface AddressRemoteApi {

    a<String> getPhoneRulesList();

    /**
     * requestValues is marked non-null.
     */
    a<String> addOrEditAddress(@NonNull AddOrEditAddressUseCase.AddOrEditAddressRequestValues requestValues);

    a<String> saveIdNumber(SaveIdNumberUseCase.IdNumberParams idNumberParams);

}
