/*
 * Drives the bank-card payment screen. It inflates the card form and passes input and button
 * events to a BankCardPresenter. As a PayPageView it takes that presenter's callbacks, which swap
 * in follow-up fragments (web payment, result, pay state, mobile binding), show tips, coupons and
 * bank hotlines, and toggle a loading state. CashierSession data decides which optional sections
 * appear when the view is built. The loading flag is shared by the callbacks: while it is set,
 * clicks, hotline dialing and finishing the cashier are ignored, and the state is posted on the
 * EventBus back-navigation channels.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.BankInputView;

import java.util.ArrayList;
import java.util.List;

public class BankCardFragment extends CashierFragment implements View.OnClickListener, PayPageView {
    private PaymentView payPresenter;
    private BankInputView bankCardInfo;
    private Button payButton;
    private TextView discountName;
    private TextView agreementText;
    private LinearLayout loadingLayout, couponLayout;
    private RecyclerView madaRecycler;
    private CheckBox checkBox;
    private RelativeLayout saveLayout;
    private View couponLine;
    private TextView couponPrice;
    private View madaLayout;
    private View madaAgree;
    /**
     * One dialog helper serves every tip, and showTip installs its button listener again on each
     * call.
     */
    private AlertDialogHelper dialog = new AlertDialogHelper();
    /**
     * True while a payment is in progress. Only setLoading writes it; onClick, the hotline adapter
     * and finishCashier read it.
     */
    private boolean loading;

    /**
     * Set once in initPayMethods from the order's currency type. When true, the Mada block is
     * shown and set up.
     */
    private boolean isOrderCurTypeEmpty;

    public static BankCardFragment newInstance() {
        return new BankCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_bank_nomal, container, false);

        // Order matters: views must be bound before initPayMethods touches them, and the presenter
        // it creates must exist before setListeners wires its input view.
        bindViews(view);
        initPayMethods();
        setListeners();
        return view;
    }

    private void bindViews(View view) {
        bankCardInfo = view.findViewById(R.id.bank_card_info);
        bankCardInfo.setFragmentManager(getFragmentManager());
        bankCardInfo.findFocus();
        payButton = view.findViewById(R.id.f_bank_n_pay);
        agreementText = view.findViewById(R.id.tv_agreement);
        couponLayout = view.findViewById(R.id.f_bank_n_coupon);
        checkBox = view.findViewById(R.id.b_i_c_cb);
        loadingLayout = view.findViewById(R.id.f_bank_n_loading);
        // The price text sits inside the coupon row, so it is looked up there instead of in the
        // root view.
        couponPrice = couponLayout.findViewById(R.id.include_coupon_price);
        saveLayout = view.findViewById(R.id.f_bank_layout_save);
        couponLine = view.findViewById(R.id.f_bank_n_coupon_line);
        madaLayout = view.findViewById(R.id.lay_mada);
        madaAgree = view.findViewById(R.id.f_mada_agree);
        madaRecycler = view.findViewById(R.id.f_bank_mada_rv);
        discountName = view.findViewById(R.id.tv_discount_name);
    }


    private void initPayMethods() {
        // Every presenter call in this class depends on this assignment, which happens during
        // onCreateView.
        payPresenter = new BankCardPresenter(this, getActivity());
        isOrderCurTypeEmpty = "".equals(CashierSession.getInstance().orderInfo.getOrderCurType());
        // The save-card row keeps its layout default visibility unless the payment info allows
        // binding a card.
        if (CashierSession.getInstance().paymentInfo.getUseBindBankcard()) {
            saveLayout.setVisibility(View.VISIBLE);
        }

        // When the flag is set, the Mada block becomes visible and its guide link clickable,
        // hotlines are laid out four per row, and the presenter's input is cleared.
        if (isOrderCurTypeEmpty) {
            madaLayout.setVisibility(View.VISIBLE);
            madaAgree.setOnClickListener(this);
            madaRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            payPresenter.clearInput();
        }

        // When the order has no fixed pay method, setCountdown(0) runs only if some listed
        // BANKCARD or MADA method has a discount, and the break makes it run at most once. A null
        // list skips it. A fixed pay method always triggers it.
        if (TextUtils.isEmpty(CashierSession.getInstance().orderInfo.getPayMethod())) {
            List<PayMethod> payMethodList = CashierSession.getInstance().paymentInfo.getPayMethodList();
            if (payMethodList != null) {
                for (PayMethod payMethod : payMethodList) {
                    if (("BANKCARD".equals(payMethod.getPayMethod()) || "MADA".equals(payMethod.getPayMethod())) && payMethod.isHasDiscount()) {
                        payPresenter.setCountdown(0);
                        break;
                    }
                }
            }
        } else {
            payPresenter.setCountdown(0);
        }
        String hexColor = getString(R.color.colorMain);

        if (!TextUtils.isEmpty(hexColor) && hexColor.length() == 9) {
            hexColor = hexColor.replace("", "#").replace("", "#");
        }
        // The highlighted agreement phrase is wrapped in a font tag coloured with hexColor and
        // then put into the surrounding sentence. Html.fromHtml turns that markup into styled
        // text.
        String remove = String.format("<font color='" + hexColor + "'>%s</font>", getString(R.string.jp_c_25_1));
        String format = String.format(getString(R.string.jp_c_25), remove);
        agreementText.setText(Html.fromHtml(format));
    }

    private void setListeners() {
        bankCardInfo.setListener(payPresenter.getInputView());
        payButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(buttonView, isChecked));
    }

    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        payPresenter.setEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while back is intercepted or a payment is loading, so repeated taps
        // on pay do nothing during a request.
        if (isBackIntercepted() || loading) {
            return;
        }
        if (v == payButton) {
            // The click is tracked together with the presenter's SMS code before the presenter
            // proceeds.
            trackPayment("bankcard_payment_click", payPresenter.getSmsCode());
            payPresenter.showProgress();
        } else if (v == agreementText || v == madaAgree) {
            Fragment fragment = new WebPageFragment();
            Bundle args = new Bundle();
            // Both links open the same web page fragment and differ only in the page path passed
            // as data. Only the Mada link is tracked.
            args.putString("data", v == agreementText ? "api/client/page/agreement" : "api/client/page/madaActivationGuide");
            fragment.setArguments(args);
            showFragment(R.id.contents, fragment);
            if (v == madaAgree) {
                trackMadaClick("Mada_guide_click");
            }
        } else if (v == couponLayout) {
            payPresenter.setCountdown(1);
        }
    }

    /**
     * Takes a URL, not a message, and opens it in a WebPaymentFragment in the contents container.
     */
    @Override
    public void showMessage(String url) {
        Fragment fragment = new WebPaymentFragment();
        Bundle args = new Bundle();
        args.putString("data", url);
        fragment.setArguments(args);
        showFragment(R.id.contents, fragment);
    }

    @Override
    public void showErrorCode(int code) {
        Fragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        args.putInt("data", code);
        fragment.setArguments(args);
        showFragment(R.id.contents, fragment);
    }

    /**
     * A positive answer to the tip leads to setCountdown(2). Other buttons do nothing here.
     */
    @Override
    public void showTip(String msg) {
        dialog.setButtonListener((dialog, which) -> onConfirmResult(dialog, which));
        dialog.showMessage(getContext(), msg);
        dialog.show();
    }

    private void onConfirmResult(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            payPresenter.setCountdown(2);
        }
    }

    @Override
    public void showPage(AddBankcardRequest addBankcardRequest) {
        Fragment fragment = new PayStateFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", addBankcardRequest);
        fragment.setArguments(args);
        showFragment(R.id.contents, fragment);
    }

    /**
     * Marks the session in progress and observes the BindCard channel with this fragment as owner,
     * then opens the mobile-binding screen. Any value posted on that channel makes the presenter
     * call selectPayMethod(1).
     */
    @Override
    public void showPayFailure(boolean needCheck, PhoneInfo phoneInfo) {
        Fragment fragment = new BankcardBindMobileFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", phoneInfo);
        args.putBoolean("isBindCard", needCheck);
        fragment.setArguments(args);
        CashierSession.getInstance().setInProgress(true);
        EventBus.getInstance().channel("BindCard").observe(this, o -> {
            onBindCardResult(o);
        });
        showFragment(R.id.contents, fragment);
    }

    /**
     * The posted value is ignored; only its arrival matters.
     */
    private void onBindCardResult(Object o) {
        payPresenter.selectPayMethod(1);
    }

    /**
     * Writes the given text after the pay label on the button, separated by a space; nothing is
     * hidden.
     */
    @Override
    public void hideTip(String disabledMsg) {
        payButton.setText(getString(R.string.ew_c_5) + " " + disabledMsg);
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean isDone) {
        // The keyboard is hidden only when the button is being enabled and input is reported done.
        if (enabled && isDone) KeyboardUtils.hideKeyboard(getView());
        payButton.setEnabled(enabled);
    }

    /**
     * Shows or hides the coupon row and its divider, then fills the price and the discount name. A
     * null or empty amount is shown as given. Otherwise the amount is formatted, and for a
     * currency in CurrencyFormatter.middleEastCurrencies a minus sign follows the number.
     */
    @Override
    public void showDialog(boolean isVisible, String orderAmountText, String discountNameText) {
        couponLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        couponLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        String pr = orderAmountText;
        if (!TextUtils.isEmpty(orderAmountText)) {
            String formattedAmount = AppUtils.formatAmountStringForOrder(orderAmountText);
            String orderCurType = CashierSession.getInstance().orderInfo.getOrderCurType();
            String curLang = LanguageHolder.getLanguageCode().toUpperCase();
            curLang = !"".equals(curLang) ? "" : curLang;
            if (CurrencyFormatter.middleEastCurrencies.contains(orderCurType) && curLang.equals("")) {
                pr = formattedAmount + "-";
            } else {
                pr = "" + formattedAmount;
            }
        }
        couponPrice.setText(pr);
        discountName.setText(discountNameText);
        // The click listener is attached only when the row becomes visible and is not removed when
        // it is hidden.
        if (isVisible) {
            couponLayout.setOnClickListener(this);
        }
    }

    /**
     * Besides locking the form and swapping the pay button for the spinner, this posts the loading
     * state on onBackPressed and its inverse on canBack for listeners on those channels.
     */
    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        checkBox.setClickable(!loading);
        bankCardInfo.setEnabled(!loading);
        loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        payButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        EventBus.getInstance().channel("onBackPressed").postValue(loading);
        EventBus.getInstance().channel("canBack").postValue(!loading);
    }

    /**
     * Each tick ignores its arguments and forwards showError(0). A timeout sends showError(1)
     * instead.
     */
    @Override
    public void updateCountdown(long millisUntilFinished, long interval) {
        payPresenter.showError(0);
    }

    @Override
    public void onTimeout() {
        payPresenter.showError(1);
    }

    private void trackMadaClick(String eventName) {
        EventReporter.create()
                .reportSuccess("Payment", eventName, "Payment_bankcard");
    }

    private void trackPayment(String eventName, String smsCode) {
        EventReporter.create().reportWithDetail("Payment", eventName, "Payment_bankcard", "1", smsCode);
    }

    @Override
    public void showChannels(List<BankInfo> bankInfoList) {
        // The anonymous adapter suppresses hotline dialing while a payment is loading.
        madaRecycler.setAdapter(new BankHotlineAdapter(getActivity(), bankInfoList) {
            @Override
            public void dialHotline(BankInfo bankInfo) {
                if (!loading) {
                    super.dialHotline(bankInfo);
                }
            }
        });
    }

    @Override
    public void showPayMethods(ArrayList<Coupon> cashierMethodsList) {
        CouponListDialog dialog = CouponListDialog.newInstance(cashierMethodsList);
        dialog.setOnCouponSelectedListener((dialog1, which) -> onCouponSelected(dialog1, which));
        dialog.showDialog(getFragmentManager());
    }

    /**
     * Every selection goes to the presenter. An index of -1 also clears the price and resets the
     * discount name to a fixed string resource.
     */
    private void onCouponSelected(Coupon dialog, int which) {
        payPresenter.showPayResult(dialog);
        if (which == -1) {
            couponPrice.setText("");
            discountName.setText(R.string.jp_c_40_1);
        }
    }

    /**
     * The keyboard is hidden even when finishing is refused because a payment is loading.
     */
    @Override
    public void finishCashier() {
        KeyboardUtils.hideKeyboard(getView());
        if (!loading) {
            super.finishCashier();
        }
    }
}
