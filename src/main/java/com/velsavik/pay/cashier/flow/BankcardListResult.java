/*
 * Response body holding the saved bank cards as an ArrayList of BankcardItem, reported by
 * PayCodePresenter.loadPayCodeSettings under tag 4084.
 */
package com.velsavik.pay.cashier.flow;

import java.util.ArrayList;

public class BankcardListResult extends BaseResponse {
    private ArrayList<BankcardItem> bankcardList;

    public ArrayList<BankcardItem> getBankcardList() {
        return bankcardList;
    }

    public void setBankcardList(ArrayList<BankcardItem> bankcardList) {
        this.bankcardList = bankcardList;
    }

}
