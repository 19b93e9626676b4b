/*
 * Integer status codes for server responses: 0 for successfully fetched data, 1 for a
 * server-reported error.
 */
package com.selritix.jollychic.data.net;

@SuppressWarnings({"PublicInnerClass", "WeakerAccess"})
public class ResponseCode {
    //成功获取数据
    public static final int SUCCESS_DATA_CODE = 0;

    //服务器返回的错误
    public static final int ERROR_CODE = 1;
}
