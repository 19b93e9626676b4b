/*
 * Builds Volley string requests for the address endpoints, each posted as JSON through helpers
 * inherited from RemoteApiBase.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.AddressRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;

public class AddressRemoteApiVolley extends RemoteApiBase implements AddressRemoteApi {

    public AddressRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * The URL gets a "?" and the current time in milliseconds, so each call asks for a distinct
     * URL, while the parameter map is still built against the bare region URL. parentId fills both
     * "parentId" and "seq", so parentId 7 sends 7 under each name.
     */
    @Override
    public Request<String> getRegionList(int parentId) {
        String url = Urls.URL_ADDR_REGION + "?" + System.currentTimeMillis();
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ADDR_REGION,
                change2StringArray("parentId", "seq"),
                change2ObjectArray(parentId, parentId));
        return createRequest4SendJsonByPost(url, customParamsMap);
    }

    @Override
    public Request<String> getCountryList() {
        return createRequest4SendJsonByPost(Urls.URL_ADDR_ALLCOUNTRY);
    }
}
