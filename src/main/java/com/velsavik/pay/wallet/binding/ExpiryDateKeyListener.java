package com.velsavik.pay.wallet.binding;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Expiry-date filter for "MM/YY": digits only, with the slash put in after the month.
 */
public class ExpiryDateKeyListener implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deleting is left alone.
        if (end - start == 0) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int length = dest.length() - (dend - dstart);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            if (length == 2) {
                out.append('/');
                length++;
            }
            out.append(c);
            length++;
        }
        return out.toString();
    }
}
