/*
 * Converts payment-method beans from the data layer into PaymentModel objects, either one bean or
 * a whole list. The single-bean transform copies fields across and hands nested data to
 * CodConfigMapper, OrderAmountDetailMapper and SupportCurrencyMapper. It then assigns a payment
 * flag from an ordered series of checks. A bean that fails every check yields null, and the list
 * transform drops it, so the list result can be shorter than its input. The local currency given
 * to the constructor goes onto every model this instance builds.
 */
package com.selritix.jollychic.ui.pay.method.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.PaymentBean;
import com.selritix.jollychic.ui.pay.cashier.method.PayMethodIconMap;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigMapper;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentMapper {

    /**
     * Set once by the constructor and copied into each model as its local currency; the model's
     * real currency comes from the bean instead.
     */
    private String mLocalCurrency;

    public PaymentMapper(String localCurrency) {
        mLocalCurrency = localCurrency;
    }

    /**
     * Never returns null: input that CollectionUtil.isEmpty rejects gets ToolListExt's empty list,
     * and otherwise the result is a new list with one model per classifiable bean, in input order.
     */
    @NonNull
    public List<PaymentModel> transform(List<PaymentBean> paymentBeanList) {
        if (CollectionUtil.isEmpty(paymentBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // The capacity assumes every bean maps, but unclassifiable beans are skipped. For example,
        // three beans where one has an unknown name and a zero credit card type give a list of
        // two.
        ArrayList<PaymentModel> paymentModelList = new ArrayList<>(paymentBeanList.size());
        PaymentModel itemModel;

        for (PaymentBean itemData : paymentBeanList) {
            itemModel = transform(itemData);
            if (itemModel != null) {
                paymentModelList.add(itemModel);
            }
        }

        return paymentModelList;
    }

    /**
     * Returns null for pay methods that cannot be classified into a payment flag.
     */
    @Nullable
    public PaymentModel transform(@NonNull PaymentBean paymentBean) {
        // Plain fields are copied before classification, and the flag checks below look only at
        // the name and the credit card type.
        PaymentModel paymentModel = new PaymentModel();

        paymentModel.setAdditionFee(paymentBean.getAdditionFee());
        paymentModel.setRealCurrency(paymentBean.getCurrency());
        paymentModel.setLocalCurrency(mLocalCurrency);
        paymentModel.setEnabled(paymentBean.getEnabled());
        paymentModel.setFreeAdditionFee(paymentBean.getFreeAdditionFee());
        paymentModel.setUseBalance(paymentBean.getUseBalance());
        paymentModel.setRedirectPayUrl(paymentBean.getRedirectPayUrl());
        paymentModel.setPaymentAmount(paymentBean.getPaymentAmount());
        paymentModel.setPayImg(paymentBean.getPayImg());
        paymentModel.setPayId(paymentBean.getPayId());
        paymentModel.setPayCode(paymentBean.getPayCode());
        paymentModel.setPayName(paymentBean.getPayName());
        paymentModel.setDiscountRate(paymentBean.getDiscountRate());
        paymentModel.setDiscountAmount(paymentBean.getDiscountAmount());
        paymentModel.setCardNumber(paymentBean.getCardNumber());
        paymentModel.setAuthCardId(paymentBean.getAuthCardId());
        paymentModel.setCreditCardType(paymentBean.getCreditCardType());
        paymentModel.setFreeAdditionFeeText(paymentBean.getFreeAdditionFeeText());
        // Left null on the model when the bean has no COD config, so readers of getCodConfig must
        // allow for null.
        if (paymentBean.getCodConfig() != null) {
            paymentModel.setCodConfig(new CodConfigMapper().transform(paymentBean.getCodConfig()));
        }
        paymentModel.setValidateType(paymentBean.getValidateType());
        paymentModel.setAmountDetailList(new OrderAmountDetailMapper().transform(paymentBean.getAmountDetailList()));
        // Built for every bean, even when both ids are absent, so a mapped model always holds a
        // MaSaParamsModel.
        MaSaParamsModel maSaParamsModel = new MaSaParamsModel(paymentBean.getMasaFingerprintId(), paymentBean.getMasaOrgId());
        paymentModel.setMaSaParamsModel(maSaParamsModel);
        paymentModel.setDefaultPay(paymentBean.getDefaultPay());
        paymentModel.setDiscountAmountWithCurrency(paymentBean.getDiscountAmountWithCurrency());
        if (paymentBean.getSupportCurrencies() != null) {
            paymentModel.setSupportCurrencies(new SupportCurrencyMapper().transform(paymentBean.getSupportCurrencies()));
        }

        paymentModel.setPayNote(paymentBean.getPayNote());
        paymentModel.setRedirectH5(paymentBean.getRedirectH5());
        paymentModel.setBrivaNorCode(paymentBean.getBrivaNorCode());
        paymentModel.setCouponId(paymentBean.getCouponId());
        paymentModel.setRealPaymentAmount(paymentBean.getRealPaymentAmount());
        paymentModel.setRealAdditionFee(paymentBean.getRealAdditionFee());
        paymentModel.setRealFreeAdditionFee(paymentBean.getRealFreeAdditionFee());

        // The first matching branch wins, so order matters. A bean with a non-zero credit card
        // type gets 5 even if its name is "COD". The name tests ignore case, so "cod" and "COD"
        // both give 2.
        byte paymentFlag;
        if (paymentBean.getCreditCardType() != 0) {
            paymentFlag = 5;
        } else if ("Credit/Debit Card".equalsIgnoreCase(paymentBean.getPayName())) {
            paymentFlag = 3;
        } else if ("COD".equalsIgnoreCase(paymentBean.getPayName())) {
            paymentFlag = 2;
        } else if ("Use Balance".equalsIgnoreCase(paymentBean.getPayName())) {
            paymentFlag = 1;
        } else if (PayMethodIconMap.hasIcon(paymentBean.getPayName())) {
            paymentFlag = 4;
        } else if (isJpPay(paymentBean.getPayName())) {
            paymentFlag = 6;
        } else {
            // No rule matched: the partly filled model is discarded and the caller gets null.
            return null;
        }

        paymentModel.setPaymentFlag(paymentFlag);

        return paymentModel;
    }

    /**
     * Case-insensitive match against three fixed names; a null name matches none of them, because
     * equalsIgnoreCase returns false for null.
     */
    private boolean isJpPay(String name) {
        return "Mada".equalsIgnoreCase(name) ||
                "Knet".equalsIgnoreCase(name) ||
                "Benefit".equalsIgnoreCase(name);
    }

}
