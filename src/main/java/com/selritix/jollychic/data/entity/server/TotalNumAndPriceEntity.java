/*
 * Returns an int totalNum with two independent flags. Both isResponseSuccess and isResponseError
 * are overridden to return their own fields, so neither the result code nor the other flag affects
 * them. A response can therefore report both true or both false.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the bag count and total call.
 */
public class TotalNumAndPriceEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private boolean responseError;
    private boolean responseSuccess;
    private int totalNum;

    public boolean isResponseError() {
        return responseError;
    }

    public void setResponseError(boolean responseError) {
        this.responseError = responseError;
    }

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
