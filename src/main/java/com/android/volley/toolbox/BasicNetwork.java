/*
 * Performs one request synchronously, looping once per attempt. openConnection sets timeouts,
 * headers and method and writes any body; then status, headers and body are read. A 304 or 2xx
 * status returns a NetworkResponse, and any other outcome lands in a catch that throws a typed
 * VolleyError or asks the retry policy for another attempt. Only timeouts and 401/403 are retried,
 * and the policy ends the loop by throwing.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.common.VolleyCommons;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;
import com.android.volley.retry.RetryPolicy;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Carries out a request over HttpURLConnection, retrying timeouts and auth failures as the
 * request's retry policy allows.
 */
public class BasicNetwork {

    private static final String[] METHODS =
            {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        // Taken once before the loop, so the reported network time spans all attempts, retries
        // included.
        long requestStart = System.currentTimeMillis();
        while (true) {
            HttpURLConnection connection = null;
            int statusCode = 0;
            Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            byte[] responseContents = null;
            try {
                connection = openConnection(request);
                statusCode = connection.getResponseCode();
                // -1 means HttpURLConnection could not read a valid status line. Since statusCode
                // is then -1 rather than 0, the catch below reports a ServerError.
                if (statusCode == -1) {
                    throw new IOException("Could not retrieve response code from HttpUrlConnection.");
                }
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    // The status line comes with a null key and is skipped, and only the first
                    // value of each header is kept.
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        responseHeaders.put(header.getKey(), header.getValue().get(0));
                    }
                }
                responseContents = readBody(connection, statusCode);
                long networkTimeMs = System.currentTimeMillis() - requestStart;
                // Checked before the 2xx range test so a 304 returns normally, flagged as not
                // modified, instead of failing.
                if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return new NetworkResponse(statusCode, responseContents, responseHeaders, true,
                            networkTimeMs);
                }
                if (statusCode < 200 || statusCode > 299) {
                    // Thrown only to route non-2xx statuses into the IOException handler, where
                    // the known status picks the error type.
                    throw new IOException("Unexpected response code " + statusCode + " for " + request.getUrl());
                }
                return new NetworkResponse(statusCode, responseContents, responseHeaders, false,
                        networkTimeMs);
            } catch (SocketTimeoutException e) {
                // No throw means the policy granted another attempt, so the loop repeats with the
                // grown timeout.
                attemptRetryOnException(request, new TimeoutError());
            } catch (MalformedURLException e) {
                throw new RuntimeException("Bad URL " + request.getUrl(), e);
            } catch (ConnectException | UnknownHostException e) {
                // Not retried: a refused connection or an unknown host ends the request at once.
                throw new NoConnectionError(e);
            } catch (IOException e) {
                // Still 0 means the failure came before any status was read, for example while
                // writing the body.
                if (statusCode == 0) {
                    throw new NetworkError(e);
                }
                NetworkResponse networkResponse = new NetworkResponse(statusCode,
                        responseContents == null ? new byte[0] : responseContents, responseHeaders,
                        false, System.currentTimeMillis() - requestStart);
                if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                        || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    attemptRetryOnException(request, new AuthFailureError(networkResponse));
                } else {
                    throw new ServerError(networkResponse);
                }
            } finally {
                if (connection != null) {
                    // Runs on every path, the retry path included, so each attempt releases its
                    // own connection.
                    connection.disconnect();
                }
            }
        }
    }

    private static void attemptRetryOnException(Request<?> request, VolleyError exception)
            throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        if (retryPolicy == null) {
            throw exception;
        }
        retryPolicy.retry(exception);
    }

    private HttpURLConnection openConnection(Request<?> request) throws IOException, AuthFailureError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // Read on every attempt, so the timeout grown by the retry policy applies to the next
        // connection. It bounds both connecting and each read.
        int timeoutMs = request.getTimeoutMs();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }

        byte method = request.getMethod();
        // Methods listed here skip getBody entirely, and for the others a null body means nothing
        // is written.
        byte[] body = method == VolleyCommons.REQUEST_METHOD_GET
                || method == VolleyCommons.REQUEST_METHOD_DELETE
                || method == VolleyCommons.REQUEST_METHOD_HEAD
                || method == VolleyCommons.REQUEST_METHOD_OPTIONS
                || method == VolleyCommons.REQUEST_METHOD_TRACE ? null : request.getBody();
        // This code chooses POST only when there is a body, for example when params are present.
        if (method == VolleyCommons.REQUEST_METHOD_DEPRECATED_GET_OR_POST) {
            connection.setRequestMethod(body == null ? "GET" : "POST");
        } else {
            connection.setRequestMethod(METHODS[method]);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", request.getBodyContentType());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.write(body);
            out.close();
        }
        return connection;
    }

    private static byte[] readBody(HttpURLConnection connection, int statusCode) throws IOException {
        InputStream in;
        // getInputStream throws for error statuses, and then the error stream holds the body; that
        // stream can be null when there is no body.
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        // 204 and 304 carry no body, so the stream is closed unread and an empty array is
        // returned.
        if (in == null || statusCode == HttpURLConnection.HTTP_NO_CONTENT
                || statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            if (in != null) {
                in.close();
            }
            return new byte[0];
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
