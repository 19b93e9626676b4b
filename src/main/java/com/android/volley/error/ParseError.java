/*
 * ImageRequest builds this with the response when decoding gives no bitmap, or with the
 * OutOfMemoryError when decoding runs out of memory.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The server's answer could not be parsed.
 */
public class ParseError extends VolleyError {

    public ParseError() {
    }

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
