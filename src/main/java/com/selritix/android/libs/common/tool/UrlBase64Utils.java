package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The URL and Base64 helpers as one class for Java and Kotlin callers. The logic is in the
 * top-level functions of UrlBase64Utils.kt (class UrlBase64UtilsKt).
 */
public final class UrlBase64Utils {

    private UrlBase64Utils() {
    }

    @NonNull
    public static String urlEncode(@Nullable String url) {
        return UrlBase64UtilsKt.urlEncode(url);
    }

    @NonNull
    public static String urlDecode(@Nullable String url) {
        return UrlBase64UtilsKt.urlDecode(url);
    }

    @NonNull
    public static String base64Encode(@Nullable String value) {
        return UrlBase64UtilsKt.base64Encode(value);
    }

    @NonNull
    public static String base64Decode(@Nullable String value) {
        return UrlBase64UtilsKt.base64Decode(value);
    }
}
