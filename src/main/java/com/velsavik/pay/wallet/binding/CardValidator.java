package com.velsavik.pay.wallet.binding;

import com.velsavik.pay.cashier.flow.CardBrands;

/**
 * Card network and Luhn check of the wallet's card form. The wallet binds international cards,
 * so a mada number is reported by its network.
 */
public class CardValidator {

    /**
     * VISA, MASTERCARD, DISCOVER, AE, JCB, or "" for a number of digits only.
     */
    public static String detectBrand(String number) {
        String brand = CardBrands.detectBrand(number);
        if ("MADA".equals(brand)) {
            brand = number.startsWith("4") ? "VISA" : (number.startsWith("5") || number.startsWith("2") ? "MASTERCARD" : "");
        }
        return brand;
    }

    public static boolean isValidLuhn(String number) {
        return CardBrands.isValid(number);
    }
}
