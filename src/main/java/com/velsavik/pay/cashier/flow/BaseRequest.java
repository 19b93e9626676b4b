/*
 * Serializable base for request beans. It holds an iv whose getter is excluded from fastjson
 * serialisation, so the iv is not written into the JSON body.
 */
package com.velsavik.pay.cashier.flow;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    private byte[] iv;

    @JSONField(serialize = false)
    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }
}
