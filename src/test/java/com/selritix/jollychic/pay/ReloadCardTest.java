/*
 * Tops up the balance with reload card RC1000000000001. The test opens the reload page through its
 * route, types the code and applies it. The page closes on success, the balance goes from 50 to
 * 150, and the recharge call reaches the server.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.other.reload.ActivityReloadCard;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D7: top up the balance with a reload card. */
@RunWith(RobolectricTestRunner.class)
public class ReloadCardTest {

    @Rule
    public PayApp app = new PayApp();

    @Test
    public void d7_reloadCardTopsUpTheBalance() {
        ActivityReloadCard page = app.go(app.start(), "/app/ui/account/other/reload/ActivityReloadCard",
                new DefaultParamsModel(), ActivityReloadCard.class);
        ((CustomEditInputBox) page.findViewById(R.id.cet_reload_card)).setText("RC1000000000001");
        page.findViewById(R.id.btn_reload_card_apply).performClick();
        // Finishing the page is the sign that the recharge succeeded; a refused card leaves the
        // page open, as PayRulesTest checks.
        PayApp.waitFor(page::isFinishing);
        // The card adds 100 to the starting balance of 50.
        assertEquals(150.0, app.shop.balance(), 0.001);
        assertTrue(app.calls().contains("/payment/prePaidCard/recharge.do"));
    }
}
