package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.data.entity.account.address.RegionBean;
import com.selritix.jollychic.ui.account.address.region.ActivityAddressRegion;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E7 (address form's region picker): the states of the country come from the stand-in; a tapped
 * state goes back as the chosen one under the state result code.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressRegionTest {

    @Test
    public void listsTheStatesAndReturnsTheChosenOne() {
        CartRun.server();
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        AddressRegionViewParam params = new AddressRegionViewParam.Builder(1876, (byte) 1, 1876).build();

        ActivityAddressRegion regions = CartRun.route("/app/ui/account/address/region/ActivityAddressRegion",
                params, ActivityAddressRegion.class);
        View page = regions.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Makkah Region") != null, 8000));

        View row = CartRun.findText(page, "Makkah Region");
        // Climbs to the direct child of the RecyclerView so that the tap lands on the list item
        // itself.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Waits up to 3 s for the picker to finish; the result is then read from its shadow.
        CartRun.idleUntil(regions::isFinishing, 3000);
        assertEquals(1052, shadowOf(regions).getResultCode());
        RegionBean state = shadowOf(regions).getResultIntent().getParcelableExtra("key_sel_state_city");
        assertEquals(12, state.getRegionId());
    }
}
