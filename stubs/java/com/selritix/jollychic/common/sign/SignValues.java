package com.selritix.jollychic.common.sign;

/**
 * Stand-in for the app's missing signing settings. The product's settings are hidden values that
 * are not part of this build; none are put in their place, so every setting is empty. Requests
 * are not signed: the sign key name stays undecoded (see {@link SignDecoder}) and matches no
 * request parameter, and the stand-in server does not check signatures.
 */
public class SignValues {

    public String algorithm() {
        return null;
    }

    public String defaultAlgorithm() {
        return null;
    }

    public String charset() {
        return null;
    }

    public String timestampKey() {
        return null;
    }

    public String appIdKey() {
        return null;
    }

    public String appIdValue() {
        return null;
    }

    public String signKey() {
        return null;
    }

    public String secret() {
        return null;
    }
}
