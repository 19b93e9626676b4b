/*
 * Builds the single Volley POST that submits user feedback. The FeedBackParams values go into a
 * map under five keys through arraysToParamMap and are posted to the feedback endpoint with
 * buildPostRequest. Keys and values are listed in matching order and must be changed together.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.HelpRemoteApi;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase.FeedBackParams;

import java.util.HashMap;

public class HelpRemote extends ApiRequestBase implements HelpRemoteApi {

	public HelpRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> feedBack(FeedBackParams params) {
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.FEED_BACK,
				this.asStringArray("systemVersion", "mobileDevice", "msgContent", "contactInfo", "type"),
				this.asObjectArray(params.getContent(), params.getEmail(), params.getPhone(), params.getPicPath(), params.getType()));

		return buildPostRequest(NetUrls.FEED_BACK, paramsMap);
	}

}
