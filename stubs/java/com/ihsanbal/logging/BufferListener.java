// Stand-in for the OkHttp logging interceptor library's mock answer source (not served under these
// names).
package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Request;

/** Gives the JSON body the interceptor answers with in mock mode. */
public interface BufferListener {

    String getJsonResponse(Request request) throws IOException;
}
