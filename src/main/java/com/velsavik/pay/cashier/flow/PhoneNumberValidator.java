/*
 * Checks a phone number against a calling code and returns a localized error message, or an empty
 * string when the number passes or the context is null. validatePhoneNumber picks a length rule by
 * the code's group. Only when the length fits does it call buildPrefixError, which checks the
 * leading digits. Codes outside every group only need 6 to 20 characters. Both helpers fill string
 * resources with the allowed values.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.text.TextUtils;

import com.velsavik.pay.cashier.R;

public class PhoneNumberValidator {

    /**
     * code must not be null, since replace is called on it. Dropping "+" lets "+966" and "966"
     * match the same group. A null or empty phone becomes empty and so fails the length rule of
     * its group. Length counts characters, not just digits.
     */
    public static String validatePhoneNumber(Context context, String code, String phone) {
        if (context == null) {
            return "";
        }
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        code = code.replace("+", "");
        if ("966".equals(code) || "971".equals(code) || "962".equals(code)
                || "972".equals(code) || "61".equals(code) || "33".equals(code)
                || "886".equals(code) || "48".equals(code)) {
            // Example: code "+971" with "412345678" has 9 characters, so it passes this check and
            // then fails the prefix rule, which requires a leading 5.
            if (phone.length() != 9) {
                return buildLengthError(context, "9");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else if ("965".equals(code) || "973".equals(code)
                || "968".equals(code) || "974".equals(code)
                || "852".equals(code)) {
            if (phone.length() != 8) {
                return buildLengthError(context, "8");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else if ("20".equals(code) || "98".equals(code)
                || "44".equals(code) || "1".equals(code)
                || "91".equals(code)) {
            if (phone.length() != 10) {
                return buildLengthError(context, "10");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else if ("62".equals(code)) {
            // Both bounds are inclusive, so 9 and 12 characters both pass.
            if (phone.length() < 9 || phone.length() > 12) {
                return buildLengthError(context, "9-12");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else if ("60".equals(code) || "81".equals(code)) {
            if (phone.length() < 10 || phone.length() > 11) {
                return buildLengthError(context, "10-11");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else if ("964".equals(code)) {
            if (phone.length() < 8 || phone.length() > 12) {
                return buildLengthError(context, "8-12");
            } else {
                return buildPrefixError(context, code, phone);
            }
        } else {
            // Codes in no group get only this length check and no prefix rule.
            if (phone.length() < 6
                    || phone.length() > 20) {
                return buildLengthError(context, "6-20");
            } else {
                return "";
            }
        }
    }

    /**
     * Puts the allowed length, such as "9" or "9-12", into the ew_b_5 message.
     */
    private static String buildLengthError(Context context, String len) {
        return String.format(context.getResources().getString(R.string.ew_b_5), len);
    }

    /**
     * Called only after the length rule has passed. Every group that reaches here needs at least 8
     * characters, so substring(0, 1) and substring(0, 3) always have enough input. Codes with a
     * length rule but no case here, such as "48" and "1", get no prefix check and return an empty
     * string. Each failing branch fills ew_b_6 with the accepted leading digits.
     */
    private static String buildPrefixError(Context context, String code, String phone) {
        if ("966".equals(code) || "971".equals(code)) {
            if (!phone.substring(0, 1).equals("5")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "5");
            } else {
                return "";
            }
        }
        // A first character of 5, 6 or 9 passes. Anything else gives the message with "5/6/9".
        if ("965".equals(code) || "852".equals(code)) {
            if (!phone.substring(0, 1).equals("5")
                    && !phone.substring(0, 1).equals("6")
                    && !phone.substring(0, 1).equals("9")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "5/6/9");
            } else {
                return "";
            }
        }
        if ("973".equals(code)) {
            if (!phone.substring(0, 1).equals("3")
                    && !phone.substring(0, 1).equals("6")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "3/6");
            } else {
                return "";
            }
        }
        if ("962".equals(code)) {
            if (!phone.substring(0, 1).equals("7")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "7");
            } else {
                return "";
            }
        }
        if ("968".equals(code)) {
            if (!phone.substring(0, 1).equals("7")
                    && !phone.substring(0, 1).equals("9")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "7/9");
            } else {
                return "";
            }
        }
        if ("974".equals(code)) {
            // A first character from 3 through 7 passes.
            if (!phone.substring(0, 1).equals("3")
                    && !phone.substring(0, 1).equals("4")
                    && !phone.substring(0, 1).equals("5")
                    && !phone.substring(0, 1).equals("6")
                    && !phone.substring(0, 1).equals("7")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "3/4/5/6/7");
            } else {
                return "";
            }
        }
        if ("20".equals(code)) {
            if (!phone.substring(0, 1).equals("1")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "1");
            } else {
                return "";
            }
        }
        if ("98".equals(code)) {
            if (!phone.substring(0, 1).equals("9")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "9");
            } else {
                return "";
            }
        }
        if ("972".equals(code)) {
            if (!phone.substring(0, 1).equals("5")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "5");
            } else {
                return "";
            }
        }
        if ("44".equals(code)) {
            if (!phone.substring(0, 1).equals("7")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "7");
            } else {
                return "";
            }
        }
        if ("61".equals(code)) {
            if (!phone.substring(0, 1).equals("4")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "4");
            } else {
                return "";
            }
        }
        if ("33".equals(code)) {
            if (!phone.substring(0, 1).equals("6") &&
                    !phone.substring(0, 1).equals("7")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "6/7");
            } else {
                return "";
            }
        }
        if ("62".equals(code)) {
            if (!phone.substring(0, 1).equals("8")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "8");
            } else {
                return "";
            }
        }
        if ("886".equals(code)) {
            if (!phone.substring(0, 1).equals("9")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "9");
            } else {
                return "";
            }
        }
        if ("60".equals(code)) {
            // The first three characters are parsed as a number, so a leading zero drops out.
            // "0123456789" gives 12 and passes, while "0151234567" gives 15, which is not in the
            // list, and fails. A non-digit among those three characters makes Integer.valueOf
            // throw NumberFormatException.
            int preCode = Integer.valueOf(phone.substring(0, 3));
            if (preCode != 10 && preCode != 11 && preCode != 12 && preCode != 13
                    && preCode != 14 && preCode != 16 && preCode != 17
                    && preCode != 18 && preCode != 19) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "010-014/016-019");

            } else {
                return "";
            }
        }
        if ("91".equals(code)) {
            if (!phone.substring(0, 1).equals("7") &&
                    !phone.substring(0, 1).equals("8") &&
                    !phone.substring(0, 1).equals("9")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "7/8/9");
            } else {
                return "";
            }
        }
        if ("81".equals(code)) {
            // This case compares the first three characters as text, so the number must begin with
            // 070, 080 or 090, zero included.
            if (!phone.substring(0, 3).equals("070") &&
                    !phone.substring(0, 3).equals("080") &&
                    !phone.substring(0, 3).equals("090")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "070/080/090");
            } else {
                return "";
            }
        }
        if ("964".equals(code)) {
            if (!phone.substring(0, 1).equals("4")
                    && !phone.substring(0, 1).equals("7")) {
                return String.format(context.getResources().getString(R.string.ew_b_6), "4/7");
            } else {
                return "";
            }
        }
        return "";
    }
}
