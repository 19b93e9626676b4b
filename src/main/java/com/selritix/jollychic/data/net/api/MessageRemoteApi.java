/*
 * Declares message and push-setting calls, each returning a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public interface MessageRemoteApi {

    Request<String> getHasNewMessage();

    Request<String> getSettingsList(String lanCode);

    /**
     * Takes the whole list of PushSettingsModel entries in one call rather than one setting at a
     * time.
     */
    Request<String> setPushSetting(List<PushSettingsModel> pushSettingsModel);

    Request<String> editNotification(String params);
}
