package com.velsavik.pay.wallet.binding;

import com.velsavik.pay.cashier.flow.AppUtils;
import com.velsavik.pay.wallet.R;

import java.util.Arrays;
import java.util.List;

/**
 * Card-brand icons and expiry check of the wallet's card form.
 */
public class CardConfig {
    private static final List<String> brands = Arrays.asList("VISA", "MASTERCARD", "DISCOVER", "AE", "JCB");
    private static final int[] icons = {R.mipmap.jpw_bank_circle_visa, R.mipmap.jpw_bank_circle_master,
            R.mipmap.jpw_bank_circle_discover, R.mipmap.jpw_bank_circle_ae, R.mipmap.jpw_bank_circle_jcb};

    /**
     * Icon of a known brand. An unknown brand gives 0 when the form shows its own logo (necessary),
     * else the generic card icon.
     */
    public static int getCardIconRes(String brand, boolean necessary) {
        int i = brands.indexOf(brand);
        if (i != -1) {
            return icons[i];
        }
        return necessary ? 0 : R.mipmap.jpw_card_number;
    }

    /**
     * "MM/yy" that is this month or later.
     */
    public static boolean isValidExpiry(String date) {
        return AppUtils.isCardExpiryValid(date);
    }
}
