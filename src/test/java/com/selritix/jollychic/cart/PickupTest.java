/*
 * Opens the pick-up city activity by its route for the given province as signed-in user 7 and
 * checks which cities it lists. It then taps Riyadh and reads the activity's result through
 * Robolectric's shadow.
 */
package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.address.pickup.ActivityPickupCity;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupCityViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E8: the pick-up city list (by its route) shows only the cities of the province that have a
 * pick-up point in the stand-in, and a tapped city goes back as the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupTest {

    @Test
    public void listsThePickupCitiesAndReturnsTheChosenOne() {
        // Called for its setup only; no handler is read.
        CartRun.server();
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityPickupCity cities = CartRun.route("/app/ui/account/address/pickup/ActivityPickupCity",
                new PickupCityViewParam(1876, 11), ActivityPickupCity.class);
        View page = cities.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Riyadh") != null, 8000));
        // Checked after Riyadh shows, so the list has loaded when Al Kharj is found absent.
        assertNull(CartRun.findText(page, "Al Kharj"));

        View row = CartRun.findText(page, "Riyadh");
        // Climbs to the direct child of the RecyclerView, the item view that takes the tap.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Waits up to 3000 for the activity to finish; the result is read either way.
        CartRun.idleUntil(cities::isFinishing, 3000);
        // 1053 is the result code the activity sets for a chosen city.
        assertEquals(1053, shadowOf(cities).getResultCode());
        com.selritix.jollychic.data.entity.account.address.RegionBean city =
                shadowOf(cities).getResultIntent().getParcelableExtra("key_sel_state_city");
        // Riyadh goes back as region 111.
        assertEquals(111, city.getRegionId());
    }
}
