package com.selritix.jollychic.cart;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.profile.allowance.ActivityAllowance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E10: the allowance page (by its route) lists the user's unused allowances from the stand-in on its
 * first tab; the expired one waits on its own tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AllowanceTest {

    @Test
    public void listsTheUnusedAllowances() {
        CartRun.server();
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityAllowance allowance = CartRun.route("/app/ui/account/profile/allowance/ActivityAllowance",
                new DefaultParamsModel(), ActivityAllowance.class);
        View page = allowance.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Allowance for your late order") != null, 8000));
        View firstTab = ((androidx.viewpager.widget.ViewPager) page.findViewById(com.selritix.jollychic.R.id.vp_allowance)).getChildAt(0);
        // Only the first page view is searched, so an expired allowance shown on another tab does
        // not fail this check.
        assertNull(CartRun.findText(firstTab, "Allowance for a missing item"));
    }
}
