package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Special Goods details
 */

public class GoodsDetailForSpecialEntity extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps stored serialized instances readable across field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Countdown
     */
    private int countDown;

    /**
     * The maximum number of sales
     */
    private int maxSaleNum;

    /**
     * Has been sold quantity
     */
    private int realSaleNum;

    /**
     * Spelling sale minimum discount price
     */
    private double specialOffPriceMin;

    /**
     * Spelling sale maximum discount price
     */
    private double specialOffPriceMax;

    /**
     * Show the discount in the upper right corner of the picture, the value of the string
     */
    private String discountShow;

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    /**
     * Nothing here ties realSaleNum to maxSaleNum. Each is stored as received.
     */
    public int getRealSaleNum() {
        return realSaleNum;
    }

    public void setRealSaleNum(int realSaleNum) {
        this.realSaleNum = realSaleNum;
    }

    /**
     * The min and max prices are stored independently. No ordering between them is enforced.
     */
    public double getSpecialOffPriceMin() {
        return specialOffPriceMin;
    }

    public void setSpecialOffPriceMin(double specialOffPriceMin) {
        this.specialOffPriceMin = specialOffPriceMin;
    }

    public double getSpecialOffPriceMax() {
        return specialOffPriceMax;
    }

    public void setSpecialOffPriceMax(double specialOffPriceMax) {
        this.specialOffPriceMax = specialOffPriceMax;
    }

    /**
     * This is a display string, not a number, and it is shown as given.
     */
    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }
}
