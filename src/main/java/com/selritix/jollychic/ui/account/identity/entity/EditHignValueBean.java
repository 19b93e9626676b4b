package com.selritix.jollychic.ui.account.identity.entity;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The answer of editHighValueInfo.do.
 */
public class EditHignValueBean extends BaseRemoteBean {

    private int highValueErrorType;  // 0 saved; 1 name, 2 ID number, 3 expiry date refused

    public int getHighValueErrorType() {
        return highValueErrorType;
    }

    public void setHighValueErrorType(int highValueErrorType) {
        this.highValueErrorType = highValueErrorType;
    }
}
