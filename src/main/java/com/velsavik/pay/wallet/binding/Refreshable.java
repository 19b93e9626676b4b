/*
 * Single-method contract for objects that can be asked to refresh.
 */
package com.velsavik.pay.wallet.binding;

public interface Refreshable {
    void refresh();
}
