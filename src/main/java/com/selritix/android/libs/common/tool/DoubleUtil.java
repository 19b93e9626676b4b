package com.selritix.android.libs.common.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算工具类
 * <p>
 * Arithmetic and comparisons through BigDecimal of the decimal form of each double, so
 * 0.1 + 0.2 gives 0.3 and 0.3 counts as equal to 0.1 + 0.2.
 */
public final class DoubleUtil {

    private DoubleUtil() {
    }

    private static BigDecimal of(double value) {
        return BigDecimal.valueOf(value);
    }

    private static int compare(double a, double b) {
        return of(a).compareTo(of(b));
    }

    public static double add(double a, double b) {
        return of(a).add(of(b)).doubleValue();
    }

    public static double combine(double a, double b) {
        return add(a, b);
    }

    public static double sub(double a, double b) {
        return of(a).subtract(of(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return sub(a, b);
    }

    public static double multiply(double a, double b) {
        return of(a).multiply(of(b)).doubleValue();
    }

    /**
     * a / b rounded half up to the given number of decimals; divide(2, 3, 2) gives 0.67.
     * A zero divisor throws ArithmeticException.
     */
    public static double divide(double a, double b, int scale) {
        return of(a).divide(of(b), Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to the given number of decimals; round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int scale) {
        return of(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isEqual(double a, double b) {
        return compare(a, b) == 0;
    }

    public static boolean isNotEqual(double a, double b) {
        return compare(a, b) != 0;
    }

    public static boolean isGreaterThan(double a, double b) {
        return compare(a, b) > 0;
    }

    public static boolean greaterThan(double a, double b) {
        return isGreaterThan(a, b);
    }

    public static boolean isGreater(double a, double b) {
        return isGreaterThan(a, b);
    }

    public static boolean isGreaterOrEqual(double a, double b) {
        return compare(a, b) >= 0;
    }

    public static boolean isLessThan(double a, double b) {
        return compare(a, b) < 0;
    }

    public static boolean isLess(double a, double b) {
        return isLessThan(a, b);
    }

    public static boolean isLessOrEqual(double a, double b) {
        return compare(a, b) <= 0;
    }

    public static boolean lessOrEqual(double a, double b) {
        return isLessOrEqual(a, b);
    }
}
