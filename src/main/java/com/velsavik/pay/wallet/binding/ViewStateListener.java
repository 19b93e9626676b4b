/*
 * Callbacks carrying an enable toggle, an integer state code and a reset request.
 */
package com.velsavik.pay.wallet.binding;

public interface ViewStateListener {

    void onToggle(boolean enableFlag);

    void onState(int state);

    void onReset();

}
