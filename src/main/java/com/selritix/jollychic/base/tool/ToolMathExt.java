/*
 * Number helpers: two-decimal price rounding with HALF_UP, a whole-number discount percentage
 * whose percent sign moves for Arabic, rounding down to a multiple of a slice, and the largest
 * value in an integer list.
 */
package com.selritix.jollychic.base.tool;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.base.manager.language.LanguageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Description：math tool for extension methods
 */
public interface ToolMathExt {



    /**
     * 专用于产品价格 保留两位小数
     * @param pPrice 价格
     * @return 保留两位小数后的价格
     */
    static double formatPrice(double pPrice){
        // The format uses Locale.CHINA, whose decimal separator is '.', and HALF_UP rounding. For
        // example, 12.345 formats as "12.35" and 10.0 formats as "10" before being parsed back to
        // a double.
        DecimalFormat formater = getDecimalFormat();
        formater.applyPattern(".##");
        return ConvertUtils.toDouble(formater.format(pPrice));
    }



    @NonNull
    static String getOffNum(double pNewPrice, double pOldPrice) {
        // For Arabic the percent sign comes first: new 80 and old 100 give "%20", otherwise "20%".
        if (LanguageManager.getInstance().isLanguageArab()) {
            return "%" + getDiscount(pNewPrice, pOldPrice);
        }
        return getDiscount(pNewPrice, pOldPrice) + "%";
    }

    static int getDiscount(double pNewPrice, double pOldPrice) {
        // A new price of 0 or an old price of 0 or less gives 0. Otherwise, with old 100 and new
        // 75, (100 - 75) / 100 * 100 = 25, rounded to zero decimals. A new price above the old one
        // gives a negative value.
        BigDecimal result = (DoubleUtil.isEqual(pNewPrice, 0.0) || DoubleUtil.isLessOrEqual(pOldPrice, 0.0)) ?
                new BigDecimal(0) :
                new BigDecimal(DoubleUtil.round((pOldPrice - pNewPrice) / pOldPrice * 100, 0));
        return result.intValue();
    }




    /**
     * 使用BigDecimal类避免浮点数运算的精度丢失
     *
     * @param numBase 基数
     * @param numSlice 划分的份数单位
     * @return numBase 按 numSlice 取整后的结果
     */
    static double doubleRoundForPreciseDigits(double numBase, double numSlice) {
        //先相除保留一位小数（舍去），再取整，最后乘回 numSlice
        return DoubleUtil.multiply(DoubleUtil.round(BigDecimal.valueOf(numBase).divide(BigDecimal.valueOf(numSlice),
                1, BigDecimal.ROUND_DOWN).doubleValue(), 0), numSlice);

    }




    static DecimalFormat getDecimalFormat() {
        // A fixed locale keeps '.' as the decimal separator whatever the device language is.
        DecimalFormat dFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.CHINA);
        dFormat.setRoundingMode(RoundingMode.HALF_UP);
        return dFormat;
    }




    /**
     * @param pleave    list
     * @return 最大的数
     */
    static int getMaxNumberForList(List<Integer> pleave) {
        // A null or empty list returns 0.
        if (CollectionUtil.isEmpty(pleave)) {
            return 0;
        }
        // Starting from 0 means a list with only negative numbers, such as [-3, -1], also returns
        // 0. A null element throws when it is unboxed for the comparison.
        int maxNumber = 0;
        for (Integer number : pleave) {
            if (number > maxNumber) {
                maxNumber = number;
            }
        }
        return maxNumber;
    }




}
