/*
 * Builds reporting requests to BI endpoints through ProtocolBase.sendUrl, each with the shared
 * retry policy and with caching turned off before it is returned.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.android.volley.retry.RetryPolicyBuilder;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.util.HashMap;

public class ProtocolCommon extends ProtocolBase {

	public static Request<String> postDataToBi(HashMap<String, String> paramsMap, Response.JListener<String> respListener, Response.ErrorListener errorListener) {

		// paramsMap goes through as given. This call differs from sendBi4AppPush in its URL, its
		// byte argument (-1 instead of 1) and its map being built by the caller.
		Request<String> request = sendUrl((byte) 0, Urls.URL_DATA_TO_BI, respListener, errorListener, (byte) -1
				, null, RetryPolicyBuilder.buildRetryPolicy(), paramsMap);
        // Marks the request not to be cached, so repeated reports are not answered from a cache.
        request.setShouldCache(false);

		return request;
    }

	public static Request<String> sendBi4AppPush(Response.JListener<String> respListener, Response.ErrorListener errorListener, String[] paramsKeyArr, Object[] paramsValueArr) {

		// The key and value arrays are paired by position, and the push host is passed as the URL.
		HashMap<String, String> params = changeCustomParamsArr2Map(AppHost.mHostBiAppPush, paramsKeyArr, paramsValueArr);

		Request<String> request = sendUrl((byte) 0, AppHost.mHostBiAppPush, respListener, errorListener, (byte) 1
				, null, RetryPolicyBuilder.buildRetryPolicy(), params);
		request.setShouldCache(false);

		return request;
	}
}
