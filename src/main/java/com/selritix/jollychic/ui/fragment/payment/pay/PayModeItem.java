/*
 * Builds the payment options for an order and routes a tap on one of them to the matching payment
 * fragment. showPayModes either inflates a single balance section, when the order is paid entirely
 * by balance, or one row per server payment entry. Each row is tagged with its pay code and wired
 * to the host's click listener. The host passes the tapped view back to gotoPay, which reads the
 * tag to open the PayPal, cash-on-delivery or credit-card fragment and logs the choice. Row icons
 * come from a local map of three known pay codes.
 */
package com.selritix.jollychic.ui.fragment.payment.pay;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.presentation.model.parce.PayModeModel;
import com.selritix.jollychic.ui.adapter.AdapterPaymentBalanceRecycler;
import com.selritix.jollychic.ui.fragment.FragmentPayCodConfirm;
import com.selritix.jollychic.ui.fragment.FragmentPayCreditCard;
import com.selritix.jollychic.ui.fragment.FragmentPayPal;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class PayModeItem {

    /**
     * These labels are sent with the selection event and differ from the pay codes stored in the
     * row tags.
     */
    private final String PAY_METHOD_PAYPAL = "Paypal";
    private final String PAY_METHOD_COD = "COD";
    private final String PAY_METHOD_CREDIT_CARD = "visa&mastercard";

    private View viewContainer;

    private LinearLayout llPayNativePayModes;
    private CardView cvPaymentTrustworthy;

    private Callback mCallback;

    public interface Callback{
        OrderPaymentInfoEntity getOrderPayInfo();

        int getOrderId();

        short getPayPrePageCode();

        View.OnClickListener getClickListener();

        Context getContext();

        void gotoNextFragment(BaseFragment nextFragment);

        void doBiThings(String biPageId, String payMethod);
    }

    public PayModeItem(View viewContainer, Callback callback) {
        this.viewContainer = viewContainer;
        mCallback = callback;
    }

    public void initView() {
        llPayNativePayModes = (LinearLayout) viewContainer.findViewById(R.id.ll_pay_native_pay_modes);
        cvPaymentTrustworthy = (CardView) viewContainer.findViewById(R.id.cv_payment_trustworthy);
    }

    public void showPayModes(OrderPaymentInfoEntity entity) {
        if(entity == null){
            return;
        }

        // Balance takes precedence over the list; the trust card appears only with the regular
        // list, and nothing is added when the list is empty.
        if (entity.isPayAllByBalance()) {
           showBalancePayMode(entity);

        } else if (ToolList.getSize(entity.getPaymentList()) > 0) {
            showOtherPayModes(entity);
            ToolView.showOrHideView(View.VISIBLE, cvPaymentTrustworthy);
        }
    }

    /**
     * Views without a string tag are ignored, and any string tag other than paypal or cod,
     * compared ignoring case, opens the credit-card fragment.
     */
    public void gotoPay(View clickView) {
        if(clickView.getTag() instanceof String) {
            String payCode = (String) clickView.getTag();

            if ("paypal".equalsIgnoreCase(payCode)) {
                mCallback.gotoNextFragment(FragmentPayPal.getInstance(
                    mCallback.getOrderId(), mCallback.getOrderPayInfo(), mCallback.getPayPrePageCode()));
                mCallback.doBiThings("payment_paymentmethod_select", PAY_METHOD_PAYPAL);

            } else if ("cod".equalsIgnoreCase(payCode)) {
                // This factory takes the payment info before the order id, unlike the PayPal and
                // credit-card ones.
                mCallback.gotoNextFragment(FragmentPayCodConfirm.getInstance(mCallback.getOrderPayInfo(),
                    mCallback.getOrderId(), mCallback.getPayPrePageCode()));
                mCallback.doBiThings("payment_paymentmethod_select", PAY_METHOD_COD);

            } else {
                mCallback.gotoNextFragment(FragmentPayCreditCard.getInstance(
                    mCallback.getOrderId(), mCallback.getOrderPayInfo(), mCallback.getPayPrePageCode()));
                mCallback.doBiThings("payment_paymentmethod_select", PAY_METHOD_CREDIT_CARD);
            }
        }
    }

    private void showBalancePayMode(OrderPaymentInfoEntity entity) {
        // The layout is inflated attached to the container, so the following findViewById calls on
        // the container reach the balance views.
        LayoutInflater.from(mCallback.getContext())
                .inflate(R.layout.layout_payment_native_balance, llPayNativePayModes);

        RecyclerView rvBalanceFee =
                (RecyclerView) llPayNativePayModes.findViewById(R.id.rv_payment_balance_fee);

        rvBalanceFee.setLayoutManager(new FullyLinearLayoutManager(mCallback.getContext()));
        // The fee lines come from the payment entry whose code is balance, or null if no such
        // entry exists.
        rvBalanceFee.setAdapter(
                new AdapterPaymentBalanceRecycler(mCallback.getContext(), getBalanceFeeItems(entity)));

        //use balance to pay to order
        llPayNativePayModes.findViewById(R.id.tv_payment_pay_order_use_balance)
                .setOnClickListener(mCallback.getClickListener());
    }

    /**
     * 显示除余额支付方式之外的支付方式
     */
    private void showOtherPayModes(OrderPaymentInfoEntity entity){
        Map<String, PayModeModel> knownPayModeMap = createKnownPayModeMap();

        // Each row is inflated unattached and appended, so rows follow the server list order.
        for (int i = 0; i < entity.getPaymentList().size(); i++) {
            View payModeViewContainer = LayoutInflater.from(mCallback.getContext())
                .inflate(R.layout.layout_payment_native_mode, llPayNativePayModes, false);
            ImageView ivPayModeFlag1 = (ImageView) payModeViewContainer.findViewById(R.id.iv_payment_mode_flag1);

            PaymentEntity payMode = entity.getPaymentList().get(i);
            // The lookup key is lower-cased, so "PayPal" matches "paypal"; codes outside the three
            // known ones give null, and since no branch below matches them, such rows keep the
            // layout's default icon.
            PayModeModel knownPayMode = knownPayModeMap.get(payMode.getPayCode().toLowerCase());

            payModeViewContainer.setTag(payMode.getPayCode());
            payModeViewContainer.setOnClickListener(mCallback.getClickListener());

            // Credit can show two icons; the second image view is made visible only when a second
            // resource exists, and the map supplies visa first, then mastercard.
            if("credit".equalsIgnoreCase(payMode.getPayCode())){
                //信用卡可用两个图标来表示
                ivPayModeFlag1.setImageResource(knownPayMode.getPayImageResIds().get(0));
                if(knownPayMode.getPayImageResIds().size() > 1){
                    ImageView ivPayModeFlag2 = (ImageView) payModeViewContainer.findViewById(R.id.iv_payment_mode_flag2);
                    ivPayModeFlag2.setVisibility(View.VISIBLE);
                    ivPayModeFlag2.setImageResource(knownPayMode.getPayImageResIds().get(1));
                }

            }else if("paypal".equalsIgnoreCase(payMode.getPayCode()) ||
                     "cod".equalsIgnoreCase(payMode.getPayCode())){
                ivPayModeFlag1.setImageResource(knownPayMode.getPayImageResIds().get(0));
            }

            llPayNativePayModes.addView(payModeViewContainer);
        }
    }

    private Map<String, PayModeModel> createKnownPayModeMap() {
        // Capacity 3 matches the three known pay codes.
        Map<String, PayModeModel> payModeModelMap = new HashMap<>(3);

        payModeModelMap.put("credit", createPayMode("credit",
                R.drawable.payment_visa, R.drawable.payment_mastercard));
        payModeModelMap.put("paypal", createPayMode("paypal",
                R.drawable.payment_paypal));
        payModeModelMap.put("cod", createPayMode("cod",
                R.drawable.iv_pay_mode_cod));
        return payModeModelMap;
    }

    @NonNull
    private PayModeModel createPayMode(String payCode, int... imageResIdArr) {
        PayModeModel payMode = new PayModeModel(payCode);
        ArrayList<Integer> imageResIdsList = new ArrayList<>(imageResIdArr.length);

        for(int resId: imageResIdArr){
            imageResIdsList.add(resId);
        }
        payMode.setPayImageResIds(imageResIdsList);

        return payMode;
    }


    @Nullable
    private List<OrderAmountDetailEntity> getBalanceFeeItems(OrderPaymentInfoEntity entity) {
        // Scans the payment list for the balance entry by case-insensitive code, returning null
        // when none matches or the count is zero.
        int paymentModeCount = ToolList.getSize(entity.getPaymentList());
        for (int i = 0; i < paymentModeCount; i++) {
            PaymentEntity payMode = entity.getPaymentList().get(i);
            if ("balance".equalsIgnoreCase(payMode.getPayCode())) {
                return payMode.getAmountDetailList();
            }
        }

        return null;
    }
}
