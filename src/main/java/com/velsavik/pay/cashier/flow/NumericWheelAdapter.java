package com.velsavik.pay.cashier.flow;

/**
 * Wheel adapter for a range of integers.
 */
public class NumericWheelAdapter implements WheelAdapter2 {

    private int start;
    private int end;

    private String format;

    /**
     * Default range from 0 to 9.
     */
    public NumericWheelAdapter() {
        this(0, 9);
    }

    /**
     * Range from start to end, without format.
     *
     * @param start the wheel start value
     * @param end   the wheel end value
     */
    public NumericWheelAdapter(int start, int end) {
        this(start, end, null);
    }

    /**
     * Range from start to end, with an optional format.
     *
     * @param start  the wheel start value
     * @param end    the wheel end value
     * @param format the format string
     */
    public NumericWheelAdapter(int start, int end, String format) {
        this.start = start;
        this.end = end;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        // Indexes outside 0 to count - 1 return null instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            int value = start + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are inclusive, e.g. 1 to 12 gives 12 items.
        return end - start + 1;
    }

    @Override
    public int getMaximumLength() {
        // Width in characters of the widest value. For example, -5 to 3 gives "5", one char, plus
        // one for the minus sign, so 2.
        int max = Math.max(Math.abs(end), Math.abs(start));
        int maxLen = Integer.toString(max).length();
        // Adds one for the minus sign whenever start is negative.
        return start < 0 ? maxLen + 1 : maxLen;
    }
}
