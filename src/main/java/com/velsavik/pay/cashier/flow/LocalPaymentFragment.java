/*
 * Runs a local payment method inside an embedded web view. The method and optional activity id
 * from the arguments are built into a POST body for the localPayment endpoint. The web view's
 * callback reports the outcome, which goes either to a result page or to PayResultHandler,
 * depending on the session's isShowResultType flag. Finishing the cashier first asks for
 * confirmation and tracks the answer.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.DSCwv;

public class LocalPaymentFragment extends CashierFragment {
    private DSCwv webView;
    private String activityId, method, result;
    private final AlertDialogHelper dialog = new AlertDialogHelper();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_web, container, false);
        webView = view.findViewById(R.id.cwv);
        setupWebView();
        return view;
    }

    /**
     * Arguments must be set this way, because setupWebView reads them without a null check.
     */
    public static LocalPaymentFragment newInstance(@NonNull String method, @Nullable String activityId) {
        LocalPaymentFragment fragment = new LocalPaymentFragment();
        Bundle args = new Bundle();
        args.putString("method", method);
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupWebView() {
        // An error is routed as an empty result, on the same path as onResult.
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
        webView.setReturnUrl("http://checkout.example");
        Bundle args = getArguments();
        activityId = args.getString("activityId");
        method = args.getString("method");
        loadUrl(PaymentQueryBuilder.buildPaymentQuery(method, activityId));
    }

    private void loadUrl(String postData) {
        webView.setVisibility(View.VISIBLE);
        // The body is encoded with the platform default charset, since getBytes() takes no charset
        // here.
        webView.postUrl(new ApiConfig().getBaseUrl() + "api/client/trade/localPayment",
                postData.getBytes());

    }

    /**
     * Instead of leaving, shows an exit dialog and tracks the back click.
     */
    @Override
    public void finishCashier() {
        dialog.setButtonListener((dialog1, which) -> onCancelConfirmed(dialog1, which));
        dialog.showMessageRes(getContext(), new int[]{R.string.jpe_exit, R.string.ew_88, R.string.ew_138});
        dialog.show();
        trackEvent("payment_back_click");
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // Only the negative button finishes the activity; any other button just tracks a no.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            getActivity().finish();
            trackEvent("payment_cancel_yes_click");
        } else {
            trackEvent("payment_cancel_no_click");
        }
    }

    private void trackEvent(String eventName) {
        EventReporter.create()
                .reportSuccess("Payment", eventName, "Payment_home");
    }

    private void handleResult(String method) {
        result = method;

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
