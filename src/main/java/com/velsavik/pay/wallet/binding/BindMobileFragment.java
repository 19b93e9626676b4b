/*
 * Phone-binding screen: the user picks a country, types a number and submits. Submission stores
 * the region label and the input in fields, then asks MobileBindPresenter to validate. The screen
 * shows any returned error text; on success the presenter sends the request and later calls
 * showSmsVerify, which opens SMS verification with the number and country stored at submit.
 * onCardSelected receives the country list from the presenter and opens the picker, whose
 * selection comes back through onCountrySelected.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.cashier.flow.KeyboardUtils;
import com.velsavik.pay.cashier.flow.StringUtils;

/**
 * 绑定手机
 */
public class BindMobileFragment extends BaseWalletFragment implements View.OnClickListener, CountrySelectFragment.OnCountrySelectedListener, CardSelectListener {
    private View countrySelector;
    private TextView countryNameView;
    private TextView regionNumberView;
    private EditText phoneInput;
    private TextView errorView;
    private Button submitButton;
    private MobileBindContract presenter;
    /**
     * Default country code until a country is picked or submit reads the region label.
     */
    private String countryCode = "966";
    private String phoneNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_w_bind_mobile, container, false);
        bindViews(view);
        navigateTo("");
        initPresenter();
        return view;
    }

    private void initPresenter() {
        presenter = new MobileBindPresenter(getActivity(), this);
    }

    private void bindViews(View view) {
        countrySelector = view.findViewById(R.id.f_b_m_select_country);
        countrySelector.setOnClickListener(this);

        countryNameView = view.findViewById(R.id.f_b_m_country_name);
        regionNumberView = view.findViewById(R.id.f_b_m_region_number);

        phoneInput = view.findViewById(R.id.f_b_m_tel_number);
        errorView = view.findViewById(R.id.f_bind_mobile_err);

        submitButton = view.findViewById(R.id.f_b_m_btn);
        submitButton.setOnClickListener(this);
        phoneInput.setOnFocusChangeListener(((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus)));
    }

    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            errorView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any work is done.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (v == submitButton) {
            // The label holds a plus-prefixed code set by onCountrySelected, so it passes through
            // stripPlusSign before use.
            countryCode = StringUtils.stripPlusSign(regionNumberView.getText().toString());
            phoneNumber = phoneInput.getText().toString();
            submitPhone();
        } else {
            // Besides the submit button, only the country selector uses this listener, so every
            // other click opens country selection.
            presenter.selectCountry();

        }
    }

    /**
     * 执行提交手机号
     */
    private void submitPhone() {
        // A null or empty result means validation passed and the presenter has already sent the
        // request.
        String errTips = presenter.validatePhone(countryCode, phoneNumber);
        phoneInput.clearFocus();
        if (TextUtils.isEmpty(errTips)) {
            errorView.setText("");
        } else {
            errorView.setText(errTips);
        }
    }

    @Override
    public void onCardSelected(PhoneCodeListResponse response) {
        KeyboardUtils.hideKeyboard(phoneInput, getContext());
        CountrySelectFragment countrySelectFragment = new CountrySelectFragment();
        countrySelectFragment.setListener(this);
        countrySelectFragment.setCountries(response.getPhoneCodes());
        // The non-empty tag puts the picker on the back stack, so back returns to this screen.
        addFragment(R.id.fr_content, countrySelectFragment, "default");
    }

    @Override
    public void showSmsVerify() {
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setPhoneNo(phoneNumber);
        phoneInfo.setPhoneCountry(countryCode);
        addFragment(R.id.fr_content, SmsVerifyFragment.newInstance(phoneInfo, SmsScene.BinPhone), "default");
    }

    @Override
    public void onCountrySelected(Country country) {
        this.countryCode = country.getPhoneCountry();
        countryNameView.setText(country.getCountry());
        // For example, a country code of 44 shows as +44 here.
        regionNumberView.setText("+" + countryCode);
    }
}
