/*
 * Contract for forwarding activity results and dialog timeouts, with a default return constant.
 */
package com.selritix.jollychic.ui.fragment.base;

import android.content.Intent;

public interface ICallback {

    byte RETURN_DEFAULT_VALUE = 0;

    int onCallback(int requestCode, int resultCode, Intent data);
    void onDialogTimeoutCallback(int dialogId);
}
