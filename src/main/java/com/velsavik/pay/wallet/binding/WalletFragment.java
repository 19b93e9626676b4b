/*
 * The wallet home screen. It sets up the action bar with the wallet title, which CardListFragment
 * and SettingFragment restore when their views are destroyed. Its three rows open card management,
 * a coupon web page or the settings screen, each added into fr_content with the "default" tag.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.wallet.R;

public class WalletFragment extends BaseWalletFragment
        implements View.OnClickListener {
    private RelativeLayout cardManagementItem, couponItem, paymentSettingItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_w_main, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        ActivityHelper.setupActionBar((AppCompatActivity) getActivity(), true,
                getString(R.string.jpw_a_9_1));
        cardManagementItem = (RelativeLayout) rootView.findViewById(R.id.rl_card_management);
        cardManagementItem.setOnClickListener(this);
        couponItem = (RelativeLayout) rootView.findViewById(R.id.rl_coupon);
        couponItem.setOnClickListener(this);
        paymentSettingItem = (RelativeLayout) rootView.findViewById(R.id.rl_payment_setting);
        paymentSettingItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, the same guard that every screen here applies before acting.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (v == cardManagementItem) {
            CardListFragment cardListFragment = new CardListFragment();
            addFragment(R.id.fr_content, cardListFragment, "default");
        } else if (v == couponItem) {
            WebViewFragment web =
                    WebViewFragment.newInstance("wallet-h5/coupon-list", getString(R.string.jpw_d_3),
                            getString(R.string.jpw_a_9_1));
            addFragment(R.id.fr_content, web, "default");
        } else {
            SettingFragment fragment = new SettingFragment();
            addFragment(R.id.fr_content, fragment, "default");
        }
    }

}
