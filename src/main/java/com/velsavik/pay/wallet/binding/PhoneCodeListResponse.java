/*
 * Response of queryPhoneCodeList: the BaseResponse fields plus a list of Country entries.
 */
package com.velsavik.pay.wallet.binding;

import java.util.List;

public class PhoneCodeListResponse extends BaseResponse {

    private List<Country> phoneCodes;

    public List<Country> getPhoneCodes() {
        return phoneCodes;
    }

    public void setPhoneCodes(List<Country> phoneCodes) {
        this.phoneCodes = phoneCodes;
    }
}
