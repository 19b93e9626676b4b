/*
 * Holds the account summary counts shown for a user: bonus items, items about to lapse, unpaid,
 * unshipped and delivered orders, and a coin balance. Each count is a plain int with a getter and
 * a setter.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

public class MyAccountInfoEntity extends ServerResponseEntity {

    /**
     * Every count defaults to 0 when the response omits it, so a missing value and a true zero
     * look the same to callers.
     */
    private int bonusCount;
    private int willLapsedCount;
    private int unpaidCount;
    /**
     * The lower-case c in unshippedcount carries into the accessor names getUnshippedcount and
     * setUnshippedcount, unlike the other counts.
     */
    private int unshippedcount;
    private int deliveredCount;
    private int chicCoins;



    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int count) {
        this.bonusCount = count;
    }

    public int getWillLapsedCount() {
        return willLapsedCount;
    }

    public void setWillLapsedCount(int willLapsedCount) {
        this.willLapsedCount = willLapsedCount;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getUnshippedcount() {
        return unshippedcount;
    }

    public void setUnshippedcount(int unshippedcount) {
        this.unshippedcount = unshippedcount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

}
