/*
 * Fragment that closes the cashier by calling superBackPressed on its host, which must be a
 * BaseActivity. When detached, it does nothing.
 */
package com.velsavik.pay.cashier.flow;

import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.a.BaseActivity;

public class CashierFragment extends BaseFragment {

    public void finishCashier() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            ((BaseActivity)activity).superBackPressed();
        }
    }
}
