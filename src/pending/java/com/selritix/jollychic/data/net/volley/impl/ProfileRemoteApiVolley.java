/*
 * Builds Volley string requests for profile changes and the bonus list, each posted as JSON. The
 * two edit calls pass a map built from paired name and value arrays.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.ProfileRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;

public class ProfileRemoteApiVolley extends RemoteApiBase implements ProfileRemoteApi {

    public ProfileRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    @Override
    public Request<String> editAlias(String alias) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_PROFILE_ALIAS,
                change2StringArray("alias"),
                change2ObjectArray(alias));
        return createRequest4SendJsonByPost(Urls.URL_PROFILE_ALIAS, customParamsMap);
    }

    /**
     * The old password goes under "OriginalPwd", with a capital O, and the new one under
     * "password". Swapping the order in either array would send each password under the other
     * name.
     */
    @Override
    public Request<String> changePassword(String originalPsw, String newPsw) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_PROFILE_CHANGE_PASSWORD,
                change2StringArray("OriginalPwd", "password"),
                change2ObjectArray(originalPsw, newPsw));
        return createRequest4SendJsonByPost(Urls.URL_PROFILE_CHANGE_PASSWORD, customParamsMap);
    }

    /**
     * Uses the overload with no parameter map.
     */
    @Override
    public Request<String> requestAllBonusList() {
        return createRequest4SendJsonByPost(Urls.URL_BONUS_LIST);
    }
}
