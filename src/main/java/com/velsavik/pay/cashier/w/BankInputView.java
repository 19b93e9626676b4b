/*
 * Card-entry form that validates the card number, expiry and CVV as the user types or leaves a
 * field, shows an error line for each field, reports each focus and result to EventReporter, and
 * tells a ValidationListener whether the whole form is valid. The child InputViews forward text
 * and focus events to onTextChanged and onFocusChanged. Those run the validate methods to update
 * validationStates and cardBrand, then call showErrors and notifyResult. Card number and CVV rules
 * depend on each other through cardBrand, so card validation re-checks the CVV. setFragmentManager
 * must be called before the expiry picker or the CVV help can appear.
 */
package com.velsavik.pay.cashier.w;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.AppUtils;
import com.velsavik.pay.cashier.flow.CardBrands;
import com.velsavik.pay.cashier.flow.CvvExplanationDialog;
import com.velsavik.pay.cashier.flow.EventReporter;
import com.velsavik.pay.cashier.flow.ExpiryDatePickerDialog;
import com.velsavik.pay.cashier.flow.PayIconLoader;

import java.util.Arrays;
import java.util.List;

public class BankInputView extends LinearLayout implements InputView.InputListener {
    // Per field (card, expiry, cvv): 0 unchecked, 1 valid, 2 empty, 3 wrong length, 4 invalid, 5 unknown card
    protected int[] validationStates = new int[] { 0, 0, 0, 0 };
    /**
     * Created on the first CVV help tap and reused for later taps.
     */
    private CvvExplanationDialog helpDialog;
    private FragmentManager fragmentManager;
    /**
     * Brands accepted by the length and CVV rules. validateCvv reads index 4 as "AE", so
     * reordering this list changes CVV results.
     */
    private List<String> brands = Arrays.asList("MADA", "VISA", "MASTERCARD", "DISCOVER", "AE", "JCB");
    private ValidationListener listener;
    private InputView cardNoView;
    private InputView expiryView;
    private InputView cvvView;
    private InputView nameView;
    /**
     * Brand from CardBrands.detectBrand for the current number. It is "" when the number is empty
     * or has five digits or fewer. It drives the logo, the length rule and the allowed CVV length.
     */
    private String cardBrand = "";

    public BankInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true puts the layout's children under this LinearLayout, so
        // the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.bankcard, this, true);

        cardNoView = findViewById(R.id.iv_card_no);
        expiryView = findViewById(R.id.iv_date);
        cvvView = findViewById(R.id.iv_cvv);
        nameView = findViewById(R.id.iv_name);

        // Only the card number, CVV and name rows report to this view. The expiry row is not
        // registered here, so its value reaches the form through the date picker callback.
        cardNoView.setTextWatcher(this);
        cvvView.setTextWatcher(this);
        nameView.setTextWatcher(this);

        // Placeholder image shown until updateCardLogo finds a brand.
        cardNoView.getIv_logo().setVisibility(View.VISIBLE);
        cardNoView.getIv_logo().setImageDrawable(getResources().getDrawable(R.mipmap.jp_card_number));
        initIcons();
    }

    /**
     * When a field loses focus, this validates it, reports the result with a reason code and shows
     * that field's error. For card and CVV the codes are "2" for wrong length, "0" for empty and
     * "3" for anything else; for expiry they are "2" for wrong length and "0" otherwise. When a
     * field gains focus, it reports the click and re-shows the other fields' errors, because the
     * InputView clears the focused field's own error before calling here.
     */
    @Override

    public void onFocusChanged(View view, boolean b) {
        if (view == cardNoView) {
            EditText editText = cardNoView.getEt_input();
            if (!b) {
                // Dashes are stripped so lengths count digits only.
                validateCardNumber(editText.getText().toString().replaceAll("-", ""));
                if (validationStates[0] == 1) {
                    trackResult("bankcard_cardnumber_result", "1");
                } else {
                    trackResults("bankcard_cardnumber_result", "0", validationStates[0] == 3 ? "2" : (validationStates[0] == 2 ? "0" : "3"));
                }
                showErrors(0);
            } else {
                trackClick("bankcard_cardnumber_click");
                showErrors(1, 2);
            }
        } else if (view == expiryView) {
            EditText editText = expiryView.getEt_input();
            if (!b) {
                validateExpiry(editText.getText().toString());
                showErrors(1);
                if (validationStates[1] == 1) {
                    trackResult("bankcard_expiretime_result", "1");
                } else {
                    trackResults("bankcard_expiretime_result", "0", validationStates[1] == 3 ? "2" : "0");
                }
            } else {
                showErrors(0, 2);
                trackClick("bankcard_expiretime_click");
            }
        } else if (view == cvvView) {
            EditText editText = cvvView.getEt_input();
            if (!b) {
                validateCvv(editText.getText().toString());
                trackResults("bankcard_cvv_result", validationStates[2] == 1 ? "1" : "0", validationStates[2] == 3 ? "2" : (validationStates[2] == 2 ? "0" : "3"));
                showErrors(2);
            } else {
                showErrors(0, 1);
                trackClick("bankcard_cvv_click");
            }
        } else if (b) {
            trackClick("bankcard_name_input");
            validateCardNumber(cardNoView.getEt_input().getText().toString().replaceAll("-", ""));
            validateExpiry(expiryView.getEt_input().getText().toString());
            validateCvv(cvvView.getEt_input().getText().toString());
            showErrors(0, 1, 2);
        }

    }

    /**
     * Writes the error text for each tag: 0 card number, 1 expiry, 2 CVV. States 0 and 1 give an
     * empty message. State 3 (wrong length), state 4 (invalid) and, for the card only, state 5
     * (unknown card) pick their own strings. Any other state uses the generic field message. A tag
     * outside 0 to 2 leaves errorView on the card row with "" and so clears the card error.
     */
    private void showErrors(int... tags) {

        for (int tag : tags) {

            TextView errorView = cardNoView.getTv_error();
            String error = "";
            if (tag == 0) {
                error = validationStates[0] == 0 || validationStates[0] == 1 ? "" : String.format(getResources().getString(R.string.ew_b_34), getResources().getString(R.string.ew_b_26));
                if (validationStates[0] == 3) {
                    error = String.format(getResources().getString(R.string.ew_b_33), getResources().getString(R.string.ew_b_26));
                }
                if (validationStates[0] == 4) {
                    error = String.format(getResources().getString(R.string.ew_b_32), getResources().getString(R.string.ew_b_26));
                }
                if (validationStates[0] == 5) {
                    error = getResources().getString(R.string.jp_d_08);
                }
            } else if (tag == 1) {
                errorView = expiryView.getTv_error();
                error = validationStates[1] == 0 || validationStates[1] == 1 ? "" : String.format(getResources().getString(R.string.ew_b_34), getResources().getString(R.string.ew_b_27));
                if (validationStates[1] == 3)
                    error = String.format(getResources().getString(R.string.ew_b_33), getResources().getString(R.string.ew_b_27));
                if (validationStates[1] == 4)
                    error = String.format(getResources().getString(R.string.ew_b_32), getResources().getString(R.string.ew_b_27));
            } else if (tag == 2) {
                errorView = cvvView.getTv_error();
                error = validationStates[2] == 0 || validationStates[2] == 1 ? "" : String.format(getResources().getString(R.string.ew_b_34), getResources().getString(R.string.ew_b_28));
                if (validationStates[2] == 4)
                    error = String.format(getResources().getString(R.string.ew_b_32), getResources().getString(R.string.ew_b_28));
                if (validationStates[2] == 3)
                    error = String.format(getResources().getString(R.string.ew_b_33), getResources().getString(R.string.ew_b_28));
            }
            errorView.setText(error);
        }
    }

    /**
     * Sets validationStates[0] from the dash-free number and refreshes cardBrand. Empty input
     * gives 2 and resets the CVV to unchecked. A listed brand needs at least 15 digits for MADA or
     * AE and at least 16 for the others; CardBrands.isValid then decides 1 or 4, and a shorter
     * number gives 3. For example, a 15-digit number of a listed brand other than MADA or AE gives
     * 3. An unlisted brand gives 3 below 15 digits and 5 from 15 on.
     */
    protected void validateCardNumber(String text) {
        int textLength = text.length();
        if (textLength < 1) {
            validationStates[0] = 2;
            cardBrand = "";
            validationStates[2] = 0;
            showErrors(2);
        } else {
            if (textLength > 5) {
                cardBrand = CardBrands.detectBrand(text);
            } else {
                cardBrand = "";
            }
            boolean isUnionPay = "MADA".equals(cardBrand);
            if (brands.indexOf(cardBrand) != -1) {
                boolean isAmex = "AE".equals(cardBrand);
                if ((isUnionPay && textLength >= 15)
                        || (isAmex && textLength >= 15)
                        || (!isAmex && textLength > 15)) {
                    boolean isValid = CardBrands.isValid(text);
                    validationStates[0] = isValid ? 1 : 4;
                } else
                    validationStates[0] = 3;
                // The CVV is re-checked because its allowed length depends on the brand. A 4-digit
                // CVV on a non-AE card is marked wrong length at once, and any other non-empty CVV
                // is validated again.
                int cvvLength = getInputText(cvvView).length();
                if (!isAmex && cvvLength == 4) {
                    validationStates[2] = 3;
                    showErrors(2);
                } else if (cvvLength > 0) {
                    validateCvv(getInputText(cvvView));
                }
            } else {
                validationStates[0] = textLength < 15 ? 3 : 5;
            }
        }
    }

    /**
     * Text shorter than five characters gives 2 when empty and 3 otherwise. From five characters
     * on, AppUtils.isCardExpiryValid chooses 1 or 4.
     */
    private void validateExpiry(String data) {
        int length = data.length();
        if (length < 5) {
            validationStates[1] = length == 0 ? 2 : 3;
        } else {
            boolean isValid = AppUtils.isCardExpiryValid(data);
            validationStates[1] = isValid ? 1 : 4;
        }
    }

    /**
     * The CVV stays 0 (unchecked, no error) until the card row holds six characters. Below three
     * digits it is 2 when empty, else 3. Three digits are valid only for a listed brand, else 4.
     * Longer codes are valid only for index 4 (AE); for other brands four digits give 4 and more
     * give 3. For example, four digits give 1 on AE and 4 on VISA.
     */
    private void validateCvv(String code) {
        int length = code.length();
        // This counts the raw card row text without removing dashes, unlike validateCardNumber.
        int cardNoLen = getInputText(cardNoView).length();
        if (cardNoLen < 6) {
            validationStates[2] = 0;
        } else {
            if (length < 3) {
                validationStates[2] = length == 0 ? 2 : 3;
            } else {
                int index = brands.indexOf(cardBrand);
                if (length == 3) {
                    validationStates[2] = index == -1 ? 4 : 1;
                } else {
                    if (index == 4) {
                        validationStates[2] = 1;
                    } else {
                        validationStates[2] = length == 4 ? 4 : 3;
                    }
                }
            }
        }
    }

    /**
     * Revalidates the changed field and moves focus along. A valid card number of more than 14
     * digits opens the expiry picker, or focuses the CVV when the expiry is already valid. A valid
     * expiry focuses the CVV. Every change ends with notifyResult, so the listener always sees the
     * current overall state.
     */
    @Override

    public void onTextChanged(View view, Editable editable) {
        if (view == cardNoView) {
            String number = editable.toString().replace("-", "");
            int length = number.length();
            validateCardNumber(number);
            if (length > 14) {
                if (validationStates[0] == 1) {
                    boolean isUnionPay = "MADA".equals(cardBrand);
                    // MADA numbers advance only at exactly 19 digits, while other brands advance
                    // as soon as they are valid. The listener below is told in both cases.
                    if (!isUnionPay || (isUnionPay && length == 19)) {
                        if (validationStates[1] != 1)
                            showExpiryPicker();
                        else
                            focusInput(cvvView);
                    }
                    if (listener != null) {
                        // Passes the text as typed, dashes included, with the detected brand.
                        listener.onCardNumberEntered(editable.toString(), cardBrand);
                    }
                }
            }
            updateCardLogo();
        } else if (view == expiryView) {
            validateExpiry(editable.toString());
            if (validationStates[1] == 1) {
                focusInput(cvvView);
            }
        } else if (view == cvvView) {
            boolean isUnionPay = "MADA".equals(cardBrand);
            boolean isAmex = "AE".equals(cardBrand);
            int codeLength = editable.length();
            // For a known brand other than MADA or AE, a fourth CVV character is deleted, capping
            // the code at three digits. With no brand yet, four are kept.
            if (!TextUtils.isEmpty(cardBrand) && !(isUnionPay | isAmex) && codeLength == 4) {
                editable.delete(3, 4);
            }
            validateCvv(editable.toString());
        }
        notifyResult();
    }

    /**
     * Reports state 1 only when all three checked fields are 1, passing the card number, expiry,
     * CVV and name texts in that order. Otherwise it reports state 2 with no texts. The name is
     * passed along but never validated.
     */
    private void notifyResult() {
        if (listener != null) {
            if (validationStates[0] == 1 && validationStates[1] == 1 && validationStates[2] == 1) {
                listener.onValidationChanged(1,
                        getInputText(cardNoView),
                        getInputText(expiryView),
                        getInputText(cvvView),
                        getInputText(nameView));
            } else {
                listener.onValidationChanged(2);
            }
        }
    }

    private String getInputText(InputView inputView) {
        return inputView.getEt_input().getText().toString();
    }

    /**
     * Focusability is forced on first so requestFocus succeeds even on an input that was made
     * non-focusable.
     */
    private void focusInput(InputView inputView) {
        EditText editText = inputView.getEt_input();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
    }


    /**
     * Clears focus from the card, expiry and CVV inputs only; the name input keeps its focus.
     */
    @Override
    public void clearFocus() {
        cardNoView.getEt_input().clearFocus();
        expiryView.getEt_input().clearFocus();
        cvvView.getEt_input().clearFocus();
    }

    /**
     * Disabling also clears focus so no disabled input keeps it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        cardNoView.getEt_input().setEnabled(enabled);
        expiryView.getEt_input().setEnabled(false);
        cvvView.getEt_input().setEnabled(enabled);
        nameView.getEt_input().setEnabled(enabled);
        if (!enabled) clearFocus();
    }

    /**
     * 添加icon
     */
    private void initIcons() {
        initCvvIcon();
        initExpiryIcon();
    }

    /**
     * Uses the generic card image when no brand is known or the brand is "UNKNOWN_CARD"; otherwise
     * it loads the brand icon through PayIconLoader.
     */
    private void updateCardLogo() {
        if (TextUtils.isEmpty(cardBrand) || "UNKNOWN_CARD".equals(cardBrand)) {
            cardNoView.getIv_logo().setImageDrawable(getResources().getDrawable(R.mipmap.jp_card_number));
        } else {
            PayIconLoader.loadPayMethodIcon(getContext(), cardBrand, cardNoView.getIv_logo());
        }
    }

    /**
     * Shows a question icon on the CVV row, sized to its content; tapping it opens the CVV help
     * dialog.
     */
    private void initCvvIcon() {
        ImageView cvvIconView = cvvView.getIv_logo();
        cvvIconView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = cvvIconView.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        cvvIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_glo_question));
        cvvIconView.setOnClickListener(this::onCvvHelpClick);
    }

    private void onCvvHelpClick(View view) {
        showCvvHelp();
    }

    private void onExpiryClick(View view) {
        showExpiryPicker();
    }

    /**
     * A click anywhere on the expiry row opens the date picker. Its icon is an arrow that points
     * up while the picker is open.
     */
    private void initExpiryIcon() {
        expiryView.setOnClickListener(this::onExpiryClick);
        ImageView expiryIconView = expiryView.getIv_logo();
        expiryIconView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = expiryIconView.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        setExpiryArrowDown();
    }

    private void setExpiryArrowDown() {
        ImageView expiryIconView = expiryView.getIv_logo();
        expiryIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_glo_nextarrow_down));
    }

    /**
     * 选择有效期
     */
    private void showExpiryPicker() {
        // Without a FragmentManager the picker cannot be shown, so the call does nothing.
        if (fragmentManager == null) return;
        // The picker starts from the current expiry text.
        ExpiryDatePickerDialog dialog = ExpiryDatePickerDialog.newInstance(expiryView.getEt_input().getText().toString());
        dialog.setOnDateSelectedListener(new ExpiryDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // Validation, the error line and tracking are done here directly, in the same way
                // as when the field loses focus.
                expiryView.getEt_input().setText(date);
                validateExpiry(date);
                showErrors(1);
                if (validationStates[1] == 1) {
                    trackResult("bankcard_expiretime_result", "1");
                } else {
                    trackResults("bankcard_expiretime_result", "0", validationStates[1] == 3 ? "2" : "0");
                }
                setExpiryArrowDown();
            }

            @Override
            public void onCancel() {
                setExpiryArrowDown();
            }
        });
        dialog.showDialog(fragmentManager);

        // Flips the arrow up for the open picker; onDateSelected and onCancel both set it back
        // down.
        ImageView expiryIconView = expiryView.getIv_logo();
        expiryIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_glo_nextarrow_up));
        trackClick("bankcard_expiretime_click");
    }

    /**
     * Creates the help dialog once and shows it only when a FragmentManager is set, tagged with
     * its class name.
     */
    private void showCvvHelp() {
        if (helpDialog == null)
            helpDialog = new CvvExplanationDialog();
        if (fragmentManager != null)
            helpDialog.show(fragmentManager, helpDialog.getClass().getName());
    }

    /**
     * All events go to category "Payment" on page "Payment_bankcard". Clicks use reportSuccess,
     * results use reportResult, and results with a reason code use reportResultWithDetail.
     */
    private void trackClick(String key) {
        EventReporter.create().reportSuccess("Payment", key, "Payment_bankcard");
    }

    private void trackResult(String key, String result) {
        EventReporter.create().reportResult("Payment", key, "Payment_bankcard", result);
    }

    private void trackResults(String key, String result, String reason) {
        EventReporter.create().reportResultWithDetail("Payment", key, "Payment_bankcard", result, reason);
    }

    /**
     * The listener receives the overall validity after every change on a registered row, and the
     * card number once it is valid and longer than 14 digits.
     */
    public void setListener(ValidationListener listener) {
        this.listener = listener;
    }

    /**
     * Required by the expiry picker and the CVV help; without it both stay hidden.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    /**
     * State 1 means all checked fields are valid, and texts holds the card number, expiry, CVV and
     * name. State 2 means the form is not valid, and no texts are passed.
     */
    public interface ValidationListener {

        void onValidationChanged(int state, String... texts);

        void onCardNumberEntered(String card, String brand);
    }
}
