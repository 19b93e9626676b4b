/*
 * Collects a SADAD account id, validates it as the user types and submits it through a
 * BankTransferPresenter. The presenter calls back through PayTextView: setPrimaryText fills and
 * locks the account field, and setSecondaryText replaces the form with a web view posting to the
 * localPayment endpoint. That web view's result or error then goes to a result page or to
 * PayResultHandler, according to the session's isShowResultType flag. The order amount is shown
 * formatted in the order currency.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.DSCwv;

public class SadadFragment extends BaseFragment implements View.OnClickListener, PayTextView {
    private TextView amountText, clickText;
    private EditText accountInput;
    private Button payButton;
    private InputValidator presenter;
    private LinearLayout inputLayout;
    private DSCwv webView;
    /**
     * Updated on every text change; the pay button reads it instead of validating again.
     */
    private boolean accountValid;
    private AlertDialogHelper dialog = new AlertDialogHelper();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_sadad, container, false);
        bindViews(v);
        // setupView creates the presenter that the text watcher in setListeners calls, so these
        // calls must keep this order.
        setupView();
        setListeners();
        return v;
    }

    private void bindViews(View v) {
        amountText = v.findViewById(R.id.tv_order_amount);
        accountInput = v.findViewById(R.id.et_sadad);
        clickText = v.findViewById(R.id.tv_click);
        payButton = v.findViewById(R.id.btn_pay);
        inputLayout = v.findViewById(R.id.ll_sadad);
        webView = v.findViewById(R.id.cwv);
    }

    private void setupView() {
        presenter = new BankTransferPresenter(getActivity(), this);
        String amount = CashierSession.getInstance().orderInfo.getOrderAmt();
        String currency = CashierSession.getInstance().orderInfo.getOrderCurType();
        String formattedAmount = new CurrencyFormatter().formatCurrency(amount, currency);
        amountText.setText(formattedAmount);
        presenter.clear();
        webView.setReturnUrl("http://checkout.example");
    }

    private void setListeners() {
        payButton.setOnClickListener(this);
        clickText.setOnClickListener(this);
        webView.setCallBack(new DSCwv.Callback2() {
            @Override
            public void onError(Exception e) {
                handleResult("");
            }

            @Override
            public void onResult(String method) {
                handleResult(method);
            }
        });
        accountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the presenter's check on the whole current text.
                accountValid = presenter.isValid(s.toString());
            }
        });
    }

    /**
     * Fills the field with the given account, locks it and shows the link that unlocks it.
     */
    @Override
    public void setPrimaryText(String account) {
        accountInput.setText(account);
        accountInput.setEnabled(false);
        clickText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSecondaryText(String postData) {
        // The input block is hidden and nothing in this class shows it again.
        inputLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The body is encoded with the platform default charset, since getBytes() takes no charset
        // here.
        webView.postUrl(new ApiConfig().getBaseUrl() + "api/client/trade/localPayment",
                postData.getBytes());
    }

    @Override
    public void onClick(View v) {
        if (isBackIntercepted()) {
            return;
        }
        if (v == payButton) {
            // Invalid input shows a dialog instead of submitting. Valid input is passed to
            // presenter.setText and the click is tracked.
            if (accountValid) {
                presenter.setText(accountInput.getText().toString());
                trackSadadClick("sadad_account_click");
            } else {
                dialog.showMessage(getContext(), getString(R.string.jp_sadad_account_id2));
                dialog.show();
            }
        } else if (v == clickText) {
            // Unlocks the field and opens the keyboard. INVISIBLE hides the link but keeps its
            // space in the layout.
            accountInput.setEnabled(true);
            KeyboardUtils.showKeyboard(accountInput, getActivity());
            clickText.setVisibility(View.INVISIBLE);
        }
    }


    private void trackSadadClick(String eventName) {
        EventReporter.create()
                .reportSuccess("SADAD", eventName, "SADAD");
    }

    private void handleResult(String method) {
        // With isShowResultType set, the method string picks result page 1 or 2. Otherwise it is
        // posted as a status code through PayResultHandler.
        if (CashierSession.getInstance().paymentInfo.isShowResultType()) {
            if ("".equals(method)) {
                openResultPage(1);
            } else if ("".equals(method)) {
                openResultPage(2);
            }
        } else {
            new PayResultHandler().postStatusCode(method);
        }
    }

    private void openResultPage(int resultId) {
        Fragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        args.putInt("data", resultId);
        fragment.setArguments(args);
        showFragment(R.id.contents, fragment);
    }

}
