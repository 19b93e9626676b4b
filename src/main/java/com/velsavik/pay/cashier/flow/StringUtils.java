/*
 * String helpers for the cashier: detecting one repeated character or five one-step character
 * sequences, normalizing blank or "null" text to empty, stripping dashes and plus signs, and
 * masking card numbers down to their last digits.
 */
package com.velsavik.pay.cashier.flow;

public class StringUtils {
    /**
     * Determines if a string is composed exclusively of the same repeated character.
     *
     * @param line the string whose characters are checked
     * @return true if all characters of the string are the same, false otherwise
     */
    public static boolean isRepeatedChar(String line) {
        if (line == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        // An empty string has no character 0, so charAt throws StringIndexOutOfBoundsException. A
        // single character returns true.
        char repeat = line.charAt(0);
        for (int i = 1; i < line.length(); i++) {
            if (line.charAt(i) != repeat) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts adjacent pairs whose second character code is one more than the first, and returns
     * true only for exactly five such pairs. "123456" has five and passes, while "1234567" has six
     * and fails. The pairs need not be next to each other.
     */
    public static boolean isIncrementingSequence(String line) {
        if (line == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        int count = 0;
        for (int i = 0; i < line.length() - 1; i++) {
            int r = Integer.valueOf(line.charAt(i)) + 1;
            int s = line.charAt(i + 1);
            if (r == s) {
                count ++;
            }
        }
        return count == 5;
    }

    /**
     * Works like isIncrementingSequence but with each next character code one lower, e.g. "654321"
     * gives five pairs and returns true.
     */
    public static boolean isDecrementingSequence(String line) {
        if (line == null) {
            throw new IllegalArgumentException("Input string should not be null.");
        }
        int count = 0;
        for (int i = 0; i < line.length() - 1; i++) {
            int r = Integer.valueOf(line.charAt(i)) - 1;
            int s = line.charAt(i + 1);
            if (r == s) {
                count ++;
            }
        }
        return count == 5;
    }

    public static String emptyIfBlank(String line) {
        // The test uses the trimmed text, but a non-blank value is returned untrimmed.
        if (line == null || "".equalsIgnoreCase(line.trim()) || "null".equalsIgnoreCase(line.trim())) {
            return "";
        } else {
            return line;
        }
    }

    public static String stripDashes(String line) {
        if (line == null) {
            return "";
        } else {
            return line.replace("-", "");
        }
    }

    public static String maskCardLast4(String card) {
        if (card != null && card.length() >= 4) {
            // U+202D forces left-to-right display, so the stars and digits keep their order in
            // right-to-left layouts. For example, "4111111111111111" becomes "****1111" after the
            // mark. Input shorter than 4 characters gives an empty string.
            return "\u202D" + "****" + emptyIfBlank(card.substring(card.length() - 4, card.length()));
        } else {
            return "";
        }
    }

    /**
     * Same masking with the last three characters and no direction mark.
     */
    public static String maskCardLast3(String card) {
        if (card != null && card.length() >= 3) {
            return "****" + emptyIfBlank(card.substring(card.length() - 3, card.length()));
        } else {
            return "";
        }

    }

    /**
     * Drops the "+" of a country calling code, e.g. "+966" gives "966".
     */
    public static String stripPlusSign(String line) {
        if (line == null) {
            return "";
        } else {
            return line.replace("+", "");
        }
    }
}
