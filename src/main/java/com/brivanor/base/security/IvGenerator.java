package com.brivanor.base.security;

import java.security.SecureRandom;

/**
 * Makes the random 16-byte IV that AesEncryptor's AES/CBC needs; a new one per request, sent
 * along with it.
 */
public class IvGenerator {

    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] generateIv() {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        return iv;
    }

    /** Same as generateIv(), under the name the wallet callers use. */
    public static byte[] generate() {
        return generateIv();
    }

    /** Same as generateIv(), under the name the card callers use. */
    public static byte[] newIv() {
        return generateIv();
    }
}
