/*
 * Plain mutable holder for one currency's display configuration: a currency string, a precision
 * value, a format string, a replacement string and a ready DecimalFormat. Each is set and read on
 * its own, with no validation or logic linking them.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import java.text.DecimalFormat;

/**
 * Entity class - currency configuration
 */

public class CurrencyConfigModel {

    /**
     * Kept as a double rather than an integer, so callers that read it as a digit count must
     * convert it.
     */
    private double preciseDigits;
    private DecimalFormat decimalFormat;//display style
    private String formatStr;
    private String currency;
    private String replaceStr;

    public CurrencyConfigModel() {
    }
    
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPreciseDigits() {
        return preciseDigits;
    }

    public void setPreciseDigits(double preciseDigits) {
        this.preciseDigits = preciseDigits;
    }

    public String getFormatStr() {
        return formatStr;
    }

    public void setFormatStr(String formatStr) {
        this.formatStr = formatStr;
    }

    public String getReplaceStr() {
        return replaceStr;
    }

    public void setReplaceStr(String replaceStr) {
        this.replaceStr = replaceStr;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
}
