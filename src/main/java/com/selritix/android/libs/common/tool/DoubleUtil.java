package com.selritix.android.libs.common.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算工具类
 * <p>
 * Arithmetic and comparisons through BigDecimal of the decimal form of each double, so
 * 0.1 + 0.2 gives 0.3 and 0.3 counts as equal to 0.1 + 0.2. Any Number is taken (Java
 * primitives box to it, Kotlin Int and Double pass as they are).
 */
public final class DoubleUtil {

    private DoubleUtil() {
    }

    /**
     * A null value counts as 0; a BigDecimal is used as it is.
     */
    private static BigDecimal of(Number value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Double || value instanceof Float) {
            return BigDecimal.valueOf(value.doubleValue());
        }
        return BigDecimal.valueOf(value.longValue());
    }

    private static int compare(Number a, Number b) {
        return of(a).compareTo(of(b));
    }

    public static double add(Number a, Number b) {
        return of(a).add(of(b)).doubleValue();
    }

    public static double combine(Number a, Number b) {
        return add(a, b);
    }

    public static double sub(Number a, Number b) {
        return of(a).subtract(of(b)).doubleValue();
    }

    public static double subtract(Number a, Number b) {
        return sub(a, b);
    }

    public static double multiply(Number a, Number b) {
        return of(a).multiply(of(b)).doubleValue();
    }

    /**
     * a / b rounded half up to the given number of decimals; divide(2, 3, 2) gives 0.67.
     * A zero divisor throws ArithmeticException.
     */
    public static double divide(Number a, Number b, int scale) {
        return of(a).divide(of(b), Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to the given number of decimals; round(2.345, 2) gives 2.35.
     */
    public static double round(Number value, int scale) {
        return of(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isEqual(Number a, Number b) {
        return compare(a, b) == 0;
    }

    public static boolean isNotEqual(Number a, Number b) {
        return compare(a, b) != 0;
    }

    public static boolean isGreaterThan(Number a, Number b) {
        return compare(a, b) > 0;
    }

    public static boolean greaterThan(Number a, Number b) {
        return isGreaterThan(a, b);
    }

    public static boolean isGreater(Number a, Number b) {
        return isGreaterThan(a, b);
    }

    public static boolean isGreaterOrEqual(Number a, Number b) {
        return compare(a, b) >= 0;
    }

    public static boolean isLessThan(Number a, Number b) {
        return compare(a, b) < 0;
    }

    public static boolean isLess(Number a, Number b) {
        return isLessThan(a, b);
    }

    public static boolean isLessOrEqual(Number a, Number b) {
        return compare(a, b) <= 0;
    }

    public static boolean lessOrEqual(Number a, Number b) {
        return isLessOrEqual(a, b);
    }
}
