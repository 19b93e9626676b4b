/*
 * Bundles two page codes, a flag, an Android Bundle and a display type into one object, with all
 * values supplied by its single constructor. There is no no-argument constructor, so every
 * instance starts fully populated. The setters can replace any value afterwards, and nothing
 * relates the values or validates them.
 */
package com.selritix.jollychic.data.entity.serial;

import android.os.Bundle;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class HomeContainerResultEntity extends BaseEntity {

    private short requestPageCode;
    private short  responsePageCode;
    private short flag;
    private Bundle bundle;

    private byte showType;

    /**
     * The codes are short and showType is a byte, so an int argument needs a cast that keeps only
     * the low bits: (byte) 200 becomes -56 and (short) 40000 becomes -25536.
     */
    public HomeContainerResultEntity(short requestPageCode, short responsePageCode,
                                     short flag, Bundle bundle, byte showType) {
        this.requestPageCode = requestPageCode;
        this.responsePageCode = responsePageCode;
        this.flag = flag;
        // The Bundle is kept by reference, so later changes the caller makes to it are visible
        // through getBundle.
        this.bundle = bundle;
        this.showType = showType;
    }

    public short getRequestPageCode() {
        return requestPageCode;
    }

    public void setRequestPageCode(short requestPageCode) {
        this.requestPageCode = requestPageCode;
    }

    public short getResponsePageCode() {
        return responsePageCode;
    }

    public void setResponsePageCode(short responsePageCode) {
        this.responsePageCode = responsePageCode;
    }

    public short getFlag() {
        return flag;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public byte getShowType() {
        return showType;
    }

    public void setShowType(byte showType) {
        this.showType = showType;
    }
}
