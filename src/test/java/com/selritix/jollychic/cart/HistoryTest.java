package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.history.ActivityHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * E13: the browsing history (by its route) lists the goods the stand-in holds; in edit mode a
 * picked row is deleted after the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void listsTheHistoryAndDeletesAPickedGoods() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityHistory history = CartRun.route("/app/ui/account/history/ActivityHistory",
                new DefaultParamsModel(), ActivityHistory.class);
        View page = history.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Canvas tote bag") != null, 8000));

        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.m_base_tb_title_container);
        bar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        View row = CartRun.findText(page, "Canvas tote bag");
        while (row.getId() != R.id.list_item_history_goods_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        page.findViewById(R.id.tv_delete).performClick();
        DialogFragment confirm = null;
        CartRun.idleUntil(() -> false, 300);
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        assertNotNull("no confirm dialog", confirm);
        confirm.getView().findViewById(R.id.tv_dialog_positive).performClick();

        assertTrue(CartRun.idleUntil(() -> cart.history().size() == 2, 8000));
        assertTrue(cart.history().stream().noneMatch(g -> g.getIntValue("goodsId") == 7102));
        assertEquals(7101, cart.history().get(0).getIntValue("goodsId"));
    }
}
