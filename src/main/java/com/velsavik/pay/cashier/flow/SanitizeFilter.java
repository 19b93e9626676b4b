package com.velsavik.pay.cashier.flow;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps letters, digits and spaces of typed or pasted text and drops symbols and emoji.
 */
public class SanitizeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept.toString() : null;
    }
}
