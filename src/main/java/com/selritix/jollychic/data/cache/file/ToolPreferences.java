/*
 * Reads typed values from named private preference files at once. The setters collect their
 * changes in one editor per file name, kept in editors until commit or apply writes them all and
 * clears the map. Files are opened through file, which also records the last file opened, for use
 * by removeKeys.
 */
package com.selritix.jollychic.data.cache.file;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Preference files of the older screens' settings. Setters stage their values per file;
 * {@link #commit()} or {@link #apply()} writes everything staged.
 */
public class ToolPreferences {

    /**
     * Keyed by file name; an entry lives from the first setter call on that file until the next
     * commit or apply.
     */
    private final Map<String, SharedPreferences.Editor> editors = new HashMap<>();
    private SharedPreferences lastFile;

    private SharedPreferences file(Context context, String fileName) {
        // Every getter call updates lastFile, but a setter does so only on its first call per file
        // between writes, so removeKeys acts on whichever of these came last.
        lastFile = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return lastFile;
    }

    private synchronized SharedPreferences.Editor editor(Context context, String fileName) {
        SharedPreferences.Editor editor = editors.get(fileName);
        if (editor == null) {
            editor = file(context, fileName).edit();
            editors.put(fileName, editor);
        }
        return editor;
    }

    public String getString(Context context, String fileName, String key, String defaultValue) {
        return file(context, fileName).getString(key, defaultValue);
    }

    public int getInt(Context context, String fileName, String key, int defaultValue) {
        return file(context, fileName).getInt(key, defaultValue);
    }

    public long getLong(Context context, String fileName, String key, long defaultValue) {
        return file(context, fileName).getLong(key, defaultValue);
    }

    public boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        return file(context, fileName).getBoolean(key, defaultValue);
    }

    public void setString(Context context, String fileName, String key, String value) {
        editor(context, fileName).putString(key, value);
    }

    public void setInt(Context context, String fileName, String key, int value) {
        editor(context, fileName).putInt(key, value);
    }

    public void setLong(Context context, String fileName, String key, long value) {
        editor(context, fileName).putLong(key, value);
    }

    public void setBoolean(Context context, String fileName, String key, boolean value) {
        editor(context, fileName).putBoolean(key, value);
    }

    /** Removes the keys from the last file used (staged like the setters). */
    public synchronized void removeKeys(String... keys) {
        if (lastFile == null || keys == null) {
            return;
        }
        // Uses its own editor and commits at once, apart from the staged editors, so the removal
        // is written even if no commit or apply follows.
        SharedPreferences.Editor editor = lastFile.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /** Writes what was staged, synchronously; false when a file could not be written. */
    public synchronized boolean commit() {
        boolean ok = true;
        for (SharedPreferences.Editor editor : editors.values()) {
            // The non-short-circuit &= commits every editor even after one fails, and any single
            // failure leaves false.
            ok &= editor.commit();
        }
        // The map is cleared either way, so a later commit does not retry the staged values of a
        // file that failed to write.
        editors.clear();
        return ok;
    }

    /** Writes what was staged, in the background. */
    public synchronized void apply() {
        for (SharedPreferences.Editor editor : editors.values()) {
            editor.apply();
        }
        editors.clear();
    }
}
