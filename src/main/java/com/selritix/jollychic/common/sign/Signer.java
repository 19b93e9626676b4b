package com.selritix.jollychic.common.sign;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the string params of the older Volley requests the same way the newer requests are
 * signed ({@link SignHelper}): the timestamp, app id and signature entries are added to params.
 */
public class Signer {

    private SignHelper signHelper;

    public void sign(String url, HashMap<String, String> params, String signValue) {
        if (params == null) {
            return;
        }
        if (signHelper == null) {
            signHelper = new SignHelper();
        }
        Map<String, Object> signedParams = new HashMap<String, Object>(params);
        signHelper.sign(signedParams, signValue);
        for (Map.Entry<String, Object> entry : signedParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
    }
}
