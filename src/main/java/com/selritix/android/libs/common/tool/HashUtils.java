package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The hash helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of HashUtils.kt (class HashUtilsKt); hash and digest are other names of hashString.
 */
public final class HashUtils {

    private HashUtils() {
    }

    @NonNull
    public static String hashString(@Nullable String str, @NonNull HashType enc) {
        return HashUtilsKt.hashString(str, enc);
    }

    @NonNull
    public static String hash(@Nullable String str, @NonNull HashType enc) {
        return hashString(str, enc);
    }

    @NonNull
    public static String digest(@Nullable String str, @NonNull HashType enc) {
        return hashString(str, enc);
    }

    @NonNull
    public static String toHexString(@NonNull byte[] bytes) {
        return HashUtilsKt.toHexString(bytes);
    }
}
