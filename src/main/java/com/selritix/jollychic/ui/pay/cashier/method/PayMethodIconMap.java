/*
 * Maps a payment method's display name to the drawable used as its icon, through a static lookup
 * table filled once when the class loads. Callers ask hasIcon first and only then getIconRes,
 * because the table has no fallback entry.
 */
package com.selritix.jollychic.ui.pay.cashier.method;

import androidx.annotation.DrawableRes;

import com.selritix.jollychic.R;

import java.util.HashMap;
import java.util.Map;

public final class PayMethodIconMap {

    /**
     * Keys are matched exactly, including case and spaces, so "PayPal" would not find the "Paypal"
     * entry.
     */
    private static Map<String, Integer> iconByName = new HashMap<>(10);
    static {
        iconByName.put("Paypal", R.drawable.ic_payment_paypal);
        iconByName.put("Shetab", R.drawable.ic_payment_iran_pay);
        iconByName.put("Przelewy24", R.drawable.ic_payment_poland);
        iconByName.put("iDeal", R.drawable.ic_payment_ideal);
        iconByName.put("SOFORT", R.drawable.ic_payment_sofort);
        iconByName.put("Online Banking", R.drawable.ic_payment_online_banking);
        iconByName.put("DOKU Wallet", R.drawable.ic_payment_doku_wallet);
        iconByName.put("ATM Transfer", R.drawable.ic_payment_atm);
        iconByName.put("Alfamart", R.drawable.ic_payment_alfamart);
        iconByName.put("Indomaret", R.drawable.ic_payment_indomaret);
        iconByName.put("Internet Banking", R.drawable.ic_payment_internet_banking);
        iconByName.put("FPX", R.drawable.ic_payment_fpx);
        iconByName.put("7 Eleven", R.drawable.ic_payment_7_eleven);
        iconByName.put("Petronas", R.drawable.ic_payment_petronas);
        iconByName.put("Paytm", R.drawable.ic_payment_paytm);
        iconByName.put("Sadad", R.drawable.ic_payment_sadad);
        iconByName.put("Yandex Money", R.drawable.ic_payment_yandex);
        iconByName.put("PayU", R.drawable.ic_payment_payu);
    }

    @DrawableRes
    public static int getIconRes(String payInfoName){
        // Unboxes the stored Integer; for a name absent from the table get returns null and
        // unboxing it throws NullPointerException, hence the hasIcon check first.
        return iconByName.get(payInfoName);
    }

    public static boolean hasIcon(String payInfoName){
        return iconByName.containsKey(payInfoName);
    }
}
