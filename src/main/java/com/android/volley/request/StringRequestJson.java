/*
 * Sends a POST whose body is the request parameters written as one JSON object, and returns the
 * response body as a string decoded with the charset from the response headers. When built with a
 * parse class and the FASTJSON parser type, the decoded text is also parsed into that class. Both
 * results reach the success listener along with the request's URL, sequence and birth time. The
 * retry policy and parse class are set after the base constructor runs, and so before any response
 * can be parsed.
 */
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;
import com.android.volley.error.AuthFailureError;
import com.android.volley.request.base.StringRequestBase;
import com.android.volley.retry.RetryPolicy;
import com.android.volley.retry.RetryPolicyBuilder;
import com.android.volley.toolbox.HttpHeaderParser;
import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 基于字符串 Json格式的请求
 */
public class StringRequestJson extends StringRequestBase<String> {
    /**
     * Uses the JSON parser type with no parse class, so parseFastJsonObj yields null; the retry
     * policy defaults to a 10000 ms timeout, no retries and a multiplier of 1.
     */
    public StringRequestJson(String url,
                             Response.JListener<String> commSuccessListener,
                             Response.ErrorListener errorListener) {
        this(url, commSuccessListener, errorListener,
                VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_JSON, null,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    /**
     * Picks the FASTJSON parser type, so each non-empty response is also parsed into
     * fastJsonParseCls.
     */
    public StringRequestJson(String url,
                             Response.JListener<String> commSuccessListener,
                             Response.ErrorListener errorListener, Class<?> fastJsonParseCls) {
        this(url, commSuccessListener, errorListener,
                VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_FASTJSON, fastJsonParseCls,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    public StringRequestJson(String url,
                             Response.JListener<String> commSuccessListener, Response.ErrorListener errorListener,
                             byte responseContentParserType, Class<?> fastJsonParseCls,
                             RetryPolicy retryPolicy) {
        // The method is POST for every overload; the false flag is passed through, and the retry
        // policy comes from the setRetryPolicy call that follows.
        super(VolleyCommons.REQUEST_METHOD_POST, url, commSuccessListener, errorListener,
                responseContentParserType, false);
        setRetryPolicy(retryPolicy);
        init(fastJsonParseCls);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported header charset falls back to the platform default charset.
            parsed = new String(response.data);
        }
        // The third argument is null unless FASTJSON parsing applies, and holds the thrown
        // Throwable if parsing failed.
        return Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response),
                parseFastJsonObj(parsed));
    }

    @Override
    public void deliverResponse(Response<String> response) {
        // With no success listener or no response, the result is dropped silently.
        if (mCommSuccessListener != null && response != null) {
            mCommSuccessListener.onResponse(response.result, getOriginUrl(),
                    getSequence(), getRequestBirthTime(),
                    mResponseContentParserType, response.mFastJsonObj);
        }
    }

    /**
     * 返回以JSON格式传递的请求参数
     *
     * @return json格式的请求参数
     * @throws AuthFailureError
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        HashMap<String, String> mRequestParamMap = getParams();
        byte[] body = null;
        try {
            // A null or empty parameter map leaves the body null.
            if (null != mRequestParamMap) {
                int requestMapSize = mRequestParamMap.size();
                if (requestMapSize > 0) {
                    JSONObject _JsonObject = new JSONObject(mRequestParamMap);
                    // The value is always a JSONObject here, so the instrumentation's toString
                    // branch is the one taken.
                    String backlogJsonStrTmp = !(_JsonObject instanceof JSONObject) ? _JsonObject
                            .toString() : JSONObjectInstrumentation.toString((JSONObject) _JsonObject);

                    //此处解决列表中的引号问题
                    backlogJsonStrTmp = backlogJsonStrTmp.replace("\\", "")
                            .replace("\"[", "[").replace("]\"", "]");
                    body = backlogJsonStrTmp.getBytes(getParamsEncoding());
                }
            }
        } catch (Exception e) {
            // Any exception in the block, not only an encoding failure, is rethrown with this
            // message.
            throw new RuntimeException(
                    "Encoding not supported: " + getParamsEncoding(), e);
        }
        return body;
    }

    /**
     * 设置请求的优先级
     */
    @Override
    public VolleyCommons.Priority getPriority() {
        // Each instance reports HIGH, whatever the caller set.
        return VolleyCommons.Priority.HIGH;
    }

    /**
     * 重写 父类 的方法 getBodyContentType, 因此需要告诉服务器请求内容是 JSON 串
     */
    @Override
    public String getBodyContentType() {
        // E.g. if getParamsEncoding returns UTF-8, this gives "application/json; charset=UTF-8".
        return String.format("application/json; charset=%s",
                this.getParamsEncoding());
    }
}
