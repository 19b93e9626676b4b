/*
 * Encrypts a string with AES in CBC mode with PKCS7 padding, using the "BC" provider, and returns
 * the ciphertext as Base64 on one line. encryptToBase64 turns the text and key into bytes with the
 * platform default charset, and encryptAes builds the key and cipher. Any failure reaches the
 * caller unchecked through sneakyThrow.
 */
package com.brivanor.base.security;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {


    private static Key createAesKey(byte[] keyBytes) {
        return new SecretKeySpec(keyBytes, "AES");
    }

    private static byte[] encryptAes(byte[] plainText, byte[] keyBytes, byte[] ivBytes) {
        try {
            Key key = createAesKey(keyBytes);
            // The key byte length picks the AES variant, so it must be 16, 24 or 32 bytes, and the
            // IV must be 16 bytes, the AES block size, or init throws.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
            return cipher.doFinal(plainText);
        } catch (Throwable e) {
            // sneakyThrow never returns normally; the original exception, checked or not,
            // propagates unwrapped, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    /**
     * AES 加密数据
     */
    public static String encryptToBase64(String plainText, String key, byte[] iv) {
        byte[] encryptBytes = encryptAes(plainText.getBytes(), key.getBytes(), iv);
        return Base64.encodeToString(encryptBytes, Base64.NO_WRAP);
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable is thrown here without being
     * declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
