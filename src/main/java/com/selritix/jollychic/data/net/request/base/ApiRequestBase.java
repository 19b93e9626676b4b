/*
 * Gives API classes helpers that turn a URL and parameters into Requests through the
 * RequestFactory passed to the constructor. The GET, POST and multipart helpers each delegate to
 * one factory method, and the file helpers wrap their input into the map form that the multipart
 * helper needs. arraysToParamMap pairs parallel key and value arrays into a map, and the varargs
 * helpers build those arrays. The factory is the only state.
 */
package com.selritix.jollychic.data.net.request.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.data.net.remote.RequestFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ApiRequestBase {
    @NonNull
    private final RequestFactory requestManager;

    public ApiRequestBase(@NonNull RequestFactory requestManager) {
        this.requestManager = requestManager;
    }

    @NonNull
    protected final com.android.volley.request.base.Request<String> buildRequest(String requestUrl, @Nullable HashMap<String, Object> params) {
        return requestManager.createGetRequest(requestUrl, params);
    }

    /**
     * Builds a POST, not a GET, passing null as the params map.
     */
    @NonNull
    protected final com.android.volley.request.base.Request<String> buildSimpleRequest(String requestUrl) {
        return buildPostRequest(requestUrl, null);
    }

    @NonNull
    protected final com.android.volley.request.base.Request<String> buildPostRequest(String requestUrl, HashMap<String, Object> params) {
        return requestManager.createPostRequest(requestUrl, params);
    }

    @NonNull
    protected final com.android.volley.request.base.Request<String> buildFileRequest(String requestUrl, String fileParamKey, File fileParamValue,
                                                           HashMap<String, Object> params) {
        // Wraps the single file in a list of capacity 1 so it can take the file-list path; a null
        // file is added as it is.
        List<File> fileArrayList = new ArrayList<>(1);
        fileArrayList.add(fileParamValue);
        return buildFilesRequest(requestUrl, fileParamKey, fileArrayList, params);
    }

    @NonNull
    protected final com.android.volley.request.base.Request<String> buildFilesRequest(String requestUrl, String fileParamKey, List<File> fileParamValue,
                                                            HashMap<String, Object> params) {
        // Builds a one-entry map from the key to the list, because the multipart helper accepts
        // several field names at once.
        Map<String, List<File>> mapFiles = new HashMap<>();
        mapFiles.put(fileParamKey, fileParamValue);
        return buildMultipartRequest(requestUrl, mapFiles, params);
    }

    @NonNull
    protected final com.android.volley.request.base.Request<String> buildMultipartRequest(String requestUrl,
                                                                final Map<String, List<File>> fileParams,
                                                                final HashMap<String, Object> params) {
        return requestManager.createMultipartRequest(requestUrl, fileParams, params);
    }

    @NonNull
    public final HashMap<String, Object> arraysToParamMap(final String requestUrl, final String[] paramsKeyArr, Object[] paramsValueArr) {
        HashMap<String, Object> paramsMap = new HashMap<>(4);
        // If either array is null, the method returns an empty map rather than throwing.
        if (paramsKeyArr == null || paramsValueArr == null) {
            return paramsMap;
        }
        // If the lengths differ, it logs both lengths with the URL and returns an empty map, so no
        // pair is kept; for example, 3 keys with 2 values gives {}.
        if (paramsKeyArr.length != paramsValueArr.length) {
            LogUtil.logError(ApiRequestBase.class.getSimpleName()
                    , " changeCustomParamsArr2Map() ->  (paramsKeyArr.length!=paramsValueArr.length), keys.length"
                    + paramsKeyArr.length + " VS values.length" + paramsValueArr.length + ", requestUrl:" + requestUrl);
            return paramsMap;
        }
        for (int i = 0; i < paramsValueArr.length; i++) {
            // A null key or a null value skips only that pair; for example, keys {a,b} with values
            // {1,null} gives {a=1}. A repeated key keeps the later value.
            if (paramsKeyArr[i] == null || paramsValueArr[i] == null) {
                continue;
            }
            paramsMap.put(paramsKeyArr[i], paramsValueArr[i]);
        }

        return paramsMap;
    }

    /**
     * Returns the varargs array itself, so callers can write asObjectArray(x, y) wherever an
     * Object[] is needed.
     */
    protected final Object[] asObjectArray(final Object ...objects) {
        return objects;
    }

    protected final String[] asStringArray(final String ...strings) {
        return strings;
    }
}
