package com.selritix.jollychic.common.sign;

import java.util.HashMap;

/**
 * Sign Builder
 */
public class SignBuilder {

    private Signer signer;

    /**
     * Creates the Signer on first use and reuses it afterwards. The null check is not
     * synchronized, so concurrent first calls may each create one.
     */
    private Signer getSigner() {
        if (signer == null) {
            signer = new Signer();
        }
        return signer;
    }

    /**
     * 执行签名操作
     * @param url request url
     * @param params request params
     * @param method http method
     * */
    public void doSign(String url, HashMap<String, String> params, String method) {
        getSigner().sign(url, params, method);
    }
}
