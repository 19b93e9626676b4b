/*
 * Decrypts Base64 RSA ciphertext using PKCS1 padding and a Base64 PKCS#8 private key, and returns
 * the plaintext as a string in the platform default charset. It returns null on failure.
 */
package com.brivanor.base.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaDecryptor {

    /**
     * RSA 解密数据
     */
    public static String decrypt(String plainText, String privateKey) {
        // This decode runs outside the try, so malformed Base64 in the key throws to the caller
        // instead of returning null.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
                Base64.decode(privateKey, Base64.DEFAULT));

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateK = keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateK);
            byte[] result = cipher.doFinal(Base64.decode(plainText, Base64.NO_WRAP));
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when an exception was caught above.
        return null;
    }

}
