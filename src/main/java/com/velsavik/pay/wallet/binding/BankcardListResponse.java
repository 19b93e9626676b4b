/*
 * Response that carries a list of bank cards along with the code, message and counters inherited
 * from BaseResponse.
 */
package com.velsavik.pay.wallet.binding;

import java.util.ArrayList;

public class BankcardListResponse extends BaseResponse {

    private ArrayList<BankCard> bankcardList;

    public ArrayList<BankCard> getBankcardList() {
        return bankcardList;
    }

    public void setBankcardList(ArrayList<BankCard> bankcardList) {
        this.bankcardList = bankcardList;
    }
}
