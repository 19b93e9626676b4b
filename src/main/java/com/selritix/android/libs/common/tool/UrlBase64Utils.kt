package com.selritix.android.libs.common.tool

import android.util.Base64
import java.net.URLDecoder
import java.net.URLEncoder

/*
 * Url Base64 转换工具类
 * <p>
 * Encoder and Decoder for UTF-8
 */

/**
 * UTF-8 格式编码 url
 *
 * @return url
 */
fun urlEncode(url: String?): String {
    // Null and empty input both return "", and so does any encoding failure.
    if (url.isNullOrEmpty()) {
        return ""
    }
    return try {
        // This is form encoding: a space becomes '+', not %20.
        URLEncoder.encode(url, "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * URL 解码
 *
 * @param url 内容
 * @return url
 */
fun urlDecode(url: String?): String {
    if (url.isNullOrEmpty()) {
        return ""
    }
    try {
        return URLDecoder.decode(url, "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * Base64 编码
 *
 * @param value 内容
 * @return base64 字符串
 */
fun base64Encode(value: String?): String {
    if (value.isNullOrEmpty()) {
        return ""
    }
    try {
        //UTF-8 不论在什么环境,都不存在编码风险
        val bytes = value.toByteArray(charset("UTF-8"))
        // NO_WRAP leaves out line breaks, so the result fits on one line or in a header.
        val encodeResult = Base64.encode(bytes, Base64.NO_WRAP)//避免换行
        return String(encodeResult)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Base64 解码
 *
 * @param value 内容
 * @return 字符串
 */
fun base64Decode(value: String?): String {
    if (value.isNullOrEmpty()) {
        return ""
    }
    try {
        //UTF-8 不论在什么环境,都不存在编码风险
        val bytes = value.toByteArray(charset("UTF-8"))
        val encodeResult = Base64.decode(bytes, Base64.NO_WRAP)//避免换行
        // Malformed Base64 throws IllegalArgumentException, which is caught and gives "". The
        // bytes are read with the platform charset.
        return String(encodeResult)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
