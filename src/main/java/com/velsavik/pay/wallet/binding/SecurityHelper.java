package com.velsavik.pay.wallet.binding;

import android.content.Context;
import android.text.TextUtils;

import com.brivanor.base.security.AesEncryptor;
import com.brivanor.base.security.RawKeyReader;
import com.brivanor.base.security.RsaDecryptor;

/**
 * Wallet crypto: the login key (sk) is RSA-decrypted with the wallet key that RawKeyReader reads
 * from the SDK's raw resources, and sensitive fields are AES-encrypted with that decrypted key.
 */
public class SecurityHelper {

    /**
     * Returns null when no key can be read or the value does not decrypt.
     */
    public static String decrypt(String value, Context context) {
        if (TextUtils.isEmpty(value) || context == null) {
            return null;
        }
        // The wallet keys: 11 for the release environment, 10 for the others.
        byte keyId = (byte) (WalletSession.getInstance().envType == 1 ? 11 : 10);
        String key = RawKeyReader.readKeyResource(context, keyId);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return RsaDecryptor.decrypt(value, key);
    }

    /**
     * Base64 of the value AES-encrypted with the session key and iv; null when there is no key or
     * value, or encryption fails.
     */
    public static String encrypt(String value, byte[] iv) {
        String key = WalletSession.getInstance().getSecretKey();
        if (key == null || value == null) {
            return null;
        }
        try {
            return AesEncryptor.encryptToBase64(value, key, iv);
        } catch (Exception e) {
            return null;
        }
    }
}
