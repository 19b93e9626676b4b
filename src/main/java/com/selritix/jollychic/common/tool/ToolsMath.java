package com.selritix.jollychic.common.tool;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Number helpers of the older screens: comparisons and decimal arithmetic on doubles (done in
 * BigDecimal, so 0.1 + 0.2 gives 0.3), and lenient parsing (bad text gives 0).
 */
public final class ToolsMath {

    private static final Random RANDOM = new Random();

    private ToolsMath() {
    }

    /** -1, 0 or 1 as a is smaller than, equal to or bigger than b. */
    public static int compareTo(double a, double b) {
        return BigDecimal.valueOf(a).compareTo(BigDecimal.valueOf(b));
    }

    public static boolean greatThan(double a, double b) {
        return compareTo(a, b) > 0;
    }

    public static boolean greatEquals(double a, double b) {
        return compareTo(a, b) >= 0;
    }

    public static boolean lessThan(double a, double b) {
        return compareTo(a, b) < 0;
    }

    public static boolean lessEquals(double a, double b) {
        return compareTo(a, b) <= 0;
    }

    public static double doubleAdd(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double doubleSutract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double doubleMul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a / b rounded half-up to scale decimals. */
    public static double doubleDiv(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Rounded half-up to scale decimals. */
    public static double doubleRound(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Cut (rounded towards zero) to scale decimals. */
    public static double doubleRoundDown(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).doubleValue();
    }

    /** The discount percentage of promotePrice against shopPrice, e.g. 30 for 70 against 100. */
    public static int getOffNum(double promotePrice, double shopPrice) {
        if (lessEquals(shopPrice, 0)) {
            return 0;
        }
        return (int) doubleRound(doubleMul(doubleDiv(doubleSutract(shopPrice, promotePrice), shopPrice, 4), 100), 0);
    }

    /** A random int from 1 to max (1 when max is below 1). */
    public static int getRandomIntVal(int max) {
        return max <= 1 ? 1 : RANDOM.nextInt(max) + 1;
    }

    public static int toInteger(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long toLong(Object value) {
        try {
            return value == null ? 0L : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static short toShort(String value) {
        return TextUtils.isEmpty(value) ? 0 : (short) toInteger(value);
    }
}
