package com.selritix.android.libs.common.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * SharedPreferences 帮助类
 * <p>
 * Reads go straight to the preferences file. Setters stage their value in one shared editor and
 * return this helper; nothing is written until commit() or apply(), and until then the getters
 * still return the stored values.
 */
public class SharedPreferenceHelper {

    @NonNull
    private final SharedPreferences preferences;

    @NonNull
    private final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public SharedPreferenceHelper(@NonNull Context context, @NonNull String fileName, int mode) {
        preferences = context.getSharedPreferences(fileName, mode);
        editor = preferences.edit();
    }

    @NonNull
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean contains(@NonNull String key) {
        return preferences.contains(key);
    }

    @NonNull
    public SharedPreferenceHelper setString(@NonNull String key, @Nullable String value) {
        editor.putString(key, value);
        return this;
    }

    @NonNull
    public SharedPreferenceHelper setInt(@NonNull String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    @NonNull
    public SharedPreferenceHelper setLong(@NonNull String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    @NonNull
    public SharedPreferenceHelper setFloat(@NonNull String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    @NonNull
    public SharedPreferenceHelper setBoolean(@NonNull String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    /**
     * Removes the keys from the file at once (with apply), together with anything staged.
     */
    public void removeKeys(@NonNull String... keys) {
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Removes every value of the file, together with anything staged: at once with commit true,
     * in the background otherwise.
     */
    public void clearAll(boolean commit) {
        editor.clear();
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Writes the staged values synchronously.
     *
     * @return true when the file was written
     */
    public boolean commit() {
        return editor.commit();
    }

    /**
     * Writes the staged values in the background; the getters see them at once.
     */
    public void apply() {
        editor.apply();
    }
}
