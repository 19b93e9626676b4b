/*
 * Turns response headers into a Cache.Entry and a charset name. parseCacheHeaders takes one expiry
 * from Cache-Control or, failing that, from Expires minus Date, and parses every date with
 * parseDateAsEpoch. parseCharset reads the charset parameter of Content-Type.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.cache.Cache;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads the cache rules and the charset from response headers.
 */
public class HttpHeaderParser {

    private static final String DEFAULT_CONTENT_CHARSET = "ISO-8859-1";
    private static final String RFC1123_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    /**
     * The cache entry for the response: ttl from Cache-Control max-age (or Expires - Date), none
     * for no-cache / no-store.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Expiry is the local clock plus a span, so server and device clocks need not agree.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;

        long serverDate = parseDateAsEpoch(headers.get("Date"));
        long lastModified = parseDateAsEpoch(headers.get("Last-Modified"));
        long serverExpires = parseDateAsEpoch(headers.get("Expires"));
        long maxAge = 0;
        boolean hasCacheControl = false;

        String headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            for (String token : headerValue.split(",")) {
                token = token.trim();
                // Either directive ends parsing at once, and the response gets no cache entry.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // A malformed max-age leaves maxAge at 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }

        long softExpire = 0;
        // Cache-Control without max-age still wins over Expires and gives an entry that is already
        // stale, since softExpire equals now. With max-age=60, softExpire is now + 60000.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Expires 300 s after Date gives now + 300000 ms, and an Expires earlier than Date
            // leaves 0.
            softExpire = now + (serverExpires - serverDate);
        }

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = headers.get("ETag");
        entry.softTtl = softExpire;
        // Hard and soft expiry are the same instant.
        entry.ttl = softExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }

    /**
     * Returns 0 for a missing or unparseable date, which the code above treats as absent. A new
     * formatter on each call means no SimpleDateFormat is shared between threads.
     */
    public static long parseDateAsEpoch(String dateStr) {
        if (dateStr == null) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(RFC1123_FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The charset named in Content-Type, else defaultCharset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Starts at 1 to skip the media type, so "text/html; charset=utf-8" gives "utf-8". A
            // parameter without exactly one '=' is ignored.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, DEFAULT_CONTENT_CHARSET);
    }
}
