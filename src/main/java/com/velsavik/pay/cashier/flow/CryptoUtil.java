/*
 * AES-encrypts a text to Base64, using the session's callback-url value as the key and the
 * caller's IV. It returns null when the key or the text is null or when encryption throws.
 */
package com.velsavik.pay.cashier.flow;

import com.brivanor.base.security.AesEncryptor;

public class CryptoUtil {
  public static String encryptPassword(String originValue, byte[] iv) {
    String key = CashierSession.getInstance().getCallbackUrl();
    String result = null;
    if (key != null && originValue != null) {
      try {
        result = AesEncryptor.encryptToBase64(originValue, key, iv);
      } catch (Exception e) {
      }
    }

    return result;
  }
}
