package com.selritix.android.libs.common.prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.preference.SharedPreferenceHelper;

/**
 * Base of the app's preference files; the logic is in {@link SharedPreferenceHelper}.
 */
public abstract class BasePrefs extends SharedPreferenceHelper {

    protected BasePrefs(@NonNull Context context, @NonNull String fileName, int mode) {
        super(context, fileName, mode);
    }
}
