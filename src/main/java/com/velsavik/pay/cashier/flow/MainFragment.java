/*
 * Main cashier page. It fills the order amount, goods name and order number from CashierSession,
 * then places one child payment fragment in main_foot. The child is picked from the order's fixed
 * pay method or, if there is none, from the size and kind of the available pay method list. A
 * positive validSeconds starts a timer built with this fragment as its CountdownListener.
 * onTimeout shows a dialog that posts the payment result. finishCashier either asks the user to
 * confirm leaving or obeys the canBack flag that arrives through EventBus.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.sdk.PayResult;

import java.util.List;

public class MainFragment extends CashierFragment implements CountdownListener {

    private TextView minuteText;
    private View headView;
    private View bottomView;
    private TextView secondText;
    private Button payButton;
    private ProgressView timer;
    /**
     * The session objects are read when the fragment instance is created, not when its view is
     * built.
     */
    private CashierInfo payMethodData = CashierSession.getInstance().paymentInfo;
    private TextView amountText;
    private TextView goodsNameText;
    private TextView orderNoText;
    private OrderInfo orderData = CashierSession.getInstance().orderInfo;
    private View rootView;
    private final AlertDialogHelper confirmDialog = new AlertDialogHelper();
    /**
     * Updated from "canBack" events while a BANKCARD or MADA order is shown. It is only consulted
     * when the order fixes a pay method.
     */
    private boolean canBack = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_main, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before setupContent writes to them.
        bindViews();
        setupContent();
    }

    private void bindViews() {
        minuteText = rootView.findViewById(R.id.tv_minute);
        headView = rootView.findViewById(R.id.main_head);
        bottomView = rootView.findViewById(R.id.ll_bottom);
        secondText = rootView.findViewById(R.id.tv_second);
        payButton = rootView.findViewById(R.id.f_main_pay);

        amountText = rootView.findViewById(R.id.tv_order_amount);
        goodsNameText = rootView.findViewById(R.id.f_main_head_des);
        orderNoText = rootView.findViewById(R.id.f_main_head_no);
    }

    private void setupContent() {
        amountText.setText(new PaymentHelper().formatAmountOrZero(orderData.getOrderAmt()));
        goodsNameText.setText(orderData.getGoodsName());
        // The label comes from a string resource, followed by ":" and the order number.
        orderNoText.setText(getString(R.string.jp_d_02) + ":" + orderData.getOrderNo());
        setupPayMethod();
        int validSeconds = CashierSession.getInstance().orderInfo.getValidSeconds();
        // A timer is only created for a positive validity, and only once per fragment. It is the
        // same object that onDestroyView completes.
        if (validSeconds > 0) {
            if (timer == null) {
                // This fragment is passed in and implements CountdownListener.
                timer = new BaseSmsPresenter(this,getActivity());
            }
            timer.updateProgress(validSeconds, 1);
        }
    }

    /**
     * 根据订单指定的支付方式或可用的支付方式列表，加载对应的支付页面
     */
    private void setupPayMethod() {
        String payMethod = orderData.getPayMethod();
        Fragment fragment;
        // A fixed pay method hides the header and footer and loads that method's page directly.
        if (!TextUtils.isEmpty(payMethod)) {
            // 隐藏配置选项：header + footer
            bottomView.setVisibility(View.GONE);
            headView.setVisibility(View.GONE);
            if ("BANKCARD".equals(payMethod)) {
                fragment = BankCardFragment.newInstance();
                // The observer is tied to this fragment's lifecycle, so it stops with the
                // fragment.
                EventBus
                        .get()
                        .with("canBack", Boolean.class)
                        .observe(this, this::setCanBackFromBankCard);
            } else if ("MADA".equals(payMethod)) {
                // MADA reuses the bank card page.
                fragment = BankCardFragment.newInstance();
                EventBus
                        .get()
                        .with("canBack", Boolean.class)
                        .observe(this, this::setCanBackFromMada);
            } else if ("SADAD".equals(payMethod)) {
                fragment = new SadadFragment();
            } else if (payMethodData.isLocalPay()) {
                fragment = LocalPaymentFragment.newInstance(payMethod, "");
            } else {
                return;
            }
            addFragment(R.id.main_foot, fragment, null);
        } else {
            List<PayMethod> payMethodList = CashierSession.getInstance().paymentInfo.getPayMethodList();
            // A null list adds no fragment.
            if (payMethodList != null) {
                int size = payMethodList.size();
                // Two or more methods, or a single local-pay method, show the selectable list with
                // the header visible.
                if (size > 1 || (size == 1 && payMethodList.get(0).isLocalPay())) {
                    fragment = new PayListFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("data", payMethodData);
                    fragment.setArguments(args);
                    headView.setVisibility(View.VISIBLE);
                } else if (size == 1) {
                    String payMethod1 = payMethodList.get(0).getPayMethod();
                    if ("BALANCE".equals(payMethod1) || "QUICK".equals(payMethod1)) {
                        fragment = new PayListFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("data", payMethodData);
                        fragment.setArguments(args);
                        // A single BALANCE method with too little balance keeps the list but
                        // disables the pay button.
                        if ("BALANCE".equals(payMethod1) && !PaymentHelper.isBalanceSufficient()) {
                            payButton.setEnabled(false);
                        }
                    } else if ("BANKCARD".equals(payMethod1) || "MADA".equals(payMethod1)) {
                        fragment = BankCardFragment.newInstance();
                        bottomView.setVisibility(View.GONE);
                    } else {
                        // Any other single method adds nothing.
                        return;
                    }
                } else {
                    // An empty list passes null to addFragment.
                    fragment = null;
                }
                addFragment(R.id.main_foot, fragment, null);
            }
        }
    }

    private void setCanBackFromBankCard(Boolean aBoolean) {
        this.canBack = aBoolean;
    }

    private void setCanBackFromMada(Boolean aBoolean) {
        this.canBack = aBoolean;
    }

    @Override
    public void updateCountdown(long minute, long seconds) {
        // Pads to two digits: 5 becomes "05", while 12 stays "12".
        minuteText.setText(new StringBuilder().append(minute < 10 ? "0" : "").append(minute).toString());
        secondText.setText(new StringBuilder().append(seconds < 10 ? "0" : "").append(seconds).toString());
    }

    @Override
    public void onTimeout() {
        minuteText.setText("00");
        secondText.setText("00");
        confirmDialog.setButtonListener(this::onTimeUpClick);
        confirmDialog.showMessage(getContext(), getString(R.string.jp_d_05));
        confirmDialog.show();
    }

    private void onTimeUpClick(DialogInterface dialog, int which) {
        PayResultHandler resultHandler = new PayResultHandler();
        PayResult result = CashierSession.getInstance().getPayResult();
        // Posts the session's result if one exists, otherwise the fixed timeout result.
        resultHandler.postResult(result == null ? PayResultHandler.TIMEOUT_RESULT : result);
        trackEvent("payment_pay_timeup");
    }

    @Override
    public void finishCashier() {
        // Without a fixed pay method, leaving always needs confirmation. With one, the page closes
        // only while canBack is true and otherwise stays open.
        if (TextUtils.isEmpty(orderData.getPayMethod())) {
            confirmDialog.setButtonListener(this::onCancelClick);
            confirmDialog.showMessageRes(getContext(), new int[]{R.string.jpe_exit, R.string.ew_88, R.string.ew_138});
            confirmDialog.show();
            trackEvent("payment_back_click");
        } else if(canBack){
            getActivity().finish();
        }
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        // Only the negative button leaves the cashier; any other button keeps the page open.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            getActivity().finish();
            trackEvent("payment_cancel_yes_click");
        } else {
            trackEvent("payment_cancel_no_click");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is null when validSeconds was not positive.
        if (timer != null) {
            timer.onComplete();
        }
    }

    private void trackEvent(String tag) {
        // Every event from this page uses the same category and page name.
        EventReporter.create().reportSuccess("Payment", tag, "Payment_home");
    }
}
