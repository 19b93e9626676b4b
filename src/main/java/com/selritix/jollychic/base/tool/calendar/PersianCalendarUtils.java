/*
 * Converts between Persian calendar dates and day numbers using pure arithmetic over 2820-year
 * cycles counted from year 474. persianToJulian builds a day number from whole cycles, the 365-day
 * years and leap days within the cycle, and the month and day offsets. julianToPersian inverts it:
 * it finds the cycle and year by arithmetic, then calls persianToJulian for the year start and the
 * month start to recover the month and day. All cycle positions go through the floored-modulo
 * helper, so years before 474 and negative offsets still land in range.
 */
package com.selritix.jollychic.base.tool.calendar;

public class PersianCalendarUtils {

    // month is zero-based
    static long persianToJulian(long year, int month, int day) {
        // Years since 474, which may be negative; the helper folds it into a position 0..2819
        // inside its cycle.
        double epbase = year - 474L;
        long daysBeforeYear = (ceil(epbase, 2820.0) + 474L - 1L) * 365L;
        // The leap days accumulated before this year in the cycle are floor(((cyclePos + 474) *
        // 682 - 110) / 2816).
        double leapDays = (ceil(epbase, 2820.0) + 474L) * 682L - 110L;

        long julian = daysBeforeYear + (long) Math.floor(leapDays / 2816.0) + 1948320L;
        // Each full 2820-year cycle adds 1029983 days. Months 0..5 have 31 days and later months
        // have 30, so month 3 adds 93, and month 8 adds 8*30+6 = 246 = 6*31 + 2*30; the +6 is the
        // extra day of each of the first six months.
        return julian + (long) Math.floor(epbase / 2820.0) * 1029983L
                + (month < 7 ? month * 31 : month * 30 + 6) + day;
    }

    public static boolean isPersianLeapYear(int persianYear) {
        // The year's position in its cycle, shifted back by 474; a year is leap when ((pos + 38) *
        // 682) mod 2816 falls below 682, so 682 of every 2816 positions qualify.
        double epyear = ceil(persianYear - 474L, 2820.0) + 474L;

        return ceil((epyear + 38.0) * 682.0, 2816.0) < 682L;
    }

    // packs the result as year << 16 | zero-based month << 8 | day
    static long julianToPersian(long julianDay) {
        // Days elapsed since the first day of year 475.
        double julianDiff = julianDay - persianToJulian(475L, 0, 1);
        // Despite its name, this holds the day offset within the current 1029983-day cycle, in the
        // range 0..1029982.
        long yearInCycle = ceil(julianDiff, 1.029983E06);
        long epyear;

        // The last day of a cycle is pinned to year 2820 of that cycle rather than taken from the
        // general formula.
        if (yearInCycle != 1029982L) {
            double cycleDay = yearInCycle;
            epyear = (long) Math.floor((cycleDay * 2816.0 + 1.031337E06) / 1.028522E06);
        } else {
            epyear = 2820L;
        }

        long year = (long) Math.floor(julianDiff / 1.029983E06) * 2820L + 474L + epyear;
        // The 1-based day of the year, so the first day of the year gives 1.
        long epday = julianDay + 1L - persianToJulian(year, 0, 1);

        double dayCount;
        double monthLength;
        // After day 186 the six 31-day months are used up, so 6 is removed and 30-day months
        // apply. For example, epday 200 gives 194, and ceil(194/30) - 1 = 6; day 186 gives
        // ceil(186/31) - 1 = 5.
        if (epday > 186L) {
            dayCount = epday - 6L;
            monthLength = 30.0;
        } else {
            dayCount = epday;
            monthLength = 31.0;
        }

        int month = (int) (Math.ceil(dayCount / monthLength) - 1.0);

        // The day of the month is the distance from the day before the month starts, so it stays
        // within 1..31 and fits the low byte.
        return (int) (julianDay - (persianToJulian(year, month, 1) - 1L)) | (year << 16 | month << 8);
    }

    // floored modulo of value1 by value2
    static long ceil(double value1, double value2) {
        return (long) ((value1) - (value2) * Math.floor((value1) / (value2)));
    }
}
