/*
 * Common base of the response types here, holding a result code and message as strings. Being
 * Serializable means subclass fields must be serializable too for Java serialization to work.
 */
package com.velsavik.pay.cashier.flow;

import java.io.Serializable;

public class BaseResponse implements Serializable {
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
