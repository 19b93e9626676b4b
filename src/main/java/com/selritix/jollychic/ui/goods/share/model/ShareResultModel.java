/*
 * Holds an SDK status code, with CODE_SUCCESS naming the value 1.
 */
package com.selritix.jollychic.ui.goods.share.model;

public class ShareResultModel {
    public static final int CODE_SUCCESS = 1;
    private int sdkStatus;

    public ShareResultModel(int sdkStatus) {
        this.sdkStatus = sdkStatus;
    }

    public int getSdkStatus() {
        return sdkStatus;
    }

    public void setSdkStatus(int sdkStatus) {
        this.sdkStatus = sdkStatus;
    }
}
