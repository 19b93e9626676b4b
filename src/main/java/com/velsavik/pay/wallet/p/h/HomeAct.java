/*
 * Hosts the wallet screens in one fragment container and leaves the choice of screen to a
 * RouteDispatcher. dispatch runs once on creation and again each time an Integer arrives on the
 * "LV_Route" event channel. Each show method adds a new fragment to R.id.fr_content with a null
 * tag, so BaseActivity.addFragment puts nothing on the back stack. Destroying the activity resets
 * the shared WalletSession.
 */
package com.velsavik.pay.wallet.p.h;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.AddCardFragment;
import com.velsavik.pay.wallet.binding.BackNavigationFragment;
import com.velsavik.pay.wallet.binding.BindMobileFragment;
import com.velsavik.pay.wallet.binding.CardListFragment;
import com.velsavik.pay.wallet.binding.HomeView;
import com.velsavik.pay.cashier.flow.EventBus;
import com.velsavik.pay.wallet.binding.RouteDispatcher;
import com.velsavik.pay.wallet.binding.RouteHandler;
import com.velsavik.pay.wallet.binding.SettingFragment;
import com.velsavik.pay.wallet.binding.SmsScene;
import com.velsavik.pay.wallet.binding.SmsVerifyFragment;
import com.velsavik.pay.wallet.binding.WalletFragment;
import com.velsavik.pay.wallet.binding.WalletSession;
import com.velsavik.pay.wallet.ui.base.BaseActivity;

public class HomeAct extends BaseActivity implements HomeView {
    private RouteHandler p;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frg);
        // This activity is passed as both constructor arguments, one of them as the HomeView
        // implementation.
        p = new RouteDispatcher(this, this);
        p.dispatch();
        // p must already be assigned here, because the observer calls p.dispatch.
        EventBus.getInstance().with("LV_Route", Integer.class)
                .observe(this, this::onRouteChanged);
    }

    /**
     * The posted value is ignored; each event simply reruns dispatch.
     */
    private void onRouteChanged(Integer target) {
        p.dispatch();
    }

    @Override
    protected void onDestroy() {
        // Clears the shared WalletSession singleton when the wallet host goes away.
        WalletSession.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the top content fragment is a BackNavigationFragment, back only calls its
        // hideSoftInput and the default back handling is skipped.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fr_content);
        if (frag != null && frag instanceof BackNavigationFragment) {
            BackNavigationFragment frag2 = (BackNavigationFragment) frag;
            frag2.hideSoftInput();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showHomePage() {
        addFragment(R.id.fr_content, new WalletFragment(), null);
    }

    @Override
    public void showCardList() {
        // Adds AddCardFragment; CardListFragment is shown from showCardManage instead.
        addFragment(R.id.fr_content, new AddCardFragment(), null);
    }

    @Override
    public void showSettings() {
        addFragment(R.id.fr_content, new SettingFragment(), null);
    }

    @Override
    public void showPasswordSettings() {
        addFragment(R.id.fr_content, new BindMobileFragment(), null);
    }

    @Override
    public void showSetPayCode() {
        // Passes the phone info held in WalletSession, the SETPAYCODE scene and a title string to
        // the SMS verification fragment.
        addFragment(R.id.fr_content, SmsVerifyFragment.newInstance(WalletSession.getInstance().getPhoneInfo(), SmsScene.SETPAYCODE, getString(R.string.jpw_a_9_1)), null);
    }

    @Override
    public void showCardManage() {
        addFragment(R.id.fr_content, new CardListFragment(), null);
    }

}
