/*
 * Key listener for card number fields. It accepts digits and "-", formats a paste into an empty
 * field as dash-separated groups of four, and rejects typed dashes. On single keystrokes it
 * inserts a dash after each fourth digit and stops input at the length the detected card brand
 * allows.
 */
package com.velsavik.pay.cashier.flow;

import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

public final class CardNumberKeyListener extends DigitsKeyListener {

    /**
     * '-' is accepted so that a pasted number that already has dashes gets past the base digit
     * filter.
     */
    private final char[] acceptedChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-'};

    public CardNumberKeyListener() {
        // No sign and no decimal point are allowed.
        super(false, false);
    }

    @Override
    protected char[] getAcceptedChars() {
        return acceptedChars;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The base filter strips characters that are not in acceptedChars and returns null when
        // nothing was removed, so the range is reset only when it changed.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);

        if (result != null) {
            source = result;
            start = 0;
            end = result.length();
        }
        int srcLen = end - start;

        //没有添加字符时，原样返回
        if (srcLen == 0) {
            return source;
        }

        //大于一个字符（复制粘贴）
        if (srcLen > 1) {
            //输入内容为空
            if (TextUtils.isEmpty(dest)) {
                //自定义处理方式：已“-”为分割点，第一个字符不需要添加，后置每４个字符前面添加一个分割符
                // 先去掉“-”，重新组合所有字符串
                String nosplit = source.toString().replaceAll("-", "");

                StringBuilder builder = new StringBuilder(nosplit);

                // Positions come from the source length and are shifted by the dashes already
                // inserted. For "123456789", i=4 inserts at 4 and i=8 inserts at 8+2-1=9, giving
                // "1234-5678-9".
                for (int i = 1; i < source.length(); i++) {
                    if (i % 4 == 0) {
                        builder.insert(i + i / 4 - 1, "-");
                    }
                }

                return builder;
            }

            //输入内容有数值，不处理
            return "";
        }

        //添加一个字符
        if ("-".equals(source.toString())) {
            // Dashes are only added by this filter, so a typed dash is dropped.
            return "";
        }
        // The brand and length rules look at the digits already in the field, with dashes removed.
        String frontEntries = dest.toString().replace("-", "");
        String brand = CardBrands.detectBrand(frontEntries);
        int cardLen = frontEntries.length();
        // Once 16 digits are present for these brands, every further key is rejected.
        if (cardLen == 16 && ("VISA".equals(brand) || "MASTERCARD".equals(brand) || "DISCOVER".equals(brand) || "JCB".equals(brand))) {
            return "";
        }
        // AE numbers stop at 15 digits.
        if (cardLen == 15 && ("AE".equals(brand))) {
            return "";
        }
        // With dest "1234", typing "5" returns "-5", giving "1234-5". With "1234-5678", typing "9"
        // gives "1234-5678-9". The endsWith check stops a second dash.
        if (cardLen > 3 && cardLen % 4 == 0 && !dest.toString().endsWith("-")) {
            return "-" + source;
        }

        //如果不能原样返回，则需要重新创建一个CharSequence
        return new SpannableStringBuilder(source, start, end);
    }

    @Override
    public int getInputType() {
        // Reports a number input type so a numeric keyboard is shown.
        return InputType.TYPE_CLASS_NUMBER;
    }
}
