/*
 * Fills the year, month, day, hour and minute WheelViews found under a root view, and reads the
 * chosen date back as a year/month/day string. The year limits and the minimum month are static,
 * so every instance shares them. The constructor overwrites the year limits, so setMinYear and
 * setMaxYear must be called after construction and before setDateTime. setDateTime builds the
 * adapters, selects the given values and registers a year listener that swaps the month range when
 * the year wheel moves onto or off the first year. getDate undoes the same offsets.
 */
package com.velsavik.pay.cashier.flow;

import android.view.View;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.date.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Binds the year, month, day, hour and minute wheels inside a root view.
 */

public class DatePickerHelper {
    /**
     * Must be set before setDateTime, which uses it to size every wheel item.
     */
    public int screenHeight;
    private View rootView;
    private static int minYear = 1970; // limits for min year
    private static int maxYear = 2014; // limits for max year

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    private final List<String> longMonths;
    private final List<String> shortMonths;
    private final String yearFormat;

    private boolean showTime;

    @Deprecated
    private boolean altRange;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public static void setMinYear(int minYear) {
        DatePickerHelper.minYear = minYear;
    }

    public static void setMaxYear(int maxYear) {
        DatePickerHelper.maxYear = maxYear;
    }

    /**
     * Lowest month offered while the first (minimum) year is selected; every other year starts at
     * month 1.
     */
    private static int minMonth = 1;

    public static void setMinMonth(int minMonth) {
        // Out-of-range values are ignored, and the previous minimum month stays in force.
        if (minMonth < 1 || minMonth > 12) {
            return;
        }
        DatePickerHelper.minMonth = minMonth;
    }


    public DatePickerHelper(View view) {
        this(view, false, false);
    }

    private DatePickerHelper(View view, boolean showTime, boolean altRange) {
        this.rootView = view;
        this.altRange = altRange;
        this.showTime = showTime;
        minYear = altRange ? 1348 : 1970;
        maxYear = altRange ? 1392 : 2014;
        String[] longMonth = altRange ? new String[]{"1", "2", "3", "4", "5", "6"} : new String[]{
                "1", "3", "5", "7", "8", "10", "12"};
        String[] shortMonth = altRange ? new String[]{"7", "8", "9", "10", "11"} : new String[]{
                "4", "6", "9", "11"};
        longMonths = Arrays.asList(longMonth);
        shortMonths = Arrays.asList(shortMonth);
        // With the range flag off, the format is null and the wheels show plain numbers.
        yearFormat = altRange ? "%1$d" : null;
        setRootView(view);
    }

    // Set picker date
    public void setDate(int year, int month, int day) {
        setDateTime(year, month, day, 0, 0);
    }

    public void setDateTime(int year, int month, int day, int hour,
                             int minute) {
        // year
        yearWheel = rootView.findViewById(R.id.year);
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(minYear,
                maxYear, yearFormat);
        yearWheel.setAdapter(yearAdapter);// Set the adapter
        yearWheel.setCyclic(false);// Whether it can be cycled or not
        // The wheel index is the offset from minYear; for example, year 2025 with minYear 2025 is
        // item 0.
        yearWheel.setCurrentItem(year - minYear);

        boolean minYearSet = (year == minYear);
        // month
        monthWheel = rootView.findViewById(R.id.month);
        // On the minimum year the month wheel starts at minMonth. For example, minMonth 5 gives
        // months 5 to 12, and month 7 becomes item 2.
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(minYearSet ? minMonth : 1, 12, yearFormat);
        monthWheel.setAdapter(monthAdapter);// Set the adapter
        monthWheel.setCyclic(false);// Whether it can be cycled or not
        monthWheel.setCurrentItem(minYearSet ? month - minMonth : month - 1);

        // day wheel stays hidden
        dayWheel = rootView.findViewById(R.id.day);
        dayWheel.setVisibility(View.GONE);

        // The day wheel stays hidden, but its current item still supplies the day part of getDate.
        dayWheel.setCyclic(true);
        dayWheel.setCurrentItem(day - 1);

        hourWheel = rootView.findViewById(R.id.hour);
        minuteWheel = rootView.findViewById(R.id.min);

        if (showTime) {
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);

            NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23);// 24 hours
            hourWheel.setAdapter(hourAdapter);
            hourWheel.setCyclic(true);
            hourWheel.setCurrentItem(hour);

            NumericWheelAdapter minAdapter = new NumericWheelAdapter(0, 59);// 60 minutes
            minuteWheel.setAdapter(minAdapter);
            minuteWheel.setCyclic(true);
            minuteWheel.setCurrentItem(minute);
        } else {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }
        /* Add change listeners */

        OnWheelChangedListener2 change = (wheel, oldValue, newValue) -> onYearChanged(wheel, oldValue, newValue);
        // Change the month range according to the year
        yearWheel.addChangingListener(change);
        int size;
        if(showTime) {
            // The division happens first. A 2400-pixel screen gives 24 * 4 = 96 pixels per item
            // without time and 72 with time, and a screenHeight of 0 gives 0.
            size = screenHeight / 100 * 3;
        } else {
            size = screenHeight / 100 * 4;
        }
        dayWheel.itemSize = size;
        monthWheel.itemSize = size;
        yearWheel.itemSize = size;
        hourWheel.itemSize = size;
        minuteWheel.itemSize = size;
    }

    private void onYearChanged(WheelView wheel, int oldValue, int newValue) {
        updateMonthWheel(oldValue, newValue);
    }

    private void updateMonthWheel(int oldValue, int newValue) {
        int currentItem = monthWheel.getCurrentItem();
        // Leaving item 0 (the minimum year) opens the full 1 to 12 range, and entering it
        // restricts the range to minMonth to 12. Both cases reset the month to the first item,
        // while moves between other years keep the current selection.
        if(oldValue == 0 && newValue > 0) {
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12, yearFormat));
            monthWheel.setCurrentItem(0);
        }
        if(newValue == 0 && oldValue > 0) {
            monthWheel.setAdapter(new NumericWheelAdapter(minMonth, 12, yearFormat));
            monthWheel.setCurrentItem(0);
        }
    }

    // Get picker date
    public String getDate() {
        // Item 0 is the minimum year, where month items are offset by minMonth rather than 1. For
        // example, minYear 2025, minMonth 5 and month item 2 give "2025/7/".
        boolean minYearSet = (yearWheel.getCurrentItem() == 0);
        return String.valueOf(yearWheel.getCurrentItem() + minYear) + "/"
                + String.valueOf(minYearSet ? monthWheel.getCurrentItem() + minMonth : monthWheel.getCurrentItem() + 1) + "/"
                + String.valueOf(dayWheel.getCurrentItem() + 1);
    }
}
