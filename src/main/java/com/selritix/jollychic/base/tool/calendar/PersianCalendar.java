package com.selritix.jollychic.base.tool.calendar;

import java.util.GregorianCalendar;

/**
 * The Persian (solar hijri) calendar for date formatting: once the time is set, YEAR, MONTH
 * (0-based) and DAY_OF_MONTH hold the Persian date, so a SimpleDateFormat given this calendar
 * writes Persian dates (e.g. 2021-03-21 is 1400/01/01).
 */
public class PersianCalendar extends GregorianCalendar {

    @Override
    protected void computeFields() {
        super.computeFields();
        int[] persian = toPersian(internalGet(YEAR), internalGet(MONTH) + 1, internalGet(DAY_OF_MONTH));
        // Written straight into the computed fields, so the time itself stays as it was set.
        fields[YEAR] = persian[0];
        fields[MONTH] = persian[1] - 1;
        fields[DAY_OF_MONTH] = persian[2];
    }

    /**
     * The Persian year, month (1-12) and day of a Gregorian date (month 1-12).
     */
    static int[] toPersian(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
