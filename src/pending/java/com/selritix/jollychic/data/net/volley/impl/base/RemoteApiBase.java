/*
 * An abstract base for remote-API classes. It holds the RequestCreator given to the constructor
 * and passes every create method to it through getRequestCreator, which checks the field on each
 * call. changeCustomParamsArr2Map turns parallel key and value arrays into the map those methods
 * take. The single-file upload and the no-map overloads only fill in their defaults and call the
 * fuller form.
 */
package com.selritix.jollychic.data.net.volley.impl.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实现远程api接口调用的组件。
 * The component for implementing RemoteApi calls.
 */

public abstract class RemoteApiBase {

    /**
     * Set only in the constructor. It is checked for null on every use rather than here.
     */
    private RequestCreator mRequestCreator;

    /**
     *初始化，为本类中的一些创建请求方法提供请求构造器
     * */
    public RemoteApiBase(@NonNull RequestCreator requestCreator) {
        this.mRequestCreator = requestCreator;
    }

    /**
     * 将一组数组形式的参数合并为满足请求需求的hashMap格式。
     *
     * @param url            请求地址
     * @param paramsKeyArr   参数名数组
     * @param paramsValueArr 参数值数组
     */
    @NonNull
    public final HashMap<String, String> changeCustomParamsArr2Map(String url, String[] paramsKeyArr,
                                                                   Object[] paramsValueArr) {
        // Starts at capacity 4 and grows as entries are added.
        HashMap<String, String> params = new HashMap<>(4);

        // If either array is null the result is an empty map, with no error.
        if (paramsKeyArr == null || paramsValueArr == null) {
            return params;
        }

        // Mismatched lengths are reported through throwIllegalStateExceptionError with both
        // lengths and the URL, and no entries are added.
        if (paramsKeyArr.length != paramsValueArr.length) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName()
                    , " changeCustomParamsArr2Map() ->  (paramsKeyArr.length!=paramsValueArr.length), keys.length"
                    + paramsKeyArr.length + " VS values.length" + paramsValueArr.length + ", requestUrl:" + url);

        } else {
            String value;
            for (int i = 0; i < paramsValueArr.length; i++) {
                // A null value becomes "" before trimming. An entry is kept only if both its key
                // and its trimmed value are non-empty, and a repeated key keeps the last value.
                // For example, keys {"a","b"} with values {5, null} give {a=5}.
                value = ToolsText.trim(paramsValueArr[i] == null ? "" : paramsValueArr[i].toString());

                if (!TextUtils.isEmpty(paramsKeyArr[i]) && !TextUtils.isEmpty(value)) {
                    params.put(paramsKeyArr[i], value);
                }
            }
        }

        return params;
    }

    /**
     * 普通get请求
     */
    @NonNull
    protected final Request<String> createRequest4SendUrlByGet(String url) {
        // A null map means the request carries no custom parameters.
        return createRequest4SendUrlByGet(url, null);
    }

    /**
     * 普通get请求
     */
    @NonNull
    protected final Request<String> createRequest4SendUrlByGet(String url, @Nullable HashMap<String, String> customParamsMap) {
        return this.getRequestCreator().createRequest4SendUrlByGet(url, customParamsMap);
    }

    /**
     * Post请求
     */
    @NonNull
    protected final Request<String> createRequest4SendUrlByPost(String url) {
        return createRequest4SendUrlByPost(url, null);
    }

    /**
     * POST方式发送请求
     *
     * @param url                请求地址
     * @param customParamsMap    自定义的参数
     */
    @NonNull
    protected final Request<String> createRequest4SendUrlByPost(String url, HashMap<String, String> customParamsMap) {
        return getRequestCreator().createRequest4SendUrlByPost(url, customParamsMap);
    }

    /**
     * Json-Post请求
     */
    @NonNull
    protected final Request<String> createRequest4SendJsonByPost(String url) {
        return createRequest4SendJsonByPost(url, null);
    }

    /**
     * json数据体的POST方式发送请求
     *
     * @param url                请求地址
     * @param customParamsMap    自定义的参数
     */
    @NonNull
    protected final Request<String> createRequest4SendJsonByPost(String url, HashMap<String, String> customParamsMap) {
        return getRequestCreator().createRequest4SendJsonByPost(url, customParamsMap);
    }

    @NonNull
    protected final Request<String> createRequest4UploadFile(String url, String fileKey, File file, HashMap<String, String> customParamsMap) {
        // Wraps the one file in a one-element list so single and multiple uploads share one path.
        List<File> fileList = new ArrayList<>(1);
        fileList.add(file);
        return createRequest4UploadFiles(url, fileKey, fileList, customParamsMap);
    }

    @NonNull
    protected final Request<String> createRequest4UploadFiles(String url, String fileKey, List<File> fileList, HashMap<String, String> customParamsMap) {
        return this.getRequestCreator().createRequest4UploadFiles(url, fileKey, fileList, customParamsMap);
    }

    /**
     * 字符串数组缩写
     */
    protected final String[] change2StringArray(String... strings) {
        // Returns the varargs array itself, letting callers write change2StringArray("a","b") in
        // place of new String[]{...}.
        return strings;
    }

    /**
     * Object数组缩写
     */
    protected final Object[] change2ObjectArray(Object... objects) {
        return objects;
    }

    /**
     * 获取requestCreator，在调用的时候进行检查，如果有问题就抛出异常。
     */
    private RequestCreator getRequestCreator() {
        // On a null creator it first sends an analytics event naming the app version, or "Null"
        // without a context, and then raises an IllegalStateException error.
        if (this.mRequestCreator == null) {
            ToolsGA.sendEvent("Test", "RequestCreator",
                    GlobalInjection.getApplicationContext() == null ?
                            "Null" : ToolApp.getCurrentVerName(GlobalInjection.getApplicationContext()));
            ToolException.throwIllegalStateExceptionError(this.getClass().getSimpleName(), "发生错误！getRequestCreator() -> mRequestCreator=null！");
        }

        return this.mRequestCreator;
    }
}
