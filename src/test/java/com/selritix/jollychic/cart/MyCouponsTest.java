/*
 * Opens my coupons by its route as signed-in user 7 and waits for the existing SAVE10 coupon. It
 * then types a code into the page's coupon field and taps verify. The success dialog, found by
 * successDialog, is closed, and the new coupon must then be both listed and first among the
 * handler's coupons.
 */
package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.bonus.ActivityMyBonus;
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam;
import com.selritix.jollychic.ui.widget.EditText4Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * E9: my coupons (by the route) lists the user's unused coupons from the stand-in; a redeemed code
 * becomes the user's coupon and shows in the list once the success dialog is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {

    @Test
    public void listsCouponsAndRedeemsACode() {
        // Kept so the coupon handler can be fetched from it after the redemption.
        StandInServer server = CartRun.server();
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityMyBonus bonus = CartRun.route("/app/ui/account/bonus/ActivityMyBonus", new MyBonusViewParam(), ActivityMyBonus.class);
        View page = bonus.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "10 off over 100") != null, 8000));

        EditText4Coupon code = page.findViewById(R.id.edit_coupon);
        // Lower case here, while the checkout test types WELCOME20; both expect bonus 503.
        code.getEditText().setText("welcome20");
        page.findViewById(R.id.btn_discount_dialog_coupon_verify).performClick();
        assertTrue(CartRun.idleUntil(() -> successDialog(bonus) != null, 8000));
        successDialog(bonus).dismiss();
        // 20 off over 150 is the redeemed coupon's title.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "20 off over 150") != null, 8000));
        assertEquals(503, CartRun.cart(server).coupons().get(0).getIntValue("bonusId"));
    }

    private static DialogFragment successDialog(ActivityMyBonus bonus) {
        for (Fragment f : bonus.getSupportFragmentManager().getFragments()) {
            // Only a dialog fragment whose dialog exists counts, so one still being set up is
            // skipped until the wait calls again.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
