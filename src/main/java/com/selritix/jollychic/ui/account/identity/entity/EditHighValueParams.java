/*
 * Request body for saving a high-value order's identity: order id, name, ID number, expiry and
 * card picture, each set on its own with no checks.
 */
package com.selritix.jollychic.ui.account.identity.entity;

/**
 * The body of editHighValueInfo.do.
 */
public class EditHighValueParams {

    /**
     * An int here, while IdentityInfoViewParams carries the order id as a String, so the value
     * needs converting on the way.
     */
    private int orderId;
    private String name;
    private String idNumber;
    /**
     * A String here, while HighValueInfoBean keeps the expiry as a long. Copying one into the
     * other needs a conversion.
     */
    private String expirationTime;  // seconds
    private String idCardPic;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }
}
