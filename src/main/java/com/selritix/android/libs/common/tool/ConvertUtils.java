package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * 类型转换工具类
 * <p>
 * Conversions that never throw: a null, blank or malformed value gives 0 (or "").
 */
public final class ConvertUtils {

    private static final Pattern NUMERIC = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][-+]?\\d+)?");

    private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");

    private static final Random RANDOM = new Random();

    private ConvertUtils() {
    }

    /**
     * Parses numbers, numeric strings (surrounding blanks ignored) and booleans (true = 1).
     * Returns null when the value is none of these.
     */
    @Nullable
    private static BigDecimal toDecimal(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return Double.isNaN(d) || Double.isInfinite(d) ? null : BigDecimal.valueOf(d);
        }
        if (value instanceof Number) {
            return BigDecimal.valueOf(((Number) value).longValue());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        String text = value.toString().trim();
        if (!isNumeric(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Whole part of the value; "12.9" gives 12, "abc" gives 0.
     */
    public static int toInt(@Nullable Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0 : decimal.intValue();
    }

    public static int toIntSafe(@Nullable Object value) {
        return toInt(value);
    }

    public static int toViewType(@Nullable Object value) {
        return toInt(value);
    }

    public static long toLong(@Nullable Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0L : decimal.longValue();
    }

    /**
     * A time value (seconds) as a long, see {@link #toLong}.
     */
    public static long toTimestamp(@Nullable Object value) {
        return toLong(value);
    }

    /**
     * A time value (seconds) in its plain digit form: " 1700000000 " gives "1700000000", a
     * malformed value gives "0".
     */
    @NonNull
    public static String formatTime(@Nullable Object value) {
        return String.valueOf(toLong(value));
    }

    public static double toDouble(@Nullable Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0.0 : decimal.doubleValue();
    }

    public static double parseDouble(@Nullable Object value) {
        return toDouble(value);
    }

    public static double fromDouble(@Nullable Double value) {
        return value == null ? 0.0 : value;
    }

    public static float toFloat(@Nullable Object value) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? 0f : decimal.floatValue();
    }

    public static float parseFloat(@Nullable Object value) {
        return toFloat(value);
    }

    /**
     * Rounds to the nearest int; 3.5f gives 4.
     */
    public static int floatToInt(float value) {
        return Math.round(value);
    }

    public static int byteToInt(byte value) {
        return value;
    }

    public static int fromByte(byte value) {
        return value;
    }

    /**
     * Fractional part; 2.75 gives 0.75, -2.75 gives -0.75.
     */
    public static double getFraction(double value) {
        return BigDecimal.valueOf(value).remainder(BigDecimal.ONE).doubleValue();
    }

    /**
     * A number without trailing zeros; 12.50 gives "12.5", 3.0 gives "3", null gives "".
     */
    @NonNull
    public static String formatDouble(@Nullable Object value) {
        BigDecimal decimal = toDecimal(value);
        if (decimal == null) {
            return "";
        }
        decimal = decimal.stripTrailingZeros();
        // stripTrailingZeros turns 100 into 1E+2, which plain string form writes out again.
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    @NonNull
    public static String formatNumber(@Nullable Object value) {
        return formatDouble(value);
    }

    @NonNull
    public static String valueToString(@Nullable Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    @NonNull
    public static String toText(@Nullable Object value) {
        return valueToString(value);
    }

    public static boolean isNumeric(@Nullable String value) {
        return value != null && NUMERIC.matcher(value.trim()).matches();
    }

    public static boolean isInteger(@Nullable String value) {
        return value != null && INTEGER.matcher(value.trim()).matches();
    }

    /**
     * @return a random int in [0, bound); 0 when bound is not positive
     */
    public static int randomInt(int bound) {
        return bound <= 0 ? 0 : RANDOM.nextInt(bound);
    }
}
