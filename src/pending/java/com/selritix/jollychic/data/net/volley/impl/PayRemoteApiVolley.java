/*
 * Builds the Volley string request for the recharge endpoint, posted as JSON with a one-entry
 * parameter map.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.PayRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;

public class PayRemoteApiVolley extends RemoteApiBase implements PayRemoteApi {

    public PayRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * The caller's card code goes out under the key "password". The names and values arrays each
     * hold one entry.
     */
    @Override
    public Request<String> requestRecharge(String cardCode) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_RECHARGE,
                change2StringArray("password"),
                change2StringArray(cardCode));
        return createRequest4SendJsonByPost(Urls.URL_RECHARGE, customParamsMap);
    }
}
