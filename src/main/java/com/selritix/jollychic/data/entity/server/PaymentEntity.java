/*
 * Describes one payment method: its id, code, image, amounts, currency, a CodConfigEntity, an
 * enabled value and an amount breakdown list. Each field has a plain getter and setter. The one
 * extra method, isTRYInstallment, turns its stored int into a boolean. Int and double fields read
 * 0 and object fields read null when never set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderAmountDetailEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.List;

/**
 * 类描述：支付方式信息
 */
@SuppressWarnings("unused")
public class PaymentEntity extends BaseEntity {

    private int payId;

    private String payCode;

    private String payImg;

    private int useBalance;

    /**
     * Raw int, returned as-is by getIsTRYInstallment. The isTRYInstallment() method treats only 1
     * as true.
     */
    private int isTRYInstallment;

    /**
     * Stored as a double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2
     * sums to 0.30000000000000004.
     */
    private double paymentAmount;

    private String currency;

    private CodConfigEntity codConfig;

    /**
     * Raw int with no converting helper, unlike the installment value.
     */
    private int enabled;

    private List<OrderAmountDetailEntity> amountDetailList;

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public int getIsTRYInstallment() {
        return isTRYInstallment;
    }

    public void setIsTRYInstallment(int isTRYInstallment) {
        this.isTRYInstallment = isTRYInstallment;
    }

    public List<OrderAmountDetailEntity> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailEntity> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CodConfigEntity getCodConfig() {
        return codConfig;
    }

    public void setCodConfig(CodConfigEntity codConfig) {
        this.codConfig = codConfig;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /**
     * True only for the exact value 1. So 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isTRYInstallment() {
        return isTRYInstallment == 1;
    }
}
