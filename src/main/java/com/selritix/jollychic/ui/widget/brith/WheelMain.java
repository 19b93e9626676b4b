package com.selritix.jollychic.ui.widget.brith;

import android.view.View;

import com.selritix.jollychic.R;
import com.velsavik.pay.cashier.flow.NumericWheelAdapter;
import com.velsavik.pay.cashier.w.date.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A date picker of three wheels (year, month, day) in the given view: the years run from
 * START_YEAR to END_YEAR and the days follow the month and year chosen.
 */
public class WheelMain {

    private static int START_YEAR = 1900;
    private static int END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private int screenHeight;

    public WheelMain(View view) {
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
    }

    public static void setSTART_YEAR(int startYear) {
        START_YEAR = startYear;
    }

    public static void setEND_YEAR(int endYear) {
        END_YEAR = endYear;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /** The wheels' text is sized from the screen height. */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /** Shows the date; month is zero-based as in Calendar. */
    public void initDateTimePicker(int year, int month, int day) {
        int textSize = screenHeight / 50;
        for (WheelView wheel : new WheelView[]{wvYear, wvMonth, wvDay}) {
            wheel.itemSize = textSize;
        }
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvYear.setCyclic(true);
        wvYear.setCurrentItem(year - START_YEAR);

        wvMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        wvMonth.setCyclic(true);
        wvMonth.setCurrentItem(month);

        wvDay.setCyclic(true);
        updateDays();
        wvDay.setCurrentItem(day - 1);

        wvYear.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> updateDays());
    }

    /**
     * The date chosen: first as year-month-day with two-digit month and day, then as
     * year-month-day without padding.
     */
    public String[] getTime() {
        int year = wvYear.getCurrentItem() + START_YEAR;
        int month = wvMonth.getCurrentItem() + 1;
        int day = wvDay.getCurrentItem() + 1;
        return new String[]{
                String.format(java.util.Locale.US, "%d-%02d-%02d", year, month, day),
                year + "-" + month + "-" + day};
    }

    private void updateDays() {
        int days = new GregorianCalendar(wvYear.getCurrentItem() + START_YEAR, wvMonth.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
        if (wvDay.getCurrentItem() >= days) {
            wvDay.setCurrentItem(days - 1);
        }
    }
}
