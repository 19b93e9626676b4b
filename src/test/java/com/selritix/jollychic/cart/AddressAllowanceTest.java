package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.address.add.ActivityAddressAddAndEditNew;
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam;
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceInfoDetailBean;
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.handlers.CartHandler;

/**
 * E10 (the address form's allowance dialog, by its route as the form opens it): "get coupon" claims
 * the promotion's coupon in the stand-in and hands its promotion code back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressAllowanceTest {

    @Test
    public void getCouponClaimsThePromotionForTheForm() {
        CartHandler cart = CartRun.cart(CartRun.server());
        // The user is logged in before any screen opens, so the claim request carries this user's
        // token.
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityAddressAddAndEditNew form = CartRun.route("/app/ui/account/address/add/ActivityAddressAddAndEditNew",
                new AddressAddAndEditViewParam(), ActivityAddressAddAndEditNew.class);
        // The promotion code "ADDR15" set here is the value the form must receive once the coupon
        // is claimed.
        AddressAllowanceInfoDetailBean offer = new AddressAllowanceInfoDetailBean();
        offer.setPromoteSn("ADDR15");
        offer.setDiscountValue(15);
        offer.setMinGoodsAmount(99);
        AddressAllowanceViewParams params = new AddressAllowanceViewParams(form.getViewTraceModel());
        params.setInfoDetailBean(offer);

        // showDialog2 attaches the dialog to the form's fragment manager with the form as its
        // host, so the result goes back to the form; the short 1025 is passed as given.
        form.getNavi().showDialog("/app/ui/account/address/allowance/FragmentDialogAddressAllowance", params,
                dialog -> dialog.showDialog2(form.getSupportFragmentManager(), form, (short) 1025));
        // A one-element array holds the button because the lambda cannot assign a local variable;
        // the search stores it when found.
        View[] getCoupon = new View[1];
        assertTrue(CartRun.idleUntil(() -> form.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && (getCoupon[0] = f.getView().findViewById(R.id.tv_get_coupon)) != null), 5000));
        getCoupon[0].performClick();

        // The claim is a network round trip, so the test waits up to 8 s for the form to get the
        // code.
        assertTrue(CartRun.idleUntil(() -> "ADDR15".equals(form.getGetPromotionSn()), 8000));
        assertEquals(504, cart.coupons().get(0).getIntValue("bonusId"));
    }
}
