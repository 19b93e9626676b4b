/*
 * Reply holding the PhoneCode list that AccountPresenter.loadPayStatus reports under tag 4; its
 * setter returns this for chaining.
 */
package com.velsavik.pay.cashier.flow;

import java.util.List;

public class PhoneCodeListResult extends BaseResponse {
    private List<PhoneCode> phoneCodes;

    public List<PhoneCode> getPhoneCodes() {
        return phoneCodes;
    }

    public PhoneCodeListResult setPhoneCodes(List<PhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
        return this;
    }
}
