/*
 * Opens My Wallet through its route and waits for the balance to load, then expects 50.00. Tapping
 * payment settings should make the app send the wallet SDK an init request, whose body carries
 * partner id P100.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.profile.wallet.ActivityMyWallet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E11: my wallet, the entry to the wallet SDK. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    @Rule
    public PayApp app = new PayApp();

    @Test
    public void e11_walletShowsTheBalanceAndOpensThePaymentSettings() {
        ActivityMyWallet page = app.go(app.start(), "/app/ui/account/profile/wallet/ActivityMyWallet",
                new DefaultParamsModel(), ActivityMyWallet.class);
        // The balance is filled in after a server answer, so the test waits for non-empty text
        // before comparing it.
        PayApp.waitFor(() -> !PaymentResultTest.text(page, R.id.tv_my_wallet_balance).isEmpty());
        assertEquals("50.00", PaymentResultTest.text(page, R.id.tv_my_wallet_balance));
        page.findViewById(R.id.ctl_my_wallet_payment_setting).performClick();
        // The init request goes to the SDK's server, not the shopping server, so it shows up in
        // the SDK's own call list.
        PayApp.waitFor(() -> app.sdk.calls().contains("/api/client/wallet/initRequest"));
        assertEquals("P100", app.sdk.lastBody("/api/client/wallet/initRequest").getString("partnerId"));
    }
}
