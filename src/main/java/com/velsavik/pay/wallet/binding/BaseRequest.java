/*
 * Common request base with an extension string and an iv byte array. The @JSONField(serialize =
 * false) on getIv keeps iv out of the JSON that fastjson produces, while extension is serialized
 * as usual.
 */
package com.velsavik.pay.wallet.binding;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseRequest implements Serializable {
    private String extension;// 扩展参数，json格式的字符串
    private byte[] iv;

    @JSONField(serialize = false)
    public byte[] getIv() {
        return iv;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
