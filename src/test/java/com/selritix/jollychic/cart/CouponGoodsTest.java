/*
 * Opens my coupons by its route as signed-in user 7 and waits for the SAVE10 row. It taps that row
 * and opens the coupon-goods activity from the intent the tap started. It then takes the goods
 * list from the FragmentCouponGoods fragment, waits for nine goods and one known name, and checks
 * the coupon's value heading.
 */
package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.bonus.ActivityCouponContainer;
import com.selritix.jollychic.ui.account.bonus.ActivityMyBonus;
import com.selritix.jollychic.ui.account.bonus.FragmentCouponGoods;
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E9: a coupon of my coupons opens the goods it can be used with (SAVE10 is for every goods of the
 * stand-in's catalogue), with the coupon's value above them.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponGoodsTest {

    @Test
    public void couponOpensTheGoodsUsableWithIt() {
        // Called for its setup only; no handler is read here, so the result is dropped.
        CartRun.server();
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityMyBonus bonus = CartRun.route("/app/ui/account/bonus/ActivityMyBonus", new MyBonusViewParam(), ActivityMyBonus.class);
        View page = bonus.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "10 off over 100") != null, 8000));

        // the coupon's row (SAVE10, for every goods)
        View row = CartRun.findText(page, "10 off over 100");
        // Climbs from the matched text up to the row container, the view that takes the tap.
        while (row.getId() != R.id.cl_bonus_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        // Robolectric only records the start, so the goods activity is opened by hand from the
        // captured intent.
        assertTrue(CartRun.idleUntil(() -> (next[0] = CartRun.nextStarted(bonus, ActivityCouponContainer.class)) != null, 5000));
        ActivityCouponContainer goods = CartRun.open(ActivityCouponContainer.class, next[0]).get();

        RecyclerView[] list = new RecyclerView[1];
        // The adapter must exist and hold exactly nine items before the rows are searched.
        assertTrue(CartRun.idleUntil(() -> (list[0] = goodsList(goods)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == 9, 8000));
        // A separate wait, because an item the adapter counts has no view until it is laid out.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(list[0], "Floral maxi dress") != null, 3000));
        TextView value = goods.findViewById(R.id.tv_coupon_discount_value);
        assertTrue(value.isShown());
        // The heading shows only the coupon's value, 10, as "$10.00".
        assertEquals("$10.00", value.getText().toString());
    }

    private static RecyclerView goodsList(ActivityCouponContainer container) {
        for (Fragment fragment : container.getSupportFragmentManager().getFragments()) {
            // Gives null until the fragment has a view; the wait above keeps calling this until
            // then.
            if (fragment instanceof FragmentCouponGoods && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_search_result);
            }
        }
        return null;
    }
}
