/*
 * Collects or confirms the phone number to bind during the bank-card flow and hands it to a
 * BindPhonePresenter, which answers through the PayStepView methods showStatus, finishStep and
 * showRequest. onCreateView inflates the layout and then runs initViews, readArguments and
 * setupInputs in that order. readArguments needs bindLayout from initViews, and setupInputs
 * branches on the phoneData that readArguments loads. With no PhoneInfo argument the number is
 * typed and the region row is clickable; with one, the number is shown masked and locked. Once the
 * presenter reports success, finishStep builds a PhoneInfo and opens SmsVerifyFragment.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;

import java.io.Serializable;

public class BankcardBindMobileFragment extends CashierFragment implements View.OnClickListener, PayStepView {
    private View root;
    private Button nextButton;
    private EditText phoneInput;
    private TextView regionText;
    private LinearLayout bindLayout;
    private PayResultListener presenter;
    private TextView errorText;
    private ImageView arrowIcon;
    private PhoneInfo phoneData;
    private LinearLayout clickLayout;
    private boolean isBindCard;
    /**
     * Default region code, kept only when no PhoneInfo argument arrives and no country is later
     * picked in showRequest.
     */
    private String regionCode = "966";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // root must be assigned before initViews, because every view lookup goes through it.
        root = inflater.inflate(R.layout.f_bcp_bind_mobile, container, false);
        initViews();
        readArguments();
        setupInputs();
        return root;
    }

    private void initViews() {
        ((BaseActivity) getActivity()).setTitle(null);
        ((BaseActivity) getActivity()).setTitleText(getString(R.string.jp_d_10));
        regionText = root.findViewById(R.id.f_bcp_m_region_number);
        phoneInput = root.findViewById(R.id.f_bcp_m_tel_number);
        nextButton = root.findViewById(R.id.f_bcp_m_btn);
        errorText = root.findViewById(R.id.f_bcp_mobile_err);
        bindLayout = root.findViewById(R.id.ll_bind);
        clickLayout = root.findViewById(R.id.ll_click);
        arrowIcon = root.findViewById(R.id.iv_drop);
        // Shows the activity-level skip view when this step opens; finishStep hides it again when
        // the flow moves on to SMS verification.
        setSkipVisible(true);
    }

    private void setSkipVisible(boolean visible) {
        // Looked up in the activity layout rather than root, so this view is shared with other
        // fragments; SelectCountryFragment also hides it and restores it.
        TextView skinView = getActivity().findViewById(R.id.tv_skin);
        if (skinView != null) {
            if (visible) {
                // The listener is attached only when showing; hiding only sets the view to GONE.
                skinView.setOnClickListener(this::onSkipClick);
            }
            skinView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Skipping ends the cashier with status "S" through finishCashier and then records the skip
     * event.
     */
    private void onSkipClick(View v) {
        finishCashier();
        trackEvent("bankcard_payment_addcard_skip", "Bankcard_Result");
    }

    private void readArguments() {
        final Bundle data = getArguments();
        if (data != null) {
            Serializable phone = data.getSerializable("data");
            if (null != phone) {
                // The "data" extra is cast straight to PhoneInfo, and its country replaces the
                // default regionCode.
                phoneData = (PhoneInfo) phone;
                regionCode = phoneData.getPhoneCountry();
            }
            isBindCard = data.getBoolean("isBindCard", false);
        }
        // ll_bind is visible only when the caller passed isBindCard true; missing arguments leave
        // it hidden.
        bindLayout.setVisibility(isBindCard ? View.VISIBLE : View.GONE);
        // The presenter receives this fragment as its view, so its results come back to
        // showStatus, finishStep and showRequest.
        presenter = new BindPhonePresenter(getActivity(), this);
    }

    private void setupInputs() {
        // Typed-number case: each edit clears the last error, and the region row gets a click
        // listener so a country can be chosen.
        if (null == phoneData) {
            phoneInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    errorText.setText("");
                }
            });
            clickLayout.setOnClickListener(this);
            regionText.setTextColor(getResources().getColor(R.color.colorLittleBlack));
            arrowIcon.setBackground(getResources().getDrawable(R.mipmap.jp_down_c));
        } else {
            // Preset-number case: the region row has no listener here, so the country cannot be
            // changed.
            regionText.setText("+" + phoneData.getPhoneCountry());
            // left-to-right override keeps the number readable in RTL layouts
            phoneInput.setText("\u202d" + StringUtils.maskCardLast3(phoneData.getPhoneNo()));
            // The disabled state marks the preset case. onClick and finishStep test isEnabled and
            // then send phoneData's unmasked number, because the field only holds the masked text.
            phoneInput.setEnabled(false);
        }
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while isBackIntercepted reports true.
        if (isBackIntercepted()) {
            return;
        }
        if (v == clickLayout) {
            // Only reachable for typed numbers, since clickLayout gets a listener only when
            // phoneData is null.
            presenter.onPaySuccess();
        } else if (v == nextButton) {
            trackEvent("bankcard_bindphone_click", "Bindphone");
            // Example: with a preset number the field is disabled, so phoneData's number is sent
            // with type 1. With a typed number the raw text is sent untrimmed with type 0.
            String mobile = phoneInput.isEnabled() ? phoneInput.getText().toString() : phoneData.getPhoneNo();
            presenter.onPayFinished(regionCode, mobile, null == phoneData ? 0 : 1);
        }
    }

    @Override
    public void showStatus(String status) {
        errorText.setText(status);
    }

    @Override
    public void finishStep() {
        ToastUtils.showToast(getContext(), R.string.ew_a_6);
        SmsVerifyFragment step1 = new SmsVerifyFragment();
        Bundle args = new Bundle();
        PhoneInfo info = new PhoneInfo();
        info.setPhoneCountry(regionCode);
        info.setPhoneNo(phoneInput.isEnabled() ? phoneInput.getText().toString() : phoneData.getPhoneNo());
        args.putSerializable("data", info);
        // businessType follows onClick: 0 for a typed number, 1 for a preset one. fromBankcard 1
        // steers SmsVerifyFragment, and later SetPasswordFragment, to the bank-card tracking and
        // exit paths.
        args.putInt("businessType", null == phoneData ? 0 : 1);
        args.putInt("fromBankcard", 1);
        step1.setArguments(args);
        showFragment(R.id.contents, step1);
        // The skip view is hidden and the close button shown for the SMS step.
        setSkipVisible(false);
        ((BaseActivity) getActivity()).setCloseVisible(true);
    }

    @Override
    public void showRequest(PhoneCodeListResult data) {
        // Passing true makes the picker restore the skip view and this step's title when it is
        // destroyed.
        SelectCountryFragment dialog = SelectCountryFragment.newInstance(data, true);
        dialog.setListener(new SelectCountryFragment.CountryListener() {
            @Override
            public void onCountrySelected(String countryCode, String countryName) {
                // Only the code is stored, because this layout has no country-name label.
                regionCode = countryCode;
                regionText.setText("+" + regionCode);
            }
        });
        showFragment(R.id.contents, dialog);
        ((BaseActivity) getActivity()).setCloseVisible(true);
    }

    @Override
    public void finishCashier() {
        // Ends the cashier by posting status "S" through a new PayResultHandler.
        PayResultHandler handler = new PayResultHandler();
        handler.postStatusCode("S");
    }

    private void trackEvent(String action, String label) {
        // Every event from this fragment is reported under the "PaymentResult" category.
        EventReporter.create().reportSuccess("PaymentResult", action, label);
    }
}
