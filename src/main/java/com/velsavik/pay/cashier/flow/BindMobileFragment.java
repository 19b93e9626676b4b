/*
 * Lets the user type a phone number and choose a country code, then passes both to a
 * BindPhonePresenter, whose callbacks arrive at showStatus, finishStep and showRequest. regionCode
 * is shared by the picker callback, the submit in onClick and finishStep, so whichever country was
 * chosen last is the one sent. On success finishStep opens SmsVerifyFragment with businessType 0
 * and back2Main 1. A back press reaches finishCashier, which asks for confirmation before leaving.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.a.CashierDirect;

public class BindMobileFragment extends CashierFragment implements View.OnClickListener, PayStepView {
    private AlertDialogHelper dialogHelper = new AlertDialogHelper();
    private View root;
    private TextView regionText;
    private TextView countryNameText;
    private LinearLayout selectCountryLayout;
    private EditText phoneInput;
    private Button nextButton;
    private TextView errorText;
    /**
     * Region code used until the picker callback in showRequest replaces it.
     */
    private String regionCode = "966";
    private String defaultCountry = "Saudi Arabia";
    private PayResultListener presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.f_bind_mobile, container, false);
        initViews();
        initPresenter();
        setListeners();
        return root;
    }

    private void initViews() {
        regionText = root.findViewById(R.id.f_b_m_region_number);
        selectCountryLayout = root.findViewById(R.id.f_b_m_select_country);
        countryNameText = root.findViewById(R.id.f_b_m_country_name);
        phoneInput = root.findViewById(R.id.f_b_m_tel_number);
        nextButton = root.findViewById(R.id.f_b_m_btn);
        errorText = root.findViewById(R.id.f_bind_mobile_err);
    }

    private void initPresenter() {
        // Posts true on the shared EventBus "onBackPressed" channel; SetPasswordFragment and
        // SmsVerifyFragment post the same value when they start.
        EventBus.getInstance().getChannel("onBackPressed").postValue(true);
        presenter = new BindPhonePresenter(getActivity(), this);
        ((BaseActivity)getActivity()).setTitle("");
        // Needs phoneInput, so initViews must run before this method.
        KeyboardUtils.showKeyboard(phoneInput, getContext());
    }

    private void setListeners() {
        selectCountryLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneInput.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus clears the previous error message.
            errorText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (isBackIntercepted() ) {
            return;
        }
        if (v == selectCountryLayout) {
            // The keyboard is hidden before the presenter call, because a picker shown through
            // showRequest replaces this view.
            KeyboardUtils.hideKeyboard(phoneInput, getContext());
            presenter.onPaySuccess();
        } else if (v == nextButton) {
            // The number is trimmed and always sent with type 0, since this fragment has no
            // preset-number case.
            presenter.onPayFinished(regionCode, phoneInput.getText().toString().trim(), 0);
            trackPage("setpassword_bindphone_click");
        }
    }

    @Override
    public void showStatus(String status) {
        errorText.setText(status);
    }

    @Override
    public void finishStep() {
        ToastUtils.showToast(getActivity(), R.string.ew_a_6);
        SmsVerifyFragment step1 = new SmsVerifyFragment();
        Bundle args = new Bundle();
        PhoneInfo info = new PhoneInfo();
        info.setPhoneCountry(regionCode);
        // Trimmed the same way as in onClick, so the SMS step receives the number that was
        // submitted.
        info.setPhoneNo(phoneInput.getText().toString().trim());
        args.putSerializable("data", info);
        args.putInt("businessType", 0);
        // back2Main 1 makes SmsVerifyFragment pop one extra back-stack entry when leaving is
        // confirmed, so this fragment is skipped on the way back.
        args.putInt("back2Main", 1);
        step1.setArguments(args);
        showFragment(R.id.contents, step1);
    }

    @Override
    public void showRequest(PhoneCodeListResult data) {
        // Passing false makes the picker restore an empty title and show the close button when
        // destroyed, leaving the skip view hidden.
        SelectCountryFragment dialog = SelectCountryFragment.newInstance(data, false);
        dialog.setListener(new SelectCountryFragment.CountryListener() {
            @Override
            public void onCountrySelected(String countryCode, String countryName) {
                regionCode = countryCode;
                regionText.setText("+" + regionCode);
                countryNameText.setText(countryName);
            }
        });
        showFragment(R.id.contents, dialog);
    }


    @Override
    public void onDestroyView() {
        ((BaseActivity)getActivity()).setTitle(getString(R.string.ew_c_8));
        super.onDestroyView();
        // This event is reported whenever the view is destroyed, not only on a back press.
        trackPage("setpassword_bindphone_back");
    }

    @Override
    public void finishCashier() {
        // A back press shows a confirmation dialog with three string resources instead of leaving
        // at once.
        KeyboardUtils.hideKeyboard(phoneInput, getContext());
        dialogHelper.setButtonListener((dialog, which) -> onBackDialogClick(dialog, which));
        dialogHelper.showMessageRes(getActivity(), new int[]{R.string.ew_167,
                R.string.ew_c_14, R.string.ew_c_16});
        dialogHelper.show();
    }

    private void onBackDialogClick(DialogInterface dialog, int which) {
        // Only the negative button leaves. Inside CashierDirect the whole activity finishes;
        // otherwise the base class finishCashier runs.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (getActivity() instanceof CashierDirect) {
                getActivity().finish();
            } else {
                super.finishCashier();
            }
        }
    }

    private void trackPage(String page) {
        EventReporter.create().reportSuccess("Passwordsetting", page, "Bindphone");
    }

}
