/*
 * Card holds one bank card's fields, set once through Builder and never changed. serialize turns
 * them into a JSON object, encrypts that JSON with a new random AES key, and then encrypts the AES
 * key with the caller's RSA public key. parsePublicKey reads that public key from either of two
 * text forms. Each serialize call makes a new key and IV, so encrypting the same card twice gives
 * different strings.
 */
package com.selritix.jollychic.base.tool.adyencse.pojo;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.base.tool.adyencse.encrypter.exception.EncrypterException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * A bank card as it is sent for payment: never in clear, but encrypted on the device with the
 * payment provider's public key ({@link #serialize}).
 */
public class Card {

    private final String number;
    private final String cvc;
    private final String expiryMonth;
    private final String expiryYear;
    private final String holderName;
    /**
     * When null, serialize stamps the time of the call instead.
     */
    private final Date generationTime;

    private Card(Builder builder) {
        this.number = builder.number;
        this.cvc = builder.cvc;
        this.expiryMonth = builder.expiryMonth;
        this.expiryYear = builder.expiryYear;
        this.holderName = builder.holderName;
        this.generationTime = builder.generationTime;
    }

    /**
     * The card as JSON, encrypted: a fresh AES key encrypts the JSON (AES-GCM), the public key
     * encrypts that AES key (RSA, PKCS#1). The result is "rsa(aesKey)$iv+ciphertext", each part
     * Base64. The public key is "exponent|modulus" in hex, or an X.509 key in Base64.
     */
    public String serialize(String publicKey) throws EncrypterException {
        try {
            // The true argument makes fastjson keep insertion order, so the keys appear in the
            // JSON in the order they are put.
            JSONObject json = new JSONObject(true);
            json.put("number", number);
            json.put("cvc", cvc);
            json.put("expiryMonth", expiryMonth);
            json.put("expiryYear", expiryYear);
            json.put("holderName", holderName);
            // The pattern is UTC with milliseconds, for example 2021-03-21T08:05:09.123Z.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            json.put("generationtime", format.format(generationTime == null ? new Date() : generationTime));

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A 256-bit key, so aesKey.getEncoded() is 32 bytes, well within what PKCS#1 padding
            // lets even a 1024-bit RSA key encrypt.
            keyGenerator.init(256);
            SecretKey aesKey = keyGenerator.generateKey();
            // A 12-byte IV is the size GCM takes directly; the receiver reads it back as the first
            // 12 bytes of the second part.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));
            // GCM appends its 128-bit tag, so cipherText is 16 bytes longer than the UTF-8 JSON.
            byte[] cipherText = aes.doFinal(json.toJSONString().getBytes(StandardCharsets.UTF_8));
            byte[] ivAndCipher = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, ivAndCipher, 0, iv.length);
            System.arraycopy(cipherText, 0, ivAndCipher, iv.length, cipherText.length);

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, parsePublicKey(publicKey));
            byte[] encryptedKey = rsa.doFinal(aesKey.getEncoded());

            // With a 2048-bit key, encryptedKey is 256 bytes, which gives 344 Base64 characters
            // before the "$". NO_WRAP keeps each part on one line.
            return Base64.encodeToString(encryptedKey, Base64.NO_WRAP) + "$" + Base64.encodeToString(ivAndCipher, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure ends up here, including a null or malformed public key.
            throw new EncrypterException("the card could not be encrypted", e);
        }
    }

    private static PublicKey parsePublicKey(String publicKey) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        if (publicKey.contains("|")) {
            String[] parts = publicKey.split("\\|");
            // The first part becomes the public exponent and the second the modulus, both read as
            // hex. Parts after a second "|" are ignored.
            return factory.generatePublic(new RSAPublicKeySpec(new BigInteger(parts[1], 16), new BigInteger(parts[0], 16)));
        }
        // Without a "|", the whole string must be Base64 of a DER X.509 key.
        return factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
    }

    /**
     * Builds a card.
     */
    public static class Builder {
        private String number;
        private String cvc;
        private String expiryMonth;
        private String expiryYear;
        private String holderName;
        private Date generationTime;

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setCvc(String cvc) {
            this.cvc = cvc;
            return this;
        }

        public Builder setExpiryMonth(String expiryMonth) {
            this.expiryMonth = expiryMonth;
            return this;
        }

        public Builder setExpiryYear(String expiryYear) {
            this.expiryYear = expiryYear;
            return this;
        }

        public Builder setHolderName(String holderName) {
            this.holderName = holderName;
            return this;
        }

        public Builder setGenerationTime(Date generationTime) {
            this.generationTime = generationTime;
            return this;
        }

        /**
         * Nothing is checked here. Unset fields stay null and are written to the JSON as they are.
         */
        public Card build() {
            return new Card(this);
        }
    }
}
