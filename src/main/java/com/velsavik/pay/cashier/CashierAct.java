package com.velsavik.pay.cashier;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.flow.MainFragment;
import com.velsavik.pay.cashier.flow.PayResultHandler;

/**
 * Cashier entry screen: after the base setup it inflates the layout, registers the pay-result
 * observer, sets the title and shows MainFragment in the contents container.
 */
public class CashierAct extends BaseActivity {

    protected PayResultHandler helper = new PayResultHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Protected so subclasses can replace the whole layout step; it runs after super.onCreate,
     * when the base observers are already registered.
     */
    protected void initView() {
        setContentView(R.layout.content);
        helper.observeResult(this);
        String title = getString(R.string.ew_c_8);
        showTitle(title);
        showMainFragment();
    }

    private void showMainFragment() {
        MainFragment dualLinkFragment = new MainFragment();
        showFragment(R.id.contents, dualLinkFragment);
    }
}
