/*
 * A single-method contract whose implementers act on the View they are given.
 */
package com.selritix.jollychic.ui.account.address.base;

import android.view.View;

public interface ICountlySendForAddressItem {

    void sendCountly(View view);

}
