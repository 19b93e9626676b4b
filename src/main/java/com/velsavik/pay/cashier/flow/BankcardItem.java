/*
 * Serializable description of one saved bank card: its id, payer, bank code and name, card number,
 * icon and two default markers. Identity for equals is the bankcardId alone, which lets an item
 * built from just an id find the full item in a list. getBankName changes one exact value on read
 * while the stored field stays as set.
 */
package com.velsavik.pay.cashier.flow;

import java.io.Serializable;

public class BankcardItem implements Serializable {

    private String bankcardId;
    private String iconUrl;
    private String payerId;
    private String bankCode;
    private String bankName;
    private String bankcardNo;
    /**
     * defaultCardFlag and isDefault are stored separately and nothing in this class keeps them in
     * step.
     */
    private String defaultCardFlag;
    private boolean isDefault;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public BankcardItem() {
    }

    /**
     * An item holding only the id is enough for equals, so list.indexOf(new BankcardItem(id))
     * finds the full item with that id.
     */
    public BankcardItem(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        // Only the exact value "MASTERCARD" is lowercased, returning "mastercard"; "Mastercard" or
        // null come back unchanged.
        if ("MASTERCARD".equals(bankName)) {
            return bankName.toLowerCase();
        } else {
            return bankName;
        }
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getDefaultCardFlag() {
        return defaultCardFlag;
    }

    public void setDefaultCardFlag(String defaultCardFlag) {
        this.defaultCardFlag = defaultCardFlag;
    }

    /**
     * Compares bankcardId only; two items whose bankcardId is null are equal only when they are
     * the same object.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // getClass rather than instanceof means an instance of a subclass never equals a plain
        // BankcardItem.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        if (this.bankcardId != null) {
            return bankcardId.equals(((BankcardItem) obj).getBankcardId());
        }

        return false;
    }
}
