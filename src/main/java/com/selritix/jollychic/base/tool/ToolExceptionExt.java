package com.selritix.jollychic.base.tool;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;
import com.ll.lib.log.LogFacade;

/**
 * Writes failures to the app's log (and so to the log file or the diagnostic e-mail the logger
 * is set up with).
 */
public final class ToolExceptionExt {

    private ToolExceptionExt() {
    }

    /**
     * Logs a failed Volley request under tag: what was being done, the HTTP status when there
     * was an answer, and the error.
     */
    public static void saveVolleyErrorLog(String tag, String description, @Nullable VolleyError error) {
        NetworkResponse response = error == null ? null : error.networkResponse;
        String status = response == null ? "no answer" : "HTTP " + response.statusCode;
        LogFacade.logException(tag, description + " (" + status + ")", error);
    }
}
