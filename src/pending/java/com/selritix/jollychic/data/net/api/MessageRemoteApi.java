package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

/**
 * Message and push setting calls, inherited by RemoteApi.
 */
public interface MessageRemoteApi {

    a<String> getHasNewMessage();

    a<String> getSettingsList(String lanCode);

    a<String> setPushSetting(List<PushSettingsModel> pushSettingsModel);

    a<String> editNotification(String params);
}
