/*
 * Turns amounts into display strings with a currency symbol or code, in English or Arabic layout.
 * The decimal count comes from CashierSession's currencyScales, or two when a currency has no
 * entry, and digits always follow en-US rules. The symbol and the side it goes on come from a JSON
 * table that is parsed on every call, plus two currency lists. formatCurrency reduces the app
 * language to AR or EN and hands off to formatWithSymbol, which calls formatAmount, which calls
 * buildDecimalPattern.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CurrencyFormatter {

    // 中东货币
    public static final List<String> middleEastCurrencies = Arrays.asList("SAR", "AED", "EGP", "OMR", "KWD", "QAR", "BHD");

    /**
     * Maps each currency code to a symbol under the language keys EN, AR and Other; formatCurrency
     * asks only for EN or AR.
     */
    public final String symbolTable = "{" +
            "\"USD\":{\"EN\":\"$\",\"AR\":\"$\",\"Other\":\"$\"}," +
            "\"EGP\":{\"EN\":\"EGP\",\"AR\":\"\u062c.\u0645\",\"Other\":\"EGP\"}," +
            "\"EUR\":{\"EN\":\"\u20ac\",\"AR\":\"\u20ac\",\"Other\":\"\u20ac\"}," +
            "\"GBP\":{\"EN\":\"\u00a3\",\"AR\":\"\u00a3\",\"Other\":\"\u00a3\"}," +
            "\"CNY\":{\"EN\":\"\u00a5\",\"AR\":\"\u00a5\",\"Other\":\"\u00a5\"}," +
            "\"JPY\":{\"EN\":\"\u00a5\",\"AR\":\"\u00a5\",\"Other\":\"\u00a5\"}," +
            "\"TWD\":{\"EN\":\"NT$\",\"AR\":\"NT$\",\"Other\":\"NT$\"}," +
            "\"HKD\":{\"EN\":\"HK$\",\"AR\":\"HK$\",\"Other\":\"HK$\"}," +
            "\"SAR\":{\"EN\":\"SAR\",\"AR\":\"\u0631.\u0633\",\"Other\":\"SAR\"}," +
            "\"AED\":{\"EN\":\"AED\",\"AR\":\"\u062f.\u0625\",\"Other\":\"AED\"}," +
            "\"OMR\":{\"EN\":\"OMR\",\"AR\":\".\u0631.\u0639\",\"Other\":\"OMR\"}," +
            "\"KWD\":{\"EN\":\"KWD\",\"AR\":\"\u062f.\u0643\",\"Other\":\"KWD\"}," +
            "\"QAR\":{\"EN\":\"QAR\",\"AR\":\"\u0631.\u0642\",\"Other\":\"QAR\"}," +
            "\"BHD\":{\"EN\":\"BHD\",\"AR\":\"\u0628.\u062f\",\"Other\":\"BHD\"}," +
            "\"TRY\":{\"EN\":\"TL\",\"AR\":\"TL\",\"Other\":\"TL\"}," +
            "\"IDR\":{\"EN\":\"Rp\",\"AR\":\"Rp\",\"Other\":\"Rp\"}," +
            "\"INR\":{\"EN\":\"Rs\",\"AR\":\"Rs\",\"Other\":\"Rs\"}," +
            "\"MYR\":{\"EN\":\"RM\",\"AR\":\"RM\",\"Other\":\"RM\"}" +
            "}";
    // 前置货币
    private final List<String> prefixCurrencies = Arrays.asList("USD", "EUR", "GBP", "CNY", "JPY",
            "TRY", "IDR", "INR", "MYR", "HKD", "TWD");

    /**
     * 格式化金额字符串
     */
    private static String formatAmount(String amount, String currency) {
        // Null or empty input gives an empty string; any other text must parse as a BigDecimal, or
        // a NumberFormatException is thrown.
        if (TextUtils.isEmpty(amount)) return "";
        return formatAmount(new BigDecimal(amount), currency);
    }

    /**
     * 格式化金额
     */
    private static String formatAmount(@NonNull BigDecimal amount, String currency) {
        String pattern = buildDecimalPattern(currency);
        // 使用 Locale.US 或其他非阿拉伯语的区域设置，以确保使用标准的阿拉伯数字（0-9）
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        format.applyPattern(pattern);
        // DecimalFormat rounds half-even by default, so with scale 2, 1.005 gives 1.00 and 1.015
        // gives 1.02, and digits are grouped in threes with commas. For IDR those commas then
        // become dots, so if IDR's scale is 0, 1234567 shows as 1.234.567.
        String formattedAmount = format.format(amount);
        // 印尼单独处理
        return "IDR".equals(currency) ? formattedAmount.replaceAll(",", ".") : formattedAmount;
    }

    /**
     * 构建小数位数模式
     */
    public static String buildDecimalPattern(String currency) {
        StringBuffer sb = new StringBuffer();
        sb.append("###,##0");
        // An empty currency returns the bare integer pattern before the scale map is read.
        if (TextUtils.isEmpty(currency)) {
            return new String(sb);
        }
        // Scale defaults to 2 when the currency has no entry; scale 3 gives ###,##0.000, and scale
        // 0 gives ###,##0 with no decimal point.
        int scale = 2;
        Integer scaleValue = CashierSession.getInstance().currencyScales.get(currency);
        if (scaleValue != null) {
            scale = scaleValue;
        }
        if (scale > 0) {
            sb.append(".");
        }
        while (scale-- != 0) {
            sb.append("0");
        }
        return new String(sb);
    }

    /**
     * 格式化带有货币符号的金额
     */
    public String formatWithSymbol(String currency, String language, String amount) {
        // An unknown currency gives a null symbols object, and the currency code is used instead:
        // before the amount for AR, after it otherwise.
        JSONObject symbols = JSONObject.parseObject(symbolTable).getJSONObject(currency);
        String formattedPrice = formatAmount(amount, currency);

        if (symbols == null) {
            // 如果没有找到货币符号，使用货币代码
            return "AR".equals(language) ? "\u202D" + currency + " " + formattedPrice : "\u202D" + formattedPrice + " " + currency;
        }

        String symbol = symbols.getString(language);
        if (prefixCurrencies.contains(currency)) {
            // 前置货币
            return "\u202D" + symbol + " " + formattedPrice;
        } else if (middleEastCurrencies.contains(currency) && "AR".equals(language)) {
            // 中东货币且是阿语
            return formattedPrice + " " + symbol;
        } else {
            // 默认情况（后置货币）
            return "\u202D" + formattedPrice + " " + symbol;
        }
    }

    /**
     * 使用货币符号和语言来格式化货币金额。这个方法不仅仅是简单地将金额和货币符号结合起来，它还需要考虑到不同货币的符号位置（前置或后置）和一些基于语言的特殊规则
     */
    public String formatWithSymbol(String currency, String language, BigDecimal amount) {
        // Same layout rules as the String overload, but the amount is already a BigDecimal, so
        // there is no empty-string shortcut.
        JSONObject symbols = JSONObject.parseObject(symbolTable).getJSONObject(currency);
        String formattedPrice = formatAmount(amount, currency);
        if (symbols == null) {
            // 如果没有找到货币符号，使用货币代码
            return "AR".equals(language) ? "\u202D" + currency + " " + formattedPrice : "\u202D" + formattedPrice + " " + currency;
        }

        String symbol = symbols.getString(language);
        if (prefixCurrencies.contains(currency)) {
            // 前置货币
            return "\u202D" + symbol + " " + formattedPrice;
        } else if (middleEastCurrencies.contains(currency) && "AR".equals(language)) {
            // 中东货币且是阿语
            return formattedPrice + " " + symbol;
        } else {
            // 默认情况（后置货币）
            return "\u202D" + formattedPrice + " " + symbol;
        }
    }

    public String formatCurrency(String amount, String currency) {
        // Any language other than ar, in any letter case, is mapped to EN, so fr gets the English
        // layout.
        String lang = LanguageHolder.getLanguage().toUpperCase();
        if (!"AR".equals(lang)) {
            lang = "EN";
        }
        return formatWithSymbol(currency, lang, amount);
    }

    public String formatCurrency(BigDecimal amount, String currency) {
        String lang = LanguageHolder.getLanguage().toUpperCase();
        if (!"AR".equals(lang)) {
            lang = "EN";
        }
        return formatWithSymbol(currency, lang, amount);
    }
}
