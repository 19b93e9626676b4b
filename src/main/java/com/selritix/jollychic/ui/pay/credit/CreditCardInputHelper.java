/*
 * Formats, classifies and validates the three credit card fields (number, MM/YY expiry and CVV)
 * held in CustomEditInputBox widgets while the user types. The card type comes from prefix regexes
 * applied to the number with its dashes removed. That type sets the formatted number length (18
 * for Amex, 19 otherwise), the CVV limit and the brand icon. Formatting methods rewrite field text
 * with the widget's text listener detached, so the rewrite does not call back into them.
 * Validation methods set each field's error state and switch its text between grey and red. The
 * helper holds no per-instance state; only the compiled patterns are shared statically.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardInputHelper {

    /**
     * Used to confirm that the card number holds only digits once the inserted dashes are
     * stripped.
     */
    private static Pattern digitsPattern = Pattern.compile("[0-9]+");
    /**
     * Each brand pattern anchors only the leading digits and then accepts any number of further
     * digits, so a partly typed number is classified as soon as its prefix decides it: "4" alone
     * already matches Visa, while "3" matches no brand until a second digit arrives.
     */
    private static Pattern visaPattern = Pattern.compile("^4[0-9]*$");
    private static Pattern masterCardPattern = Pattern.compile("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([0-1]|20)))[0-9]*$");
    private static Pattern discoverPattern = Pattern.compile("^6(011|22(1(2[6-9]|[3-9])|[2-8]|9([0-1]|2[0-5]))|4[4-9]|5)[0-9]*$");
    private static Pattern amexPattern = Pattern.compile("^3(4|7)[0-9]*$");
    private static Pattern jcbPattern = Pattern.compile("^35(2[8-9]|[3-8])[0-9]*$");

    public View createCardView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.activity_credit_card_normal, null);
    }

    /**
     * The limit counts the dashes that formatCardNumber inserts after every fourth digit. 15 Amex
     * digits become "xxxx-xxxx-xxxx-xxx" (15 + 3 = 18 characters), and 16 digits become 19. The
     * type check is asked of the passed helper p, not of this.
     */
    public int getCardNumberMaxLength(CreditCardInputHelper p, CustomEditInputBox editText) {
        return p.isAmex(editText.getText()) ? 18 : 19;
    }

    public int getCvvMaxLength(CustomEditInputBox editText) {
        return isAmex(editText.getText()) ? 4 : 3;
    }

    public void showErrorDialog(FragmentActivity activity, String errorMsg) {
        new DialogHelper(activity).showCustomHintSimple(activity.getString(R.string.error), errorMsg, activity.getString(R.string.ok), CreditCardInputHelper::dismissDialog);
    }

    private static void dismissDialog(FragmentDialogForPopUpBase dialog, int which) {
        dialog.dismissSafely();
    }

    /**
     * Joins the errors with a newline between entries and none after the last, so ["a", "b"] gives
     * "a\nb". When getSize reports 0, the loop is skipped and the result is "".
     */
    public String joinErrorMessages(CreditCardPayResultModel cardInfo) {
        StringBuffer errorBuff = new StringBuffer();
        List<String> errorList = cardInfo.getErrorList();
        for (int j = 0; j < CollectionUtil.getSize(errorList); j++) {
            String error = errorList.get(j);
            if (j != CollectionUtil.getSize(errorList) - 1) {
                error += "\n";
            }
            errorBuff.append(error);
        }
        return errorBuff.toString();
    }

    /**
     * Resets only the focused fields to the normal grey, which undoes the red text that the
     * validate methods leave on a field once the user returns to it.
     */
    public void applyFocusedTextColor(Context mCtx, CustomEditInputBox... edDatas) {
        for (CustomEditInputBox editText : edDatas) {
            if (editText.hasFocus()) {
                editText
                        .getEditText()
                        .setTextColor(ContextCompat.getColor(mCtx, R.color.grey_font3));
            }
        }
    }

    public void setCardIcon(CustomEditInputBox editText) {
        String cardNumber = editText.getText();
        if (editText.hasFocus() && !TextUtils.isEmpty(cardNumber)) {
            CreditCardInfoModel cardInfoModel = getCardInfo(cardNumber);
            // The brand icon goes in the end slot and the black underline in the bottom slot, so a
            // focused non-empty number shows both.
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, cardInfoModel.getCardIconResId(), R.drawable.div_edit_rect_black_default);
        }
    }

    /**
     * Brands are tried in a fixed order and the first match wins. Input that matches no pattern,
     * including an empty string, gets the generic card icon and an empty name.
     */
    public CreditCardInfoModel getCardInfo(String cardNumber) {
        if (this.isVisa(cardNumber)) {
            return createCardInfo(R.drawable.ic_credit_visa_smaller, "VISA");
        } else if (this.isMasterCard(cardNumber)) {
            return createCardInfo(R.drawable.ic_credit_master_card_smaller, "Master Card");
        } else if (this.isDiscover(cardNumber)) {
            return createCardInfo(R.drawable.ic_credit_dc_smaller, "Discover Card");
        } else if (this.isAmex(cardNumber)) {
            return createCardInfo(R.drawable.ic_credit_ae_smaller, "American Express");
        } else if (this.isJcb(cardNumber)) {
            return createCardInfo(R.drawable.ic_credit_jcb_smaller, "JCB");
        } else {
            return createCardInfo(R.drawable.ic_card_number, "");
        }
    }

    @NonNull
    private CreditCardInfoModel createCardInfo(@DrawableRes int iconId, String name) {
        CreditCardInfoModel cardInfo = new CreditCardInfoModel();
        cardInfo.setCardIconResId(iconId);
        cardInfo.setCardName(name);
        return cardInfo;
    }

    /**
     * Advances focus one step at a time. A full-length number moves to the expiry. A complete
     * "MM/YY" moves to the CVV, but only while the CVV is still empty, so editing the expiry later
     * does not jump away. A 3-digit non-Amex CVV closes the keyboard. An Amex CVV never triggers
     * that last step, since it may take a fourth digit.
     */
    public void moveFocusOnInput(Context mCtx, CreditCardInputHelper mInputHelper, CustomEditInputBox etCardNumber, CustomEditInputBox etCardValidDate, CustomEditInputBox etCvv, View mClRoot) {
        if (etCardNumber.hasFocus() && etCardNumber.getText().length() == getCardNumberMaxLength(mInputHelper, etCardNumber)) {
            etCardValidDate.requestFocus();
        } else if (etCardValidDate.hasFocus() && etCardValidDate.getText().length() == 5 && TextUtils.isEmpty(etCvv.getText())) {
            etCvv.requestFocus();
        } else if (etCvv.hasFocus() && etCvv.getText().length() == 3 && !isAmex(etCardNumber.getText())) {
            KeyboardUtils.hideSoftInput(mCtx);
            // The root view must be focusable in touch mode before requestFocus can take focus off
            // the CVV field.
            mClRoot.setFocusableInTouchMode(true);
            mClRoot.requestFocus();
            etCvv.clearFocus();
        }
    }

    public void formatCardNumber(CharSequence s, CustomEditInputBox editText) {
        if (editText.hasFocus()) {
            // Strips every non-digit, then inserts a dash after each run of four digits that is
            // followed by another digit, so "41111111a2" becomes "4111-1111-2" and no dash ever
            // trails the text.
            String cardNumber = s.toString().replaceAll("\\D", "").replaceAll("(\\d{4})(?=\\d)", "$1-");
            int maxLength = getCardNumberMaxLength(this, editText);
            if (StringUtils.length2(cardNumber) > maxLength) {
                cardNumber = cardNumber.substring(0, maxLength);
            }
            // setText would fire the text listener again; detaching it here and reattaching it
            // afterwards prevents formatting from re-entering itself.
            editText.removeTextChangedListener();
            editText.setText(cardNumber);
            editText
                    .getEditText()
                    .setSelection(cardNumber.length() <= maxLength ? cardNumber.length() : maxLength);
            editText.addTextChangedListener();
        }
    }

    /**
     * Reformats only while the field is focused, the text is non-empty and the reported change
     * starts at offset 0. The caret is then moved to the end of the new text.
     */
    public void formatExpiryInput(CharSequence s, int start, CustomEditInputBox etCardValidDate) {
        if (etCardValidDate.hasFocus() && !TextUtils.isEmpty(s) && start == 0) {
            String text = formatExpiryDate(s);
            etCardValidDate.setText(text);
            etCardValidDate
                    .getEditText()
                    .setSelection(etCardValidDate.getText().length());
        }
    }

    /**
     * Chooses a step by trimmed length; any length outside 1 to 5 yields "", so the field is
     * cleared.
     */
    private String formatExpiryDate(CharSequence date) {
        String dateStr = date.toString().trim();
        String text = "";
        if (dateStr.length() == 1) {
            text = padExpiryMonth(dateStr);
        } else if (dateStr.length() == 2) {
            text = formatMonthInput(dateStr);
        } else if (dateStr.length() == 3) {
            text = insertExpirySlash(dateStr);
        } else if (dateStr.length() == 4) {
            text = trimExpiredMonth(dateStr);
        } else if (dateStr.length() == 5) {
            text = trimExpiredYear(dateStr);
        }
        return text;
    }

    /**
     * Keeps each field's current error state and shows its hint icon only while it has focus. It
     * also applies a 12dp top padding to both inputs.
     */
    public void setInputIcons(CustomEditInputBox etCardValidDate, CustomEditInputBox etCvv) {
        etCardValidDate.setErrorEnabled(etCardValidDate.isErrorViewShowing(), 0, 0, etCardValidDate.hasFocus() ? R.drawable.ic_mmyy_card_icon : 0, 0);
        etCvv.setErrorEnabled(etCvv.isErrorViewShowing(), 0, 0, etCvv.hasFocus() ? R.drawable.ic_cvv2_card_icon : 0, 0);
        etCardValidDate.setTextInputPaddingRelative(0, DensityUtil.dip2px(etCardValidDate.getContext(), 12.0F), 0, 0);
        etCvv.setTextInputPaddingRelative(0, DensityUtil.dip2px(etCvv.getContext(), 12.0F), 0, 0);
    }

    /**
     * The && chain stops at the first invalid field, so later fields keep whatever error state
     * they had before.
     */
    public boolean checkAllValid(Context context, CustomEditInputBox etCardNumber, CustomEditInputBox etCardValidDate, CustomEditInputBox etCvv) {
        return validateCardNumber(context, etCardNumber)
                && validateExpiry(context, etCardValidDate)
                && validateCvv(context, etCvv, etCardNumber);
    }

    public boolean validateCardNumber(Context context, CustomEditInputBox mEtCardNumber) {
        if (mEtCardNumber == null) {
            return false;
        }
        String cardNumber = mEtCardNumber.getText();
        boolean valid = !TextUtils.isEmpty(cardNumber);
        Matcher matcher = digitsPattern.matcher(cardNumber.replaceAll("-", ""));
        // A number passes only at the full formatted length for its brand, with digits alone after
        // dash removal and a valid Luhn checksum. For example, a 16-digit Visa must read as 19
        // characters with three dashes.
        if (cardNumber.length() != getCardNumberMaxLength(this, mEtCardNumber) || !matcher.matches() || !passesLuhnCheck(cardNumber)) {
            valid = false;
        }
        mEtCardNumber.setErrorEnabled(!valid);
        mEtCardNumber
                .getEditText()
                .setTextColor(valid ? ContextCompat.getColor(context, R.color.grey_font3) : ContextCompat.getColor(context, R.color.red_countdown));
        return valid;
    }

    /**
     * Checks shape alone, five characters containing a slash; past dates are already cut back
     * while typing by trimExpiredMonth and trimExpiredYear.
     */
    public boolean validateExpiry(Context mCtx, CustomEditInputBox etCardValidDate) {
        String expirationDate = etCardValidDate.getText();
        boolean valid = !TextUtils.isEmpty(expirationDate) && expirationDate.length() == 5 && expirationDate.contains("/");
        etCardValidDate.setErrorEnabled(!valid);
        etCardValidDate
                .getEditText()
                .setTextColor(valid ? ContextCompat.getColor(mCtx, R.color.grey_font3) : ContextCompat.getColor(mCtx, R.color.red_countdown));
        return valid;
    }

    public boolean validateCvv(Context context, CustomEditInputBox etCvv, CustomEditInputBox etCardNumber) {
        String cvv = etCvv.getText();
        // amex cards have 3-4 digit security codes while other cards use 3
        boolean invalid = !isAmex(etCardNumber.getText()) && cvv.length() != 3;
        boolean invalidForAmex = isAmex(etCardNumber.getText()) && cvv.length() != 3 && cvv.length() != 4;
        boolean valid = !invalid && !invalidForAmex;

        etCvv.setErrorEnabled(!valid);
        etCvv
                .getEditText()
                .setTextColor(valid ? ContextCompat.getColor(context, R.color.grey_font3) : ContextCompat.getColor(context, R.color.red_countdown));
        return valid;
    }

    /**
     * Removes the brand icon and returns the underline to grey, the counterpart of setCardIcon.
     */
    public void clearCardIcon(CustomEditInputBox editText) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.div_edit_rect_grey_default);
    }

    /**
     * Luhn checksum over the digits read from the right. Digits in even positions (0, 2, …) are
     * added as they are, and the others are doubled.
     */
    private boolean passesLuhnCheck(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String reverse = s.replaceAll("-", "");
        reverse = new StringBuffer(reverse).reverse().toString();
        int oddSum = 0;
        int evenSum = 0;
        int digit;
        for (int i = 0; i < reverse.length(); i++) {
            digit = Character.digit(reverse.charAt(i), 10);
            if (i % 2 == 0) {
                oddSum += digit;
            } else {
                evenSum += digit * 2;
                // Doubling a digit of 5 or more gives a two-digit value; subtracting 9 equals
                // adding its two digits, so 7 → 14 → 5, the same as 1 + 4.
                if (digit >= 5) {
                    evenSum = evenSum - 9;
                }
            }
        }
        return (oddSum + evenSum) % 10 == 0;
    }

    /**
     * A first month digit above 1 cannot start a two-digit month, so "3" becomes "03/" at once.
     * "0" and "1" are left as typed, because "1" may still become 10 to 12.
     */
    private String padExpiryMonth(String month) {
        int monthValue = ConvertUtils.toInt((Object) month);
        String text = month;
        if (monthValue > 1) {
            text = "0" + month + "/";
        }
        return text;
    }

    /**
     * "3/" becomes "03/". Two digits up to 12 gain a slash, so "12" becomes "12/", while a value
     * above 12 keeps only its first digit, so "13" becomes "1". A two-character string with a
     * slash anywhere but the end returns "".
     */
    private String formatMonthInput(String month) {
        String text = "";
        if (month.endsWith("/")) {
            text = "0" + month;
        } else if (!month.contains("/")) {
            int monthValue = ConvertUtils.toInt((Object) month);
            text = monthValue > 12 ? month.substring(0, 1) : month + "/";
        }
        return text;
    }

    /**
     * Three characters with no slash get one after the month, so "123" becomes "12/3".
     */
    private String insertExpirySlash(String month) {
        String text = month;
        if (!text.contains("/")) {
            StringBuilder tempStr = new StringBuilder(text);
            tempStr.insert(2, "/");
            text = tempStr.toString();
        }
        return text;
    }

    private String trimExpiredMonth(String date) {
        String text = date;
        String currentYear = getCurrentYear();
        // Uses the tens digit of the current four-digit year, falling back to 1 if the formatted
        // year is not four characters long. When that tens digit is 2, a typed "12/1" has year
        // digit 1 < 2 and is trimmed back to "12/".
        int currentTenYear = ConvertUtils.toInt(currentYear.length() == 4 ? (Object) String.valueOf(currentYear.charAt(2)) : "1");
        if (text.contains("/")) {
            String[] dateArr = text.split("/");
            if (dateArr.length > 1) {
                String cardYearStr = dateArr[1];
                int cardYear = ConvertUtils.toInt((Object) cardYearStr);
                if (cardYear < currentTenYear) {
                    text = text.substring(0, 3);
                }
            }
        }
        return text;
    }

    private String trimExpiredYear(String date) {
        int currentMonth = ConvertUtils.toInt((Object) DateUtils.formatDate(new Date(), "MM"));
        String currentYear = getCurrentYear();
        // Compares the two-digit year, with 17 as the fallback, and then the month within the same
        // year. If the current two-digit year is 30 and the month is 06, "05/30" is one month past
        // and is cut to "05/3", while "07/30" is kept.
        int currentTenYear = ConvertUtils.toInt(currentYear.length() == 4 ? (Object) currentYear.substring(2, 4) : "17");
        String text = date;
        if (text.contains("/")) {
            String[] dateArr = text.split("/");
            if (dateArr.length > 1) {
                int cardMonth = ConvertUtils.toInt((Object) dateArr[0]);
                int cardYear = ConvertUtils.toInt((Object) dateArr[1]);
                if (cardYear < currentTenYear || (cardYear == currentTenYear && cardMonth < currentMonth)) {
                    text = text.substring(0, 4);
                }
            }
        }
        return text;
    }

    private String getCurrentYear() {
        return DateUtils.formatDate(new Date(), "yyyy");
    }

    private boolean isVisa(String cardNumber) {
        return visaPattern.matcher(cardNumber.replaceAll("-", "")).matches();
    }

    private boolean isMasterCard(String cardNumber) {
        return masterCardPattern.matcher(cardNumber.replaceAll("-", "")).matches();
    }

    private boolean isDiscover(String cardNumber) {
        return discoverPattern.matcher(cardNumber.replaceAll("-", "")).matches();
    }

    /**
     * Public because the CVV length, the number length and the focus logic all depend on the Amex
     * check.
     */
    public boolean isAmex(String cardNumber) {
        return amexPattern.matcher(cardNumber.replaceAll("-", "")).matches();
    }

    private boolean isJcb(String cardNumber) {
        return jcbPattern.matcher(cardNumber.replaceAll("-", "")).matches();
    }


    public void applyRtlAndLanguage(Context context) {
        // mark the application as supporting RTL layouts
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            // The language configuration is processed on every call; the RTL flag is written only
            // when the current language needs it.
            context.getApplicationInfo().flags = ApplicationInfo.FLAG_SUPPORTS_RTL;
        }
        LanguageManager.getInstance().processLanguageConfig(context, BusinessUtils.isUserFlagZero());
    }

    /**
     * The listener is detached so that clearing the field does not run the formatting callbacks on
     * the empty text.
     */
    public void clearText(CustomEditInputBox editInputBox) {
        editInputBox.removeTextChangedListener();
        editInputBox.setText("");
        editInputBox.addTextChangedListener();
    }

}
