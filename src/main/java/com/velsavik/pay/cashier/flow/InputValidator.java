/*
 * Contract for an input that can be cleared, filled with text and asked whether a text is valid.
 */
package com.velsavik.pay.cashier.flow;

public interface InputValidator {
    void clear();
    void setText(String text);
    boolean isValid(String text);
}
