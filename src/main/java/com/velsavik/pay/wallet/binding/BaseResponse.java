/*
 * Serializable base for server responses, holding a result code and message plus lockTimes and
 * retryNum counters that subclasses inherit. All access goes through plain getters and setters
 * with no validation.
 */
package com.velsavik.pay.wallet.binding;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * Both counters default to 0 when the response never sets them.
     */
    private int lockTimes;

    private int retryNum;

    public int getLockTimes() {
        return lockTimes;
    }

    public void setLockTimes(int lockTimes) {
        this.lockTimes = lockTimes;
    }

    public int getRetryNum() {
        return retryNum;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
