/*
 * Builds Volley string requests for notifications and push settings: editing a notification,
 * fetching and saving push settings, and checking for new messages. setPushSetting and
 * getHasNewMessage read the FCM token from UserConfig when they run, so "registerId" carries
 * whatever token is stored at that moment. getSettingsList instead takes the token from its
 * caller. Each map is posted with buildPostRequest to the endpoint it was built for.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.MessageRemoteApi;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.HashMap;
import java.util.List;

/**
 * Description：消息接口
 */
public class MessageRemote extends ApiRequestBase implements MessageRemoteApi {

	public MessageRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> editNotification(String type) {

		HashMap<String, Object> params = arraysToParamMap(
				NetUrls.EDIT_NOTIFICATION, this.asStringArray("id"),
				this.asObjectArray(type));

		return buildPostRequest(NetUrls.EDIT_NOTIFICATION, params);
	}

	@Override
	public com.android.volley.request.base.Request<String> getSettingsList(String deviceToken) {

		// Unlike the methods below, the register id comes from the caller rather than from
		// UserConfig.
		HashMap<String, Object> params = arraysToParamMap(NetUrls.GET_PUSH_SETTINGS_LIST,
				this.asStringArray("registerId"), this.asObjectArray(deviceToken));

		return buildPostRequest(NetUrls.GET_PUSH_SETTINGS_LIST, params);
	}

	@Override
	public com.android.volley.request.base.Request<String> setPushSetting(List<PushSettingsModel> pushSettingModelList) {

		HashMap<String, Object> paramMap = arraysToParamMap(NetUrls.SET_PUSH_SETTING,
				this.asStringArray("registerId", "settingList"),
				this.asObjectArray(UserConfig.getInstance().getFcmToken(), JSON.toJSONString(pushSettingModelList)));

		return buildPostRequest(NetUrls.SET_PUSH_SETTING, paramMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getHasNewMessage() {

		HashMap<String, Object> params = arraysToParamMap(
				NetUrls.GET_HAS_NEW_MESSAGE, this.asStringArray("mainType", "registerId"),
				this.asObjectArray(0, UserConfig.getInstance().getFcmToken()));

		return buildPostRequest(NetUrls.GET_HAS_NEW_MESSAGE, params);
	}
}
