/*
 * Builds Volley string requests for notification and push-setting endpoints, posting each as JSON
 * with a map made from a names array and a values array matched by position.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.MessageRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;

public class MessageRemoteApiVolley extends RemoteApiBase implements MessageRemoteApi {

    public MessageRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * Sends the notification id under the single key "id".
     */
    @Override
    public Request<String> editNotification(String id) {
        HashMap<String, String> params = changeCustomParamsArr2Map(Urls.URL_EDIT_NOTIFICATION,
                change2StringArray("id"),
                change2ObjectArray(id));
        return createRequest4SendJsonByPost(Urls.URL_EDIT_NOTIFICATION, params);
    }

    /**
     * The caller's regId goes out under the key "registerId", the same key setPushSetting uses.
     */
    @Override
    public Request<String> getSettingsList(String regId) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_PUSH_SETTING_LIST,
                change2StringArray("registerId"),
                change2ObjectArray(regId));
        return createRequest4SendJsonByPost(Urls.URL_PUSH_SETTING_LIST, customParamsMap);
    }

    /**
     * settingList is passed as one value, so any structure inside it must already be encoded into
     * that string by the caller.
     */
    @Override
    public Request<String> setPushSetting(String registerId, String settingList) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_SET_PUSH_SETTING,
                change2StringArray("registerId", "settingList"),
                change2ObjectArray(registerId, settingList));
        return createRequest4SendJsonByPost(Urls.URL_SET_PUSH_SETTING, customParamsMap);
    }
}
