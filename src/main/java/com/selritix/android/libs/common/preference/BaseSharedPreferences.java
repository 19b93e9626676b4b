package com.selritix.android.libs.common.preference;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's preference files; the logic is in {@link SharedPreferenceHelper}.
 */
public abstract class BaseSharedPreferences extends SharedPreferenceHelper {

    protected BaseSharedPreferences(@NonNull Context context, @NonNull String fileName, int mode) {
        super(context, fileName, mode);
    }
}
