/*
 * Checks the security helpers against plain JDK crypto. AES output must decrypt with an ordinary
 * CBC/PKCS5 cipher given the same key and iv. RsaDecryptor must recover a value encrypted under a
 * freshly generated public key and return null for another private key. The raw key reader must
 * give the same empty result for each of four ids.
 */
package com.brivanor.base.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SecurityHelpersTest {

    @Test
    public void aesEncryptsWithKeyAndIvSoTheServerCanDecrypt() throws Exception {
        // 16 ASCII characters give 16 UTF-8 bytes, which makes an AES-128 key.
        String key = "0123456789abcdef";
        byte[] iv = IvGenerator.generateIv();
        // CBC needs an iv of exactly one AES block, which is 16 bytes.
        assertEquals(16, iv.length);

        String encrypted = AesEncryptor.encryptToBase64("4111111111111111", key, iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        // The helper's output is decoded as unwrapped Base64 before the JDK cipher decrypts it.
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        assertEquals("4111111111111111", new String(plain, StandardCharsets.UTF_8));
    }

    @Test
    public void rsaDecryptsWithPkcs8KeyAndGivesNullForAWrongKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        String encrypted = Base64.encodeToString(
                cipher.doFinal("merchant-aes-key".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

        // getEncoded on an RSA private key gives PKCS#8 bytes. DEFAULT Base64 inserts line breaks,
        // so the decryptor has to accept a wrapped key.
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);
        assertEquals("merchant-aes-key", RsaDecryptor.decrypt(encrypted, privateKey));

        String otherKey = Base64.encodeToString(
                generator.generateKeyPair().getPrivate().getEncoded(), Base64.DEFAULT);
        // A private key from a different pair must produce null rather than an exception.
        assertNull(RsaDecryptor.decrypt(encrypted, otherKey));
    }

    @Test
    public void rawKeyImagesAreFoundAtTheirIdsAndHoldNoKey() {
        // The ids include 10 and 11, the values that SecurityHelper picks by environment.
        for (byte key : new byte[]{0, 1, 10, 11}) {
            assertEquals("", RawKeyReader.readKeyResource(RuntimeEnvironment.getApplication(), key));
        }
    }
}
