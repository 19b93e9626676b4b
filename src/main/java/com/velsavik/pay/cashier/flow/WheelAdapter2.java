package com.velsavik.pay.cashier.flow;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter2 {

    /**
     * Gets the items count.
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets the maximum item text length.
     *
     * @return the maximum length of item text or -1 if no restriction
     */
    int getMaximumLength();
}
