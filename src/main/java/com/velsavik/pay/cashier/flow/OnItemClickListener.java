/*
 * Listener for a click on a list row, given the clicked view and its item.
 */
package com.velsavik.pay.cashier.flow;

import android.view.View;

public interface OnItemClickListener<T> {

    void onClick(View v, T item);

}
