/*
 * Card-entry form that puts four InputView fields (card number, expiry date, CVV, name) in one
 * layout and checks the first three as the user types or moves focus. Each text or focus callback
 * runs the matching check method, which writes a numeric state into states. showErrors turns those
 * states into messages under each field, and notifyResult tells the Listener whether all three
 * checks pass. The brand found in the card number is kept in brandCode and shared by the
 * card-number check, the CVV check and refreshLogo, so the card number has to be checked before a
 * CVV result can be relied on.
 */
package com.velsavik.pay.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.CardConfig;
import com.velsavik.pay.wallet.binding.CardValidator;
import com.velsavik.pay.cashier.flow.AppUtils;
import com.velsavik.pay.widget.card.InputView;

import java.util.Arrays;
import java.util.List;
import com.velsavik.pay.cashier.flow.KeyboardUtils;

public class BankInputView extends LinearLayout implements InputView.OnInputChangeListener {

    private InputView cardNoView ;
    private InputView dateView;
    private InputView cvvView ;
    private InputView nameView ;

    /**
     * Check results read by showErrors and notifyResult: index 0 is the card number, 1 the expiry
     * date, 2 the CVV. 0 means not checked yet and 1 means valid, and neither shows a message. 2
     * means empty, 3 wrong length, and 4 a failed Luhn, expiry or brand-to-CVV check. 5 is used
     * only for a card number of a brand not in cardBrands.
     */
    protected int[] states = {0,0,0,0};

    /**
     * Brands this form accepts. checkCvv compares an index against 3, which is "AE", so reordering
     * this list changes which brand may use a four-character CVV.
     */
    private List<String> cardBrands = Arrays.asList("VISA","MASTERCARD","DISCOVER","AE","JCB");
    private Listener listener;

    /**
     * Brand returned by CardValidator.detectBrand for the current number. It is cleared when the
     * number is empty or has five or fewer characters.
     */
    private String brandCode = "";//大类

    /**
     * Both logo ids are set together by setLogoRes. When they differ, refreshLogo asks CardConfig
     * for the icon with logoNecessary true.
     */
    private int currentLogoRes = R.mipmap.jpw_card_number;
    private int defaultLogoRes = R.mipmap.jpw_card_number;

    /**
     * Inflates the layout straight into this LinearLayout, looks up the four InputViews and passes
     * this view as the change listener of each, so edits and focus changes arrive at
     * onInputTextChanged and onInputFocusChanged.
     */
    public BankInputView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.f_w_bankcard,this,true);
        cardNoView = findViewById(R.id.iv_card_no);
        dateView = findViewById(R.id.iv_date);
        cvvView = findViewById(R.id.iv_cvv);
        nameView = findViewById(R.id.iv_name);
        cardNoView.setTextWatcher(this);
        dateView.setTextWatcher(this);
        cvvView.setTextWatcher(this);
        nameView.setTextWatcher(this);

        cardNoView.getIv_logo().setVisibility(VISIBLE);
    }

    /**
     * Shows resId at once and sizes the logo to 30 dp when resId equals the default, 60 dp
     * otherwise. Example: setLogoRes(b, a) gives 60 dp and makes later refreshLogo calls pass
     * logoNecessary true.
     */
    public void setLogoRes(int resId,int defaultLogoRes){
        this.defaultLogoRes = defaultLogoRes;
        this.currentLogoRes = resId;
        setWidth(resId == defaultLogoRes ? 30 : 60);
        cardNoView.getIv_logo().setImageDrawable(getResources().getDrawable(resId));
    }

    public InputView getIv_name() {
        return nameView;
    }

    /**
     * Leaving a field checks it and shows its own message. Entering a field shows the messages of
     * the other fields, so the field being edited is not flagged while it has focus. Entering the
     * CVV field also rechecks the date, and entering any other field, such as the name, rechecks
     * and shows all three.
     */
    @Override
    public void onInputFocusChanged(View v, boolean hasFocus) {
        if(v == cardNoView){
            final EditText et = cardNoView.getEt_input();
            if(!hasFocus){
                // Hyphens are removed so the length rules count only the number's characters.
                checkCardNumber(et.getText().toString().replaceAll("-",""));
                showErrors(0);
            }else{
                showErrors(1,2);
            }
        }//日期
        else if(v == dateView){
            EditText et = dateView.getEt_input();
            if(!hasFocus){
                checkDate(et.getText().toString());
                showErrors(1);
            }else{
                showErrors(0,2);
            }
        }//cvv
        else if(v == cvvView){
            EditText et = cvvView.getEt_input();
            if(!hasFocus){
                checkCvv(et.getText().toString());
                showErrors(2);
            }else{
                checkDate(dateView.getEt_input().getText().toString());
                showErrors(0,1);
            }
        }else if(hasFocus){
            checkCardNumber(cardNoView.getEt_input().getText().toString().replaceAll("-",""));
            checkDate(dateView.getEt_input().getText().toString());
            checkCvv(cvvView.getEt_input().getText().toString());
            showErrors(0,1,2);
        }
    }

    /**
     * For each index given (0 card number, 1 date, 2 CVV), writes the message for that field's
     * state into that field's error TextView. States 0 and 1 clear the text. State 2, and any
     * state without its own branch, uses the jpw_as_15 template; 3 uses jpw_as_14 and 4 uses
     * jpw_as_25, each formatted with the field's label string. Example: states[1] == 3 writes
     * jpw_as_14 formatted with jpw_as_17 under the date field.
     */
    private void showErrors(int... indexs){
        for (int i : indexs){
            String errorMsg = "";
            // Starts as the card-number error view; the date and CVV branches replace it, so an
            // index outside 0 to 2 clears the card-number message.
            TextView tvError = cardNoView.getTv_error();
            if(i == 0){
                errorMsg = (states[0] ==  0 || states[0] == 1) ? "":String.format(getResources().getString(R.string.jpw_as_15), getResources().getString(R.string.jpw_as_16));
                if(states[0] == 3){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_14), getResources().getString(R.string.jpw_as_16));
                }
                if(states[0] == 4){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_25), getResources().getString(R.string.jpw_as_16));
                }
                if(states[0] == 5){
                    errorMsg = getResources().getString(R.string.jpw_as_26);
                }
            }else if(i == 1){
                tvError = dateView.getTv_error();
                errorMsg = (states[1] ==  0 || states[1] == 1) ? "":String.format(getResources().getString(R.string.jpw_as_15), getResources().getString(R.string.jpw_as_17));
                if(states[1] == 3){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_14), getResources().getString(R.string.jpw_as_17));
                }
                if(states[1] == 4){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_25), getResources().getString(R.string.jpw_as_17));
                }
            }else if(i == 2){
                tvError = cvvView.getTv_error();
                errorMsg = (states[2] ==  0 || states[2] == 1) ? "":String.format(getResources().getString(R.string.jpw_as_15), getResources().getString(R.string.jpw_as_18_1));
                if(states[2] == 4){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_25), getResources().getString(R.string.jpw_as_18_1));
                }
                if(states[2] == 3){
                    errorMsg = String.format(getResources().getString(R.string.jpw_as_14), getResources().getString(R.string.jpw_as_18_1));
                }
            }
            tvError.setText(errorMsg);
        }
    }

    /**
     * 卡号验证
     */
    protected void checkCardNumber(String strCardNumber) {
        // Sets states[0] and brandCode, and may also change states[2] because the allowed CVV
        // length depends on the brand. Rules, in order: an empty number gives 2. A known brand
        // needs at least 15 characters for AE or 16 for the others, and then the Luhn check picks
        // 1 or 4; anything shorter gives 3. An unknown brand, including any number of five
        // characters or fewer, gives 3 below 15 characters and 5 from 15 on.
        final int length = strCardNumber.length();
        // Setting states[2] to 0 makes showErrors(2) clear the CVV message, since no brand is left
        // to judge it by.
        if (length < 1) {
            states[0] = 2;
            brandCode = "";
            //输入卡号小于1重置cvv的状态
            states[2] = 0;
            showErrors(2);
            return;
        }
        if (length > 5) {
            brandCode = CardValidator.detectBrand(strCardNumber);
        }else{
            brandCode = "";
        }
        int brandLeft = cardBrands.indexOf(brandCode);
        if(brandLeft != -1){
            boolean isAmex = "AE".equals(brandCode);
            // Example: a 15-character AE number goes on to the Luhn check, while a 15-character
            // VISA number stays at 3 until its sixteenth character.
            if ((isAmex && length >= 15) || (!isAmex && length > 15)) {
                states[0] = CardValidator.isValidLuhn(strCardNumber) ? 1 : 4;
            } else {
                states[0] = 3;
            }

            //检查cvv
            int cvvCtx = textOf(cvvView).length();
            // A four-character CVV is allowed only for AE. For any other known brand it is marked
            // 3 at once and the rest of the CVV check is skipped; otherwise a non-empty CVV is
            // checked again against the new brand.
            if(!isAmex && cvvCtx == 4){
                states[2] = 3;
                showErrors(2);return;
            }
            if(cvvCtx > 0){
                checkCvv(textOf(cvvView));
            }
        }else{
            // Example: 14 characters of an unrecognised brand give 3, and 15 or more give 5.
            states[0] = length < 15 ? 3 : 5;
        }
    }


    /**
     * Entries shorter than five characters are judged by length only: an empty one gives 2 and one
     * to four characters give 3. From five characters on, CardConfig.isValidExpiry chooses between
     * 1 and 4.
     */
    private void checkDate(String strDate) {
        int length = strDate.length();
        if (length < 5) {
            states[1] = length == 0 ? 2 : 3;
        } else {
            states[1] = CardConfig.isValidExpiry(strDate) ? 1 : 4;
        }
    }

    /**
     * Sets states[2] from the CVV length and the current brandCode. Under three characters gives 2
     * when empty, 3 otherwise. Exactly three gives 1 for a known brand and 4 for an unknown one.
     * Four or more give 1 for AE (index 3 of cardBrands); for other brands four gives 4 and five
     * or more give 3.
     */
    private void checkCvv(String strVal) {
        final int length = strVal.length();
        if (length < 3) {
            states[2] =  length == 0 ?  2 : 3;
            return;
        }
        final int brandStart = cardBrands.indexOf(brandCode);


        if (length == 3) {
            states[2] = brandStart == -1 ? 4 : 1;
        } else if (brandStart == 3) {
            states[2] = 1;
        } else {
            states[2] = length == 4 ? 4 : 3;
        }

    }

    /**
     * Runs the check for the edited field, then always reports the combined result through
     * notifyResult. A valid card number at exactly full length (15 for AE, 16 for other known
     * brands) moves focus to the date, or to the CVV when the date is already valid, and is
     * reported to onCardBinMatched. The logo is refreshed after every card-number edit. A valid
     * date moves focus to the CVV.
     */
    @Override
    public void onInputTextChanged(View v, Editable s) {
        if(v == cardNoView){
            String str = s.toString().replace("-","");
            int length = str.length();
            checkCardNumber(str);
            boolean isAmex = "AE".equals(brandCode);
            if (states[0] == 1 && !TextUtils.isEmpty(brandCode) && ((isAmex && length == 15) ||(!isAmex && length == 16))) {
                 focusView(states[1] != 1 ? dateView :cvvView);
                 if(listener != null){
                     // The number sent here still has any hyphens it was typed with; only the
                     // checks use the stripped form.
                     listener.onCardBinMatched(s.toString(),brandCode);
                 }
            }
            refreshLogo();
        }else if(v == dateView){
            checkDate(s.toString());
            if(states[1] == 1){
                focusView(cvvView);
            }
        }else if(v == cvvView){
            boolean isAmex = "AE".equals(brandCode);
            int length = s.length();
            // For a known brand other than AE, a fourth CVV character is deleted from the Editable
            // itself, so the field keeps three characters before it is checked.
            if (!TextUtils.isEmpty(brandCode) && !isAmex && length == 4) {
                s.delete(3,4);
            }
            checkCvv(s.toString());
        }
        notifyResult();
    }

    /**
     * 处理监听事件
     */
    private void notifyResult() {
        // Reports 1 with the card, date, CVV and name text only when all three checked states are
        // 1; any other mix reports 2 with no values. The name is passed along but never checked.
        if(listener != null){
            if(states[0] == 1 && states[1] == 1 && states[2] == 1){
                listener.onStatusChanged(1,textOf(cardNoView),textOf(dateView),textOf(cvvView),textOf(nameView));
            }else{
                listener.onStatusChanged(2);
            }
        }
    }

    private String textOf(InputView iv){
        return iv.getEt_input().getText().toString();
    }

    private void focusView(InputView v){
        // The EditText is made focusable in both modes before focus is requested, because
        // requestFocus does nothing on a view that is not focusable.
        v.getEt_input().setFocusable(true);
        v.getEt_input().setFocusableInTouchMode(true);
        v.getEt_input().requestFocus();
        v.getEt_input().findFocus();
    }

    /**
     * Clears focus only from the card, date and CVV inputs; the name input is left as it is.
     */
    @Override
    public void clearFocus() {
        cardNoView.getEt_input().clearFocus();
        dateView.getEt_input().clearFocus();
        cvvView.getEt_input().clearFocus();
    }


    public void hideKeyboard(){
        KeyboardUtils.hideKeyboard(cardNoView.getEt_input(),getContext());
        KeyboardUtils.hideKeyboard(dateView.getEt_input(),getContext());
        KeyboardUtils.hideKeyboard(cvvView.getEt_input(),getContext());
        KeyboardUtils.hideKeyboard(nameView.getEt_input(),getContext());
    }

    /**
     * Enables or disables each field's input and its clear control, not this layout itself.
     */
    @Override
    public void setEnabled(boolean enabled) {
        cardNoView.getEt_input().setEnabled(enabled);
        cardNoView.getIv_clear().setEnabled(enabled);
        dateView.getEt_input().setEnabled(enabled);
        dateView.getIv_clear().setEnabled(enabled);
        cvvView.getEt_input().setEnabled(enabled);
        cvvView.getIv_clear().setEnabled(enabled);
        nameView.getEt_input().setEnabled(enabled);
        nameView.getIv_clear().setEnabled(enabled);
    }

    /**
     * A result of 0 from CardConfig shrinks the logo to zero width and shows the default image;
     * any other id is shown at 30 dp.
     */
    private void refreshLogo(){
        boolean logoNecessary = defaultLogoRes != currentLogoRes;
        int redId = CardConfig.getCardIconRes(brandCode, logoNecessary);
        if(redId == 0){
            setWidth(0);
            cardNoView.getIv_logo().setImageDrawable(getResources().getDrawable(defaultLogoRes));
        }else{
            setWidth(30);
            cardNoView.getIv_logo().setImageDrawable(getResources().getDrawable(redId));
        }

    }

    /**
     * Converts w from dp to pixels and writes it into the logo's existing layout params in place.
     */
    private  void setWidth(int w){
        ViewGroup.LayoutParams lp = cardNoView.getIv_logo().getLayoutParams();
        lp.width = AppUtils.dpToPx(getContext(),w);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onCardBinMatched fires when a card number becomes valid at its full length. onStatusChanged
     * gets 1 with card number, date, CVV and name, or 2 alone.
     */
    public static interface Listener{
        void onCardBinMatched(String strCardNumber,String cardBrandCode);
        void onStatusChanged(int completed,String... params);
    }


}
