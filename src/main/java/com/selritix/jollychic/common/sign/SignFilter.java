/*
 * Signs a request's parameter map in place, but only when the map already holds the expected
 * marker value under a fixed key. After that check, null values are dropped, timestamp and app id
 * are added, and a sorted key and value string wrapped by the secret is digested and stored under
 * the sign key. The key name and configuration are built lazily and kept for the instance's
 * lifetime, without locking of their own.
 */
package com.selritix.jollychic.common.sign;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds a timestamp, the app id and a digest signature to request parameters.
 */
class SignFilter {

    private String signKeyName;
    private SignDecoder decoder;
    private SignConfig config;

    void sign(Map<String, Object> paramsMap, String signValue) {
        if (isSignMatch(paramsMap, signValue)) {
            removeNullValues(paramsMap);
            SignConfig config = getConfig();
            paramsMap.put(config.getTimestampKey(), config.getTimestamp());
            paramsMap.put(config.getAppIdKey(), config.getAppIdValue());
            // Timestamp and app id are put before computeSign runs so the digest covers them,
            // while the sign entry is put afterwards and is not part of its own input.
            paramsMap.put(config.getSignKey(), computeSign(paramsMap, config.getSecret()));
        } else if (paramsMap != null){
            // On a mismatch nothing is signed; instead an "E101" entry records the key name, the
            // value found and the expected value, separated by commas.
            paramsMap.put("E101", getSignKeyName() + "," + paramsMap.get(getSignKeyName()) + "," + signValue);
        }
    }

    private boolean isSignMatch(Map<String, Object> paramsMap, String signValue) {
        if (paramsMap != null && paramsMap.get(getSignKeyName()) != null && !TextUtils.isEmpty(signValue)) {
            // The comparison ignores case and whitespace around the stored value, so " ABC "
            // matches "abc".
            return signValue.equalsIgnoreCase(paramsMap.get(getSignKeyName()).toString().trim());
        }
        return false;
    }

    private void removeNullValues(Map<String, Object> paramsMap) {
        if (paramsMap != null) {
            // Keys are gathered first and removed in a second pass, because removing entries while
            // iterating a HashMap's key set throws ConcurrentModificationException.
            List<String> nullValueKeys = new ArrayList<>(2);
            for (String key : paramsMap.keySet()) {
                if (paramsMap.get(key) == null) {
                    nullValueKeys.add(key);
                }
            }

            for (int i = 0; i < nullValueKeys.size(); i++) {
                paramsMap.remove(nullValueKeys.get(i));
            }
        }
    }

    private String computeSign(Map<String, Object> paramsMap, String secret) {
        Set<String> keySet = paramsMap.keySet();
        String[] keyArray = keySet.toArray(new String[keySet.size()]);
        // Keys sort in String natural order and each key is always written, but its value only
        // when needsSigning accepts it; for {"b":"2","a":1,"c":""} the body is "a1b2c", framed as
        // secret + body + secret.
        Arrays.sort(keyArray);
        StringBuilder paramsStrBuilder = new StringBuilder();
        for (String k : keyArray) {
            paramsStrBuilder.append(k);
            Object v = paramsMap.get(k);
            if (needsSigning(k, v)) {
                paramsStrBuilder.append(normalizeValue(v));
            }
        }
        String signString = secret + paramsStrBuilder.toString() + secret;
        try {
            // The text is encoded in the configured charset and decoded with the platform default;
            // if that charset is unsupported, the exception is ignored and the string stays as
            // built.
            signString = new String(signString.getBytes(getConfig().getCharset()));
        } catch (Exception e) {
        }
        return digest(signString, getConfig().getAlgorithm());
    }

    private boolean needsSigning(String key, Object value) {
        boolean needsSigning = false;

        if (value instanceof String) {
            String v = (String) value;
            // Empty strings and strings that look like a JSON object or array add only their key.
            needsSigning = (!TextUtils.isEmpty(v) && !isJsonLike(v));
        } else if (value instanceof Double ||
                value instanceof Integer ||
                value instanceof Long ||
                value instanceof Short ||
                value instanceof Byte ||
                value instanceof Float ||
                value instanceof Boolean ||
                value instanceof Character ||
                value instanceof BigDecimal ||
                value instanceof BigInteger) {
            needsSigning = true;
        } else {
            // Any other non-null type, such as a list or map, is left out of the signature and
            // only its class name is logged.
            if (value != null) {
                try {
                    Class c = value.getClass();
                    Log.v("SignFilter", key + " -> " + c.getCanonicalName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return needsSigning;
    }

    public <T> Object normalizeValue(Object value) {
        // Drops a trailing ".0" so whole numbers sign like integers: 3.0 becomes "3", while 2.5
        // and a BigDecimal of "3.00" stay as they are.
        if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
            String v = value.toString();
            if (v.endsWith(".0")) {
                return v.substring(0, v.length() - 2);
            }
        }
        return value;
    }

    private boolean isJsonLike(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }

        // The pattern must match the whole string, and because '.' does not match line breaks,
        // JSON spread over several lines is not treated as JSON here.
        String regex = "\\{.*\\}|\\[.*\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);

        return m.matches();
    }

    private String digest(String strSrc, String encName) {
        // Returns null for empty input or an unknown algorithm; an empty configured algorithm
        // falls back to the default one.
        if (TextUtils.isEmpty(strSrc)) {
            return null;
        }

        MessageDigest md;
        String strDes;

        byte[] bt = strSrc.getBytes();
        try {
            if (TextUtils.isEmpty(encName)) {
                encName = getConfig().getDefaultAlgorithm();
            }
            md = MessageDigest.getInstance(encName);
            md.update(bt);
            strDes = toHex(md.digest());
            return strDes;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private String toHex(byte[] data) {
        String strDes = "";

        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff", and single
            // digits get a leading zero, so 10 becomes "0a".
            String strHex = Integer.toHexString(data[i] & 0xff);
            if (strHex.length() == 1) {
                strDes += "0";
            }
            strDes += strHex;
        }
        return strDes;
    }

    private String getSignKeyName() {
        if (TextUtils.isEmpty(signKeyName)) {
            signKeyName = getDecoder().decode("291 336 336 258 303 342 345 315 333 330");
        }
        return signKeyName;
    }

    private SignDecoder getDecoder() {
        if (decoder == null) {
            decoder = new SignDecoder();
        }
        return decoder;
    }

    private SignConfig getConfig() {
        if (config == null) {
            config = new SignConfig();

            SignDecoder decoder = getDecoder();
            SignValues n = new SignValues();
            config.setAlgorithm(decoder.decode(n.algorithm()));
            config.setDefaultAlgorithm(decoder.decode(n.defaultAlgorithm()));
            config.setCharset(decoder.decode(n.charset()));
            config.setTimestampKey(decoder.decode(n.timestampKey()));
            config.setAppIdKey(decoder.decode(n.appIdKey()));
            config.setAppIdValue(decoder.decode(n.appIdValue()));
            config.setSignKey(decoder.decode(n.signKey()));
            config.setSecret(decoder.decode(n.secret()));
        }
        return config;
    }

}
