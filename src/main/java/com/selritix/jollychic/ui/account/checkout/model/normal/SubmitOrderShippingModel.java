/*
 * Plain holder of shipping-related ids and flags, one instance per entry of the order submission's
 * shipping list, set and read through getters and setters.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

public class SubmitOrderShippingModel {

    private int popId;
    private int shippingId;
    private int depotAreaId;
    private int isCdd;
    /**
     * Boxed Integer, unlike the other fields, so it is null until set. Assigning getCddStartTime()
     * to an int while it is null throws NullPointerException.
     */
    private Integer cddStartTime;


    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public int getDepotAreaId() {
        return depotAreaId;
    }

    public void setDepotAreaId(int depotAreaId) {
        this.depotAreaId = depotAreaId;
    }

    public int getIsCdd() {
        return isCdd;
    }

    public void setIsCdd(int isCdd) {
        this.isCdd = isCdd;
    }

    public Integer getCddStartTime() {
        return cddStartTime;
    }

    public void setCddStartTime(Integer cddStartTime) {
        this.cddStartTime = cddStartTime;
    }
}
