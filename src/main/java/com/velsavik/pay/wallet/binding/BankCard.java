/*
 * Serializable bank card record whose public string fields are filled in directly. Equality
 * depends on bankCardId alone, and the other card's bankCardId must be non-null when compared.
 */
package com.velsavik.pay.wallet.binding;

import java.io.Serializable;

public class BankCard implements Serializable {

    public String bankName;
    public String cardType;
    public String alias;
    public String bankBranch;
    public String phoneNo;
    public String bankCode;
    public String defaultCardFlag;
    public String realNameMask;
    public String bankcardNo;
    public String branchNo;
    public String companyOrPersonal;
    public String payerId;
    public String bankCardId;

    public BankCard() {

    }

    /**
     * Sets only bankCardId, the one field equals compares, and leaves every other field null.
     */
    public BankCard(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return ((BankCard) obj).bankCardId.equals(bankCardId);
    }
}
