/*
 * Holds the signing settings that SignFilter decodes once and then reads for every signature: the
 * digest algorithm and its fallback, the charset, the parameter names for timestamp, app id and
 * signature, the app id value and the secret. It is package-private, so only the signing classes
 * can see or change it.
 */
package com.selritix.jollychic.common.sign;

class SignConfig {

    private String algorithm;
    private String defaultAlgorithm;
    private String charset;

    private String timestampKey;
    private String appIdKey;
    private String appIdValue;
    private String signKey;

    private String secret;

    String getAlgorithm() {
        return algorithm;
    }

    void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    String getDefaultAlgorithm() {
        return defaultAlgorithm;
    }

    void setDefaultAlgorithm(String defaultAlgorithm) {
        this.defaultAlgorithm = defaultAlgorithm;
    }

    String getCharset() {
        return charset;
    }

    void setCharset(String charset) {
        this.charset = charset;
    }

    String getTimestampKey() {
        return timestampKey;
    }

    void setTimestampKey(String timestampKey) {
        this.timestampKey = timestampKey;
    }

    /**
     * Not backed by a field: each call returns the current epoch milliseconds as a decimal string,
     * so every signed request gets a fresh value.
     */
    String getTimestamp() {
        return System.currentTimeMillis() + "";
    }

    String getAppIdKey() {
        return appIdKey;
    }

    void setAppIdKey(String appIdKey) {
        this.appIdKey = appIdKey;
    }

    String getAppIdValue() {
        return appIdValue;
    }

    void setAppIdValue(String appIdValue) {
        this.appIdValue = appIdValue;
    }

    String getSignKey() {
        return signKey;
    }

    void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    String getSecret() {
        return secret;
    }

    void setSecret(String secret) {
        this.secret = secret;
    }
}
