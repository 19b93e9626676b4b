package com.android.volley.utils;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.R;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.base.VolleyError;

public class VolleyErrorHelper {

    /**
     * Returns appropriate message which is to be displayed to the user
     * against the specified error object.
     */
    public static String getMessage(Object error, Context context) {
        // TimeoutError is tested first so it keeps its own message. A null or unknown error ends
        // in general_error.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(
                    R.string.network_timeout);
        } else if (isServerProblem(error)) {
            // Handle server related problems.
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.general_error);
    }

    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError)
                || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError)
                || (error instanceof AuthFailureError);
    }

    /**
     * Handles the server error, tries to determine whether to show a
     * meaningful message to the user which has come from the server or to
     * display a general message. Server sometimes can send server error
     * message, this has been sorted out here.
     */
    private static String handleServerError(Object err, Context context) {
        // This is only reached after isServerProblem, so err is a ServerError or AuthFailureError.
        VolleyError error = (VolleyError) err;
        String result;
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // For 404, 422 and 401 the error's own message is shown. Every other status gets the
            // generic server-down text.
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    result = error.getMessage();
                    break;
                default:
                    result = context.getResources().getString(
                            R.string.general_server_down);
                    break;
            }
        } else {
            // Without a response there is no status to judge, so the general message is used.
            result = context.getResources().getString(
                    R.string.general_error);
        }
        return result;
    }
}
