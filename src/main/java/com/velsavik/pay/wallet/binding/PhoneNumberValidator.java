/*
 * Checks a phone number in two steps, length first and then first digit, using tables keyed by
 * calling code with the plus sign removed. A code missing from the length table falls back to 6–20
 * characters, and a code missing from the prefix table skips the digit check. getHint reads the
 * same tables back. For example, region "+966" and phone "512345678" give code "966", length 9
 * within {9, 9} and leading "5" allowed, so the result is VALID; "41234567" has 8 digits and gives
 * WRONG_LENGTH, for which getHint returns "9".
 */
package com.velsavik.pay.wallet.binding;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks a mobile number against its country calling code: validate gives 0 when it passes, 2
 * for a wrong length and 34 for a wrong leading digit; getHint gives the allowed length or the
 * allowed leading digits for that result.
 */
public class PhoneNumberValidator {
    public static final int VALID = 0;
    public static final int WRONG_LENGTH = 2;
    public static final int WRONG_PREFIX = 34;

    /**
     * Allowed lengths as {min, max}.
     */
    private static final Map<String, int[]> lengths = new HashMap<>();
    /**
     * Allowed leading digits.
     */
    private static final Map<String, String> prefixes = new HashMap<>();

    static {
        // Codes "48" and "1" have a length here but no prefix entry, so only their length is
        // checked.
        for (String code : new String[]{"966", "971", "962", "972", "61", "33", "886", "48"}) {
            lengths.put(code, new int[]{9, 9});
        }
        for (String code : new String[]{"965", "973", "968", "974", "852"}) {
            lengths.put(code, new int[]{8, 8});
        }
        for (String code : new String[]{"20", "98", "44", "1", "91"}) {
            lengths.put(code, new int[]{10, 10});
        }
        // A range such as {9, 12} makes getHint return "9-12" instead of a single number.
        lengths.put("62", new int[]{9, 12});
        lengths.put("964", new int[]{8, 12});
        prefixes.put("966", "5");
        prefixes.put("971", "5");
        // Several allowed digits are joined by "/", and validate tests the number's first
        // character against this whole string with contains.
        prefixes.put("965", "5/6/9");
        prefixes.put("852", "5/6/9");
        prefixes.put("973", "3/6");
        prefixes.put("962", "7");
        prefixes.put("968", "7/9");
        prefixes.put("974", "3/4/5/6/7");
        prefixes.put("20", "1");
        prefixes.put("98", "9");
        prefixes.put("972", "5");
        prefixes.put("44", "7");
        prefixes.put("61", "4");
        prefixes.put("33", "6/7");
        prefixes.put("62", "8");
        prefixes.put("886", "9");
        prefixes.put("91", "7/8/9");
        prefixes.put("964", "4/7");
    }

    private static String codeOf(String region) {
        // A null region gives a code found in neither table, so it falls back to the default 6–20
        // range with no prefix rule.
        return region == null ? "" : region.replace("+", "");
    }

    public int validate(Context context, String region, String phone) {
        String code = codeOf(region);
        if (phone == null) {
            phone = "";
        }
        int[] range = lengths.get(code);
        if (range == null) {
            range = new int[]{6, 20};
        }
        // The length is checked first, so the first-character check below always sees at least the
        // range's minimum, which is 6 or more.
        if (phone.length() < range[0] || phone.length() > range[1]) {
            return WRONG_LENGTH;
        }
        String allowed = prefixes.get(code);
        if (allowed != null && !allowed.contains(phone.substring(0, 1))) {
            return WRONG_PREFIX;
        }
        return VALID;
    }

    public String getHint(Context context, String region, int result) {
        String code = codeOf(region);
        // Any result other than WRONG_PREFIX, VALID included, gets the length hint.
        if (result == WRONG_PREFIX) {
            String allowed = prefixes.get(code);
            return allowed == null ? "" : allowed;
        }
        int[] range = lengths.get(code);
        if (range == null) {
            range = new int[]{6, 20};
        }
        return range[0] == range[1] ? String.valueOf(range[0]) : range[0] + "-" + range[1];
    }
}
