/*
 * Callback interface with one method carrying the isHeader and status flags.
 */
package com.selritix.android.libs.refresh.listener;

public interface CoordinatorLayoutListener {

    void onCoordinatorUpdate(boolean isHeader, boolean status);
}
