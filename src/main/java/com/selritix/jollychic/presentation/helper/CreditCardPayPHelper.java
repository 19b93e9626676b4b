/*
 * Formats, validates and decorates the credit-card entry fields of a payment screen. Text-change
 * callbacks are meant to pass input to setCardNumberFormat and setDateFormat, which rewrite the
 * field text as the user types. setNextFocus moves focus from card number to expiry to CVV2 once
 * each field reaches its full length. isPayClickEnable runs the three field validators; each one
 * both returns a result and recolours its field red or grey, and closeErrorTip returns the focused
 * field to the default look. Card logos come from the leading digit, or from the instalment
 * card-family flags when a family name is known.
 */
package com.selritix.jollychic.presentation.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.InstalmentOptionEntity;
import com.selritix.jollychic.data.entity.server.CreditCardPayResultEntity;
import com.selritix.jollychic.data.entity.server.InstalmentInfoEntity;
import com.selritix.jollychic.presentation.business.BusinessCreditCardPay;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <ul>
 * <li>Description: PayPresenter帮助类</li>
 * </ul>
 */

public class CreditCardPayPHelper {

    /**
     * Leading digit that getNormalCardLogo, isVisaCard and isCardNumberValid treat as the
     * VISA_CARD prefix; only numbers starting with this or MASTER_CARD pass validation.
     */
    private final String    VISA_CARD = "4";
    private final String    MASTER_CARD = "5";
    /**
     * Expiry length in MM/YY form, e.g. "04/27" is 5 characters; used both to advance focus and to
     * validate.
     */
    private final int       DATE_VALID_LENGTH = 5;
    /**
     * CVV2 must be exactly this many characters; shorter or longer text fails isCVV2Valid and does
     * not trigger the keyboard close in setNextFocus.
     */
    private final int       CVV2_VALID_LENGTH = 3;

    /**
     * Builds one label per non-null option by filling the credit_card_installment_option string
     * with the per-period price, the period count and the total price, both prices formatted for
     * the "TRY" currency. Null entries are skipped, so the array can be shorter than the list, and
     * an empty list yields an empty array.
     */
    public String[] getOptionItems(Context ctx, List<InstalmentOptionEntity> mOptionList) {
        ArrayList<String> optionItems = new ArrayList<>();
        for(int i = 0; i < ToolList.getSize(mOptionList); i++) {
            if(mOptionList.get(i) != null) {
                String installmentPrice = PriceManager
                        .getInstance().getPriceUpWithSymbolByCurrency(mOptionList.get(i)
                                .getInstallmentPrice(), "TRY");
                int periods = mOptionList.get(i).getInstallmentNumber();
                String totalPrice = PriceManager
                        .getInstance().getPriceUpWithSymbolByCurrency(mOptionList.get(i)
                                .getTotalPrice(), "TRY");
                String optionItem = String.format(ctx.getResources()
                        .getString(R.string.credit_card_installment_option), installmentPrice
                        , periods + "", totalPrice);
                optionItems.add(optionItem);
            }
        }
        return optionItems.toArray(new String[optionItems.size()]);
    }

    /**
     * Shows a single-button "Error" dialog whose button only dismisses it.
     */
    public void showErrorListDialog(BaseFragment currentFragment, String msg) {
        new CustomDialogVHelper(currentFragment).showDialog("Error", msg, "ok",
                new BaseDialogFragmentForPopUp.OnDialogClickListener(){
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        dialog.dismissForCustomDialog();
                    }
                });
    }

    /**
     * Joins the error strings with a newline between entries and none after the last, e.g.
     * ["a","b"] becomes "a\nb"; an empty list gives an empty string.
     */
    public String getErrorStrMsg(CreditCardPayResultEntity payResultEntity) {
        StringBuffer errorStrMsg = new StringBuffer();
        List<String> errorList = payResultEntity.getErrorList();
        for(int i = 0; i < ToolList.getSize(errorList); i++) {
            String errorStr = errorList.get(i);
            if(i != ToolList.getSize(errorList) - 1) {
                errorStr += "\n";
            }
            errorStrMsg.append(errorStr);
        }
        return errorStrMsg.toString();
    }

    /**
     * Only the field that currently has focus is reset to grey text and the black bottom drawable,
     * undoing the red look the validators apply; unfocused fields keep their colours.
     */
    public void closeErrorTip(Context ctx, EditText... ets) {
        for(EditText editText : ets) {
            if(editText.hasFocus()) {
                editText.setTextColor(ctx.getResources()
                        .getColor(R.color.grey_font3));
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ctx.getResources()
                        .getDrawable(R.drawable.bg_edit_rect_black_default));
            }
        }
    }

    /**
     * The logo changes only while the number field is focused and non-empty, so clearing the field
     * leaves the last logo in place.
     */
    public void setCardNumberLogo(EditText etCardNumber, ImageView ivCardLogo, boolean isTRL,
                                  boolean isFirstNet) {
        String cardNumber = getText(etCardNumber);
        if(etCardNumber.hasFocus() && !TextUtils.isEmpty(cardNumber)) {
            ivCardLogo.setBackgroundResource(getCardLogo(cardNumber, isTRL, isFirstNet));
        }
    }

    /**
     * Picks the logo from the first character: '4' gives the VISA_CARD icon, '5' the MASTER_CARD
     * icon, and anything else, including an empty string, the generic card icon.
     */
    public int getNormalCardLogo(String cardNumber) {
        int resId = R.drawable.iv_card_number;
        if(cardNumber.startsWith(VISA_CARD)) {
            resId = R.drawable.iv_visa_smaller_icon;
        }else if(cardNumber.startsWith(MASTER_CARD)) {
            resId = R.drawable.iv_master_card_smaller_icon;
        }
        return resId;
    }

    /**
     * Moves focus at most one step per call. A full-length card number moves focus to the date
     * only if the date is empty. A 5-character date moves it to CVV2 only if CVV2 is empty. A
     * 3-character CVV2 closes the keyboard and drops focus. The emptiness checks stop focus from
     * jumping ahead when the user goes back to correct an earlier field.
     */
    public void setNextFocus(Context ctx, EditText etCardNumber, EditText etDate, EditText etCvv2) {
        if(etCardNumber.hasFocus() && getText(etCardNumber).length() == BusinessCreditCardPay
                .getCardValidLength() && TextUtils.isEmpty(getText(etDate))) {
            etDate.requestFocus();
        }else if(etDate.hasFocus() && getText(etDate).length() == DATE_VALID_LENGTH && TextUtils
                .isEmpty(getText(etCvv2))) {
            etCvv2.requestFocus();
        }else if(etCvv2.hasFocus() && getText(etCvv2).length() == CVV2_VALID_LENGTH) {
            ToolDisplay.closeKeyboard(ctx);
            etCvv2.clearFocus();
        }
    }

    /**
     * With no card family name the logo follows the leading-digit rule; otherwise
     * getTRLInstallmentCardLogo may replace it with a family logo. The icon is made visible in
     * both cases.
     */
    public void showInstallmentCardIcon(InstalmentInfoEntity instalmentInfoEntity
            , EditText etCardNumber, ImageView ivCardIcon) {
        String cardNumber = getText(etCardNumber);
        int cardIconResId;
        if(TextUtils.isEmpty(instalmentInfoEntity.getCardFamilyName())) {
            cardIconResId = getNormalCardLogo(cardNumber);
        }else {
            cardIconResId = getTRLInstallmentCardLogo(cardNumber, instalmentInfoEntity);
        }
        ivCardIcon.setVisibility(View.VISIBLE);
        ivCardIcon.setBackgroundResource(cardIconResId);
    }

    /**
     * Strips every non-digit, then inserts a dash after each group of four digits that still has a
     * digit after it. For example, "4111222233334444" becomes "4111-2222-3333-4444" and "411122"
     * becomes "4111-22", so there is never a trailing dash. The watcher is detached around setText
     * so the rewrite does not call back into this method, and the cursor is moved to the end.
     */
    public void setCardNumberFormat(CharSequence s, EditText etCardNumber, TextWatcher textWatcher) {
        if(etCardNumber.hasFocus()) {
            String processed = s.toString().replaceAll("\\D", "").replaceAll("(\\d{4})(?=\\d)"
                    , "$1-");
            etCardNumber.removeTextChangedListener(textWatcher);
            etCardNumber.setText(processed);
            etCardNumber.setSelection(processed.length());
            etCardNumber.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Acts only when characters were added (before == 0), so deletions are left alone and the user
     * can erase the slash. The formatting step is chosen by the trimmed length, 1 to 5; at any
     * other length output stays empty and the field is cleared.
     */
    public void setDateFormat(CharSequence s, int before, EditText etDate) {
        if(etDate.hasFocus() && !TextUtils.isEmpty(s) && before == 0) {
            String input = s.toString().trim();
            String output = "";
            if(input.length() == 1) {
                output = setDateFormate4First(input);
            }else if(input.length() == 2) {
                output = setDateFormat4Second(input);
            }else if(input.length() == 3) {
                output = setDateFormat4Third(input);
            }else if(input.length() == 4) {
                output = setDateFormat4Forth(input);
            }else if(input.length() == 5) {
                output = setDateFormat4Firth(input);
            }
            etDate.setText(output);
            // Puts the cursor after the rewritten text, which may be longer or shorter than what
            // was typed.
            etDate.setSelection(getText(etDate).length());
        }
    }

    /**
     * Each tip image is shown only while its own field has focus.
     */
    public void setCreditCardTipImg(EditText etDate, EditText etCVV, ImageView ivDate
            , ImageView ivCvv2) {
        ivDate.setVisibility(etDate.hasFocus() ? View.VISIBLE : View.GONE);
        ivCvv2.setVisibility(etCVV.hasFocus() ? View.VISIBLE : View.GONE);
    }

    public void clearCreditCardImg(ImageView imageView) {
        imageView.setVisibility(View.GONE);
    }

    /**
     * The && chain short-circuits: once the card number fails, the date and CVV2 fields are
     * neither checked nor recoloured.
     */
    public boolean isPayClickEnable(Context ctx, EditText etCardNumber, EditText etDate
            , EditText etCVV2) {
        return isCardNumberValid(ctx, etCardNumber)
                && isDateValid(ctx, etDate)
                && isCVV2Valid(ctx, etCVV2);
    }

    /**
     * Valid only when the text has exactly the configured length, starts with '4' or '5', is all
     * digits once dashes are removed, and passes Luhn. The length is measured on the text with its
     * dashes, as setCardNumberFormat leaves it.
     */
    public boolean isCardNumberValid(Context ctx, EditText etCardNumber) {
        String cardNumber = getText(etCardNumber);
        boolean isValid = true;
        if(TextUtils.isEmpty(cardNumber)) {
            isValid = false;
        }
        // "+" needs at least one digit, so a dash-only or empty text fails the match.
        String regStr = "[0-9]+";
        Pattern p = Pattern.compile(regStr);
        Matcher m = p.matcher(cardNumber.replaceAll("-",""));
        if(cardNumber.length() != BusinessCreditCardPay.getCardValidLength()
                || (!cardNumber.startsWith(VISA_CARD) && !cardNumber.startsWith(MASTER_CARD))
                || !m.matches()
                || !Luhn(cardNumber)) {
            isValid = false;
        }
        // The field is recoloured on every call: grey border and text when valid, red when not.
        Drawable drawableBottom = ctx.getResources().getDrawable(isValid
                ?R.drawable.bg_edit_rect_grey_default
                :R.drawable.bg_edit_rect_red_default);
        etCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableBottom);
        etCardNumber.setTextColor(isValid?ctx.getResources().getColor(R.color.grey_font3)
                :ctx.getResources().getColor(R.color.red_countdown));
        return isValid;
    }

    /**
     * Checks only that the text is 5 characters long; the month and year bounds are applied while
     * typing by the setDateFormat steps.
     */
    public boolean isDateValid(Context ctx, EditText etDate) {
        String dateStr = getText(etDate);
        boolean isValid = true;
        if(TextUtils.isEmpty(dateStr) || dateStr.length() != DATE_VALID_LENGTH) {
            isValid = false;
        }
        Drawable drawableBottom = ctx.getResources().getDrawable(isValid
                ?R.drawable.bg_edit_rect_grey_default
                :R.drawable.bg_edit_rect_red_default);
        etDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableBottom);
        etDate.setTextColor(isValid?ctx.getResources().getColor(R.color.grey_font3)
                :ctx.getResources().getColor(R.color.red_countdown));
        return isValid;
    }

    public boolean isCVV2Valid(Context ctx, EditText etCvv2) {
        String cvvCode = getText(etCvv2);
        boolean isValid = true;
        // Only the length is compared; an empty field has length 0 and fails.
        if(cvvCode.length() != CVV2_VALID_LENGTH) {
            isValid = false;
        }
        Drawable drawableBottom = ctx.getResources().getDrawable(isValid
                ?R.drawable.bg_edit_rect_grey_default
                :R.drawable.bg_edit_rect_red_default);
        etCvv2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableBottom);
        etCvv2.setTextColor(isValid?ctx.getResources().getColor(R.color.grey_font3)
                :ctx.getResources().getColor(R.color.red_countdown));
        return isValid;
    }

    /**
     * Trimmed, so leading or trailing spaces never count toward any length check.
     */
    public String getText(EditText et) {
        return et.getText().toString().trim();
    }

    public boolean isVisaCard(EditText etCardNumber) {
        return getText(etCardNumber).startsWith(VISA_CARD);
    }

    /**
     * With both isTRL and isFirstNet set, the generic icon is kept whatever the number; otherwise
     * the leading-digit rule applies.
     */
    private int getCardLogo(String cardNumber, boolean isTRL, boolean isFirstNet) {
        int resId = R.drawable.iv_card_number;
        if(isTRL && isFirstNet) {
            return resId;
        }else {
            resId = getNormalCardLogo(cardNumber);
        }
        return resId;
    }

    /**
     * Starts from the leading-digit logo and overrides it with the first family flag that is set,
     * checked in the order isWorldCard, isBonusCard, isMaximumCard, isAxessCard, isCardfinansCard,
     * isParafCard. If no flag is set, the leading-digit logo stays.
     */
    private int getTRLInstallmentCardLogo(String cardNumber, InstalmentInfoEntity instalmentInfo) {
        int resId = getNormalCardLogo(cardNumber);
        if(instalmentInfo.isWorldCard()) {
            resId = R.drawable.world_card_logo;
        } else if (instalmentInfo.isBonusCard()) {
            resId = R.drawable.bonus_card_logo;
        } else if(instalmentInfo.isMaximumCard()) {
            resId = R.drawable.maxmun_card_logo;
        } else if (instalmentInfo.isAxessCard()) {
            resId = R.drawable.axess_card_logo;
        } else if (instalmentInfo.isCardfinansCard()) {
            resId = R.drawable.card_finans_card_logo;
        } else if (instalmentInfo.isParafCard()) {
            resId = R.drawable.panaf_card_logo;
        }
        return resId;
    }

    /**
     * 信用卡验证
     * @param cardNumber cardNumber
     * @return 是否合法
     */
    private boolean Luhn(String cardNumber) {
        boolean isValid = false;
        if(!TextUtils.isEmpty(cardNumber)) {
            String cardNo = cardNumber.replaceAll("-","");
            Scanner input = new Scanner(cardNo);
            int sumOdd = 0;
            int sumEven = 0;
            String number = input.next();
            int wei[] = new int[number.length()];
            int length = number.length();
            // Stores the digits right to left, so wei[0] is the last digit of the number.
            for (int i = 0; i < number.length(); i++) {
                wei[i] = Integer.parseInt(number.substring(length - i - 1, length - i));
            }
            // Each pass adds one digit from an even index unchanged and doubles the digit at the
            // next odd index, subtracting 9 when the double exceeds 9; the total must be a
            // multiple of 10. For example, "4242" reverses to 2,4,2,4: sumOdd = 2+2 = 4, and the
            // 4s double to 8 and 8, so the total is 20 and the number is valid.
            for (int i = 0; i < length / 2; i++) {
                sumOdd += wei[2 * i];
                if (wei[2 * i + 1] * 2 > 9) {
                    wei[2 * i + 1] = wei[2 * i + 1] * 2 - 9;
                } else {
                    wei[2 * i + 1] = wei[2 * i + 1] * 2;
                }
                sumEven += wei[2 * i + 1];
            }
            if ((sumOdd + sumEven) % 10 == 0) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * One character: a digit above 1 cannot begin a two-digit month, so it is padded and closed,
     * e.g. "3" becomes "03/"; "0" and "1" wait for a second digit.
     */
    private String setDateFormate4First(String input) {
        String output = input;
        if(Integer.parseInt(input) > 1) {
            output = "0" + input + "/";
        }
        return output;
    }

    /**
     * Two characters: "1/" becomes "01/", a value above 12 such as "15" is cut back to "1", and
     * anything else, such as "11", gets a slash appended.
     */
    private String setDateFormat4Second(String input) {
        String output;
        if (input.endsWith("/")) {
            output = "0"+input;
        }else if(Integer.parseInt(input) > 12) {
            output = input.substring(0,1);
        }else {
            output = input + "/";
        }
        return output;
    }

    /**
     * Three characters with no slash, e.g. "112", get the slash put back at index 2, giving
     * "11/2".
     */
    private String setDateFormat4Third(String input) {
        String output = input;
        if(!input.contains("/")) {
            StringBuilder sbStr = new StringBuilder(input);
            sbStr.insert(2,"/");
            output = sbStr.toString();
        }
        return output;
    }

    /**
     * Four characters: the bound is the third character of a four-character current year, i.e. its
     * decade digit, or 1 otherwise. A first year digit below that bound is dropped, e.g. with
     * bound 3 the text "04/2" becomes "04/".
     */
    private String setDateFormat4Forth(String input) {
        String output = input;
        String currentYear = ToolDate.getCurrentYear();
        int compareYearChar = Integer.parseInt(currentYear.length()==4
                ? String.valueOf(currentYear.charAt(2)):"1");
        if(input.contains("/")) {
            String[] date = input.split("/");
            if(date.length > 1) {
                int year = Integer.parseInt(date[1]);
                if(year < compareYearChar) {
                    output = input.substring(0,3);
                }
            }
        }
        return output;
    }

    /**
     * Five characters: an expiry before the current two-digit year, or in that year but an earlier
     * month, loses its last digit so it must be retyped. For example, with year 30 and month 6,
     * "05/30" becomes "05/3". If the current year is not four characters, 17 is used as the year.
     */
    private String setDateFormat4Firth(String input) {
        String output = input;
        int currentMouth = Integer.parseInt(ToolDate.getCurrentMonth());
        String currentYear = ToolDate.getCurrentYear();
        int compareYear = Integer.parseInt(currentYear.length()==4
                ? currentYear.substring(2,4):"17");
        if(input.contains("/")) {
            String[] date = input.split("/");
            if(date.length > 1) {
                int mouth = Integer.parseInt(date[0]);
                int year = Integer.parseInt(date[1]);
                if(year < compareYear || (year == compareYear && mouth < currentMouth)) {
                    output = input.substring(0,4);
                }
            }
        }
        return output;
    }
}
