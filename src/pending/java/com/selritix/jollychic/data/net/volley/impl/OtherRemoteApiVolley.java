/*
 * Builds Volley string requests for the currency list, posted as JSON with no parameters, and for
 * file upload, which goes through the upload helper instead.
 */
package com.selritix.jollychic.data.net.volley.impl;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.OtherRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.io.File;
import java.util.HashMap;

public class OtherRemoteApiVolley extends RemoteApiBase implements OtherRemoteApi {

    public OtherRemoteApiVolley(RequestCreator requestCreator) {
        super(requestCreator);
    }

    @Override
    public Request<String> getExchangeRate() {
        return createRequest4SendJsonByPost(Urls.URL_CURRENCY_LIST);
    }

    /**
     * fileTag travels in the parameter map, while the file itself is handed over under the field
     * name "file".
     */
    @Override
    public Request<String> uploadFile(long fileTag, File file) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_OTHER_UPLOAD_FILE,
                change2StringArray("fileTag"),
                change2ObjectArray(fileTag));
        return createRequest4UploadFile(Urls.URL_OTHER_UPLOAD_FILE, "file", file, customParamsMap);
    }
}
