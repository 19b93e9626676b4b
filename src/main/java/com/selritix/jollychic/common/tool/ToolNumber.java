/*
 * Checks whether a string is made only of ASCII digits, and sorts double and Float arrays in place
 * by bubble sort, comparing through the ToolsMath helpers.
 */
package com.selritix.jollychic.common.tool;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ToolNumber {

    public static boolean isNumeric(String str) {

        boolean isNumeric;

        // Null and empty strings are rejected here, because "[0-9]*" would match the empty string.
        // Signs, decimal points and spaces fail the match, so "12a" or "-3" gives false.
        if (TextUtils.isEmpty(str)) {
            isNumeric = false;
        } else {
            Pattern pattern = Pattern.compile("[0-9]*");
            isNumeric = pattern.matcher(str).matches();
        }

        return isNumeric;
    }

    /**
     * 递增排序数组
     * */
    public static void sortToIncrease(double[] numbersArr) {
        // Each outer pass carries the largest remaining value to index length-1-i, so the inner
        // loop stops one slot earlier each time. For {3,1,2}, pass one gives {1,2,3}. Swaps happen
        // only when greatThan reports the left value larger.
        for (int i = 0; i < numbersArr.length; i++) {
            for (int j = 0; j < numbersArr.length - i - 1; j++) {
                if (ToolsMath.greatThan(numbersArr[j], numbersArr[j + 1])) {
                    double temp = numbersArr[j];
                    numbersArr[j] = numbersArr[j + 1];
                    numbersArr[j + 1] = temp;
                }
            }
        }
    }

    /**
     * 递减排序数组
     * */
    public static void sortToDecrease(double[] numbersArr) {
        for (int i = 0; i < numbersArr.length; i++) {
            for (int j = 0; j < numbersArr.length - i - 1; j++) {
                if (ToolsMath.lessThan(numbersArr[j], numbersArr[j + 1])) {
                    double temp = numbersArr[j];
                    numbersArr[j] = numbersArr[j + 1];
                    numbersArr[j + 1] = temp;
                }
            }
        }
    }

    /**
     * 递减排序数组
     * */
    public static void sortToDecrease(Float[] numbersArr) {
        for (int i = 0; i < numbersArr.length; i++) {
            for (int j = 0; j < numbersArr.length - i - 1; j++) {
                // Each element is unboxed, so a null entry throws NullPointerException.
                if (ToolsMath.lessThan(numbersArr[j].floatValue(), numbersArr[j + 1].floatValue())) {
                    Float temp = numbersArr[j];
                    numbersArr[j] = numbersArr[j + 1];
                    numbersArr[j + 1] = temp;
                }
            }
        }
    }

}
