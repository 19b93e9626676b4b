/*
 * Contract for a view with a primary and a secondary text line.
 */
package com.velsavik.pay.cashier.flow;

public interface PayTextView {
    void setPrimaryText(String message);

    void setSecondaryText(String message);
}
