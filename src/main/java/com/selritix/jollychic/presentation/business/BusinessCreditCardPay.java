/*
 * Helpers for the credit-card payment screens: picking a card layout, finding the chosen payment
 * method in the server's payment info, building and showing an amount breakdown dialog, and
 * packing order results into an OrderPayEntity. The valid card-number length is process-wide
 * static state, set by initCardValidLength and read through getCardValidLength. The dialog text is
 * built by getPayAmountDialogMsg and passed to showPayAmountDialog, which only offers an OK button
 * that closes it.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.PaymentEntity;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;

import java.util.List;

/**
 * All members are static; the one mutable value is the card length shared by every caller.
 */
public class BusinessCreditCardPay {
    /**
     * 卡号最大长度
     */
    public static final int CARD_NUMBER_VALID_LENGTH = 16;
    //带空格
    public static final int CARD_NUMBER_VALID_SEPARATOR_LENGTH = 19;
    /**
     * Installment count "1" stands for paying the full amount at once.
     */
    public static final String DEFAULT_INSTALLMENT_NUMBER = "1";
    public static final String TRY_CURRENCY = "TRY";

    private static final int IS_BORDER = 1;
    /**
     * Stays 0 until initCardValidLength is called, so readers depend on that call coming first.
     */
    private static int cardNumberValidLength;

    public static void initCardValidLength(int validLength){
        cardNumberValidLength = validLength;
    }

    public static int getCardValidLength(){
        return cardNumberValidLength;
    }

    public static View initView(Context context, boolean isInstallMent) {
        View view ;
        if (isInstallMent) {
             view = LayoutInflater.from(context).inflate(R.layout.fragment_credit_card_instalment_layout, null);
        } else {
             view = LayoutInflater.from(context).inflate(R.layout.fragment_credit_card_normal,null);
        }
        return view;
    }

    public static PaymentEntity initPaymentEntity(String PAY_CODE, OrderPaymentInfoEntity infoEntity) {
        PaymentEntity mPaymentInfo = null;
        // The loop does not stop at a match, so when several entries share the code the last one
        // wins; null info or no match returns null, and PAY_CODE must not be null.
        for (int i = 0; infoEntity != null && i < ToolList.getSize(infoEntity.getPaymentList()); i++) {
            PaymentEntity payEntity = infoEntity.getPaymentList().get(i);
            if (PAY_CODE.equals(payEntity.getPayCode())) {
                mPaymentInfo = payEntity;
            }
        }
        return mPaymentInfo;
    }

    public static void showPayAmountDialog(CustomDialogVHelper customDialogManager, String dialogMsg) {
        customDialogManager.showDialog(R.string.payment_order_info,
                dialogMsg,
                R.string.ok,
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {

                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialogFragment, int which) {
                        dialogFragment.dismissForCustomDialog();
                    }
                });
    }

    public static String getPayAmountDialogMsg(PaymentEntity paymentInfo) {
        StringBuffer amountDialogStr = new StringBuffer();
        // No payment or no amount details gives an empty string, not null.
        if (paymentInfo == null || ToolList.isEmpty(paymentInfo.getAmountDetailList())) {
            return amountDialogStr.toString();
        }
        List<OrderAmountDetailEntity> amountList = paymentInfo.getAmountDetailList();
        for (OrderAmountDetailEntity amountDetailEntity : amountList) {
            String titleName = amountDetailEntity.getName();
            Double amount = amountDetailEntity.getAmount();
            int isBorder = amountDetailEntity.getIsBorder();
            // The sign is split off and the absolute value formatted, so -5.0 becomes "-" followed
            // by the formatted price for 5.0.
            String minus = ToolsMath.compareTo(amount, 0F) == -1 ? "-" : "";
            String priceStr;
            // Turkish lira installment plans show prices in TRY instead of the user's selected
            // currency.
            if (paymentInfo.isTRYInstallment()) {
                priceStr = minus + PriceManager.getInstance().getPriceUpWithSymbolByCurrency(Math.abs(amount), TRY_CURRENCY);
            } else {
                priceStr = minus + PriceManager.getInstance().getPriceUpWithSymbol(Math.abs(amount));
            }

            // Rows whose isBorder equals 1 are passed through the bold-span helpers before being
            // appended.
            amountDialogStr.append(isBorder == IS_BORDER ? getBorderTitle(titleName) + ":" : titleName + ":");
            //防止符号对应不齐
            String abPriceStr = "\u202D"
                    + (isBorder == IS_BORDER ? getBorderAmount(priceStr) : priceStr)
                    + "\u202C" + "\n";
            amountDialogStr.append(abPriceStr);

        }
        return amountDialogStr.toString();
    }

    public static OrderPayEntity getOrderPayEntity(long orderId, int status, OrderPaymentInfoEntity paymentInfoEntity) {
        OrderPayEntity orderPayEntity = new OrderPayEntity();
        // Without payment info the method returns null, and the new entity is dropped.
        if (paymentInfoEntity != null) {
            // The long order id is narrowed to int.
            orderPayEntity.setOrderId((int) orderId);
            // Missing order info gives an empty order number and a null user info.
            orderPayEntity.setOrderSn(paymentInfoEntity.getOrderInfo() != null ? paymentInfoEntity.getOrderInfo().getOrderSn() : "");
            orderPayEntity.setPayStatus(status);
            orderPayEntity.setOrderAmount(paymentInfoEntity.getOrderAmount());
            orderPayEntity.setOrderUserInfoEntity(paymentInfoEntity.getOrderInfo()!=null?paymentInfoEntity.getOrderInfo().getOrderUserInfo():null);
            return orderPayEntity;
        }
        return null;
    }

    /**
     * Marks the whole title bold; textName must not be null.
     */
    private static SpannableString getBorderTitle(String textName) {
        SpannableString spannableString = new SpannableString(textName);
        StyleSpan boldStartBoldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStartBoldSpan, 0, textName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    private static SpannableString getBorderAmount(String price) {
        SpannableString spannableString = new SpannableString(price);
        StyleSpan boldAmountBoldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldAmountBoldSpan, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
