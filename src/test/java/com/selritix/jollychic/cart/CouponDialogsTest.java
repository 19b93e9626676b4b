package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.cart.discount.FragmentDialogCartDiscount;
import com.selritix.jollychic.ui.account.cart.discount.FragmentDialogDiscountDetail;
import com.selritix.jollychic.ui.account.checkout.ActivityCheckOutNew;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogDiscount;
import com.selritix.jollychic.ui.account.checkout.receiveCoupon.FragmentDialogReceiveCoupon;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.EditText4Coupon;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.handlers.CartHandler;

/**
 * D1 and D2 coupons: the bag's coupon notice opens the coupons its selection reaches; at checkout
 * the discount dialog redeems a code and the order gets the coupon; leaving checkout offers a coupon
 * to stay.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDialogsTest {

    @Test
    public void bagCouponNoticeListsTheAppliedCoupon() {
        CartHandler cart = CartRun.cart(CartRun.server());
        // Two at 89.0 make 178.0, which clears the 100 threshold of the coupon the notice then
        // reports.
        cart.addToBag(1001, 500101, "Floral summer dress", "Red S", 120.0, 89.0, 2);
        ActivityMain main = bagTab();

        View notice = main.findViewById(R.id.tv_coupon_discount_info);
        // The notice's text is only read once it has turned visible.
        assertTrue(CartRun.idleUntil(() -> notice.getVisibility() == View.VISIBLE, 8000));
        assertEquals("Coupon 10 off over 100 applied", ((android.widget.TextView) notice).getText().toString());
        notice.performClick();
        FragmentDialogCartDiscount[] dialog = new FragmentDialogCartDiscount[1];
        // The condition also needs the dialog's view and its "For all items" line, so the
        // assertion below never reads a view that is not there yet.
        assertTrue(CartRun.idleUntil(() -> (dialog[0] = find(main.getSupportFragmentManager(), FragmentDialogCartDiscount.class)) != null
                && dialog[0].getView() != null && CartRun.findText(dialog[0].getView(), "For all items") != null, 8000));
        // The tab title comes from the app's string resources, not a fixed text.
        assertNotNull(CartRun.findText(dialog[0].getView(), main.getString(R.string.checkout_available_bonus_tab_title)));

        // the amount the coupon takes off shows in the bag's deduction detail
        dialog[0].dismiss();
        main.findViewById(R.id.tv_cart_deduction_detail).performClick();
        FragmentDialogDiscountDetail[] detail = new FragmentDialogDiscountDetail[1];
        assertTrue(CartRun.idleUntil(() -> (detail[0] = find(main.getSupportFragmentManager(), FragmentDialogDiscountDetail.class)) != null
                && detail[0].getView() != null, 8000));
        // Only checks that the coupon row mentions 10, the coupon's value, not its exact format.
        assertTrue(((android.widget.TextView) detail[0].getView().findViewById(R.id.tv_coupon)).getText().toString().contains("10"));
    }

    @Test
    public void checkoutDiscountDialogRedeemsACodeAndAppliesIt() {
        CartHandler cart = CartRun.cart(CartRun.server());
        // The helper seeds two dresses at 99.0, 198 in all.
        ActivityCheckOutNew checkout = checkoutOfTwoDresses(cart);
        View page = checkout.getWindow().getDecorView();
        page.findViewById(R.id.rl_checkout_discount).performClick();
        FragmentDialogDiscount[] dialog = new FragmentDialogDiscount[1];
        EditText4Coupon[] code = new EditText4Coupon[1];
        // The coupon field is captured in the same condition, so text is typed only once the
        // dialog's view holds it.
        assertTrue(CartRun.idleUntil(() -> (dialog[0] = find(checkout.getSupportFragmentManager(), FragmentDialogDiscount.class)) != null
                && dialog[0].getView() != null && (code[0] = dialog[0].getView().findViewById(R.id.et_discount_dialog_coupon)) != null, 8000));
        code[0].getEditText().setText("WELCOME20");
        dialog[0].getView().findViewById(R.id.btn_discount_dialog_coupon_verify).performClick();
        // the redeemed coupon is listed once the stand-in's coupon refresh answered with it applied
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(dialog[0].getView(), "Welcome gift") != null, 8000));
        assertEquals(503, dialog[0].getBonusId());
        // the stand-in found the checked coupon usable: the dialog keeps to the usable page and may
        // no longer be cancelled
        assertEquals(0, ((ViewPager) dialog[0].getView().findViewById(R.id.vp_checkout_coupon)).getCurrentItem());
        assertFalse(dialog[0].isCancelable());

        dialog[0].getView().findViewById(R.id.tv_submit).performClick();
        // 198 less the 20 this coupon takes off is 178, so that total on the page shows the coupon
        // reached checkout.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "178") != null, 8000));
        // the page's submit button has the dialog's button id: no double-tap interval between them
        View submit = page.findViewById(R.id.tv_submit);
        submit.setTag(R.id.m_base_click_max_interval, 0);
        // This second tap is the page's own submit, which places the order.
        submit.performClick();
        assertTrue(CartRun.idleUntil(() -> !cart.orders().isEmpty(), 8000));
        // The recorded order keeps the discounted 178.0, not the 198.0 of the lines.
        assertEquals(178.0, cart.orders().get(0).getDoubleValue("orderAmount"), 0.001);
    }

    @Test
    public void leavingCheckoutOffersACouponThatTheUserTakes() {
        CartHandler cart = CartRun.cart(CartRun.server());
        ActivityCheckOutNew checkout = checkoutOfTwoDresses(cart);
        // The back key goes straight to the activity's onKeyDown, so its own back handling decides
        // between leaving and offering a coupon.
        checkout.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        FragmentDialogReceiveCoupon[] dialog = new FragmentDialogReceiveCoupon[1];
        assertTrue(CartRun.idleUntil(() -> (dialog[0] = find(checkout.getSupportFragmentManager(), FragmentDialogReceiveCoupon.class)) != null
                && dialog[0].getView() != null, 8000));

        dialog[0].getView().findViewById(R.id.tv_use_now).performClick();
        // isAdded turns false once the dialog has been removed from its manager.
        assertTrue(CartRun.idleUntil(() -> !dialog[0].isAdded(), 8000));
        // Coupon 505, the offered one, is now the first of the handler's coupons.
        assertEquals(505, cart.coupons().get(0).getIntValue("bonusId"));
        // Taking the coupon leaves the user on checkout instead of finishing the activity.
        assertFalse(checkout.isFinishing());
    }

    /** Checkout of the bag's two dresses (198), signed in, as the bag's checkout button opens it. */
    private static ActivityCheckOutNew checkoutOfTwoDresses(CartHandler cart) {
        cart.addToBag(1001, 500104, "Floral summer dress", "Blue M", 120.0, 99.0, 2);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityMain main = bagTab();
        main.findViewById(R.id.tv_shopping_bag_checkout).performClick();
        Intent[] next = new Intent[1];
        assertTrue(CartRun.idleUntil(() -> (next[0] = CartRun.nextStarted(main, ActivityCheckOutNew.class)) != null, 8000));
        ActivityCheckOutNew checkout = CartRun.open(ActivityCheckOutNew.class, next[0]).get();
        // Returned only once the discount row exists, so callers can click it straight away.
        assertTrue(CartRun.idleUntil(() -> checkout.findViewById(R.id.rl_checkout_discount) != null, 8000));
        return checkout;
    }

    /**
     * Opens the main activity, switches to tab index 3 (the bag) and returns once the seeded
     * dress's name shows.
     */
    private static ActivityMain bagTab() {
        ActivityMain main = CartRun.openMain();
        ((BottomNavigationBar) main.findViewById(R.id.bnb_home_nav_bar)).selectTab(3);
        View root = main.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(root, "Floral summer dress") != null, 8000));
        return main;
    }

    /** The first fragment of the type in the manager or its fragments' child managers. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first: each fragment is tested, then its children, before the next fragment of the
        // same manager.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // A child manager is only asked for while the fragment is added, since
            // getChildFragmentManager throws for a fragment with no host.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // null when no fragment of the type exists yet, which the waits above treat as not ready.
        return null;
    }
}
