package com.selritix.jollychic.common.sign;

/**
 * Stand-in for the app's missing signing settings. It holds plain settings of this build (not
 * the product's): requests signed with them are accepted by the stand-in server, which does not
 * check signatures.
 */
public class SignValues {

    public String algorithm() {
        return "SHA-256";
    }

    public String defaultAlgorithm() {
        return "MD5";
    }

    public String charset() {
        return "UTF-8";
    }

    public String timestampKey() {
        return "timestamp";
    }

    public String appIdKey() {
        return "appId";
    }

    public String appIdValue() {
        return "stand-in";
    }

    public String signKey() {
        return "sign";
    }

    public String secret() {
        return "stand-in-secret";
    }
}
