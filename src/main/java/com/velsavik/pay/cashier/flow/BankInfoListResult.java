/*
 * Response body holding the BankInfo list that BankcardPresenter.loadPhoneCodes reports under tag
 * 9; the list is null until set.
 */
package com.velsavik.pay.cashier.flow;

import java.util.List;

public class BankInfoListResult extends BaseResponse {
    private List<BankInfo> bankInfoList;

    public List<BankInfo> getBankInfoList() {
        return bankInfoList;
    }

    public void setBankInfoList(List<BankInfo> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }

}
