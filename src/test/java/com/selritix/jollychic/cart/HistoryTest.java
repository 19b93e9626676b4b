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
 * picked row is deleted after the confirm dialog. Rules: goods seen on one day share one time
 * title; deleting every goods leaves the history for the recommendations.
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
        // Runs the edit item as if it were picked from the toolbar menu.
        bar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        View row = CartRun.findText(page, "Canvas tote bag");
        // Climbs to the row container so the tap lands on the item rather than on its title.
        while (row.getId() != R.id.list_item_history_goods_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        page.findViewById(R.id.tv_delete).performClick();
        DialogFragment confirm = null;
        // A condition that is never true makes this a plain 300 ms pause; the false result is
        // ignored.
        CartRun.idleUntil(() -> false, 300);
        // Keeps the last DialogFragment the manager lists.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        assertNotNull("no confirm dialog", confirm);
        confirm.getView().findViewById(R.id.tv_dialog_positive).performClick();

        assertTrue(CartRun.idleUntil(() -> cart.history().size() == 2, 8000));
        assertTrue(cart.history().stream().noneMatch(g -> g.getIntValue("goodsId") == 7102));
        assertEquals(7101, cart.history().get(0).getIntValue("goodsId"));
    }

    @Test
    public void groupsByDayAndTurnsToRecommendationsWhenAllAreDeleted() {
        CartHandler cart = CartRun.cart(CartRun.server());
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityHistory history = CartRun.route("/app/ui/account/history/ActivityHistory",
                new DefaultParamsModel(), ActivityHistory.class);
        View page = history.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Linen summer dress") != null, 8000));

        // two goods seen on one day and one four days before: a time title before each day's goods
        androidx.recyclerview.widget.RecyclerView.Adapter<?> rows =
                ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.rv_history_goods)).getAdapter();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // View type 1 is a time title, written T; any other type is a goods row, g.
            types.append(rows.getItemViewType(i) == 1 ? "T" : "g");
        }
        // TggTg is a title, the two goods of one day, a title, then the goods from four days
        // before; startsWith allows more rows after them, and the string doubles as the failure
        // message.
        assertTrue(types.toString(), types.toString().startsWith("TggTg"));

        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.m_base_tb_title_container);
        bar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // Checking all picks every goods, so the delete empties the history.
        page.findViewById(R.id.cb_history_check_all).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        CartRun.idleUntil(() -> false, 300);
        // Every dialog fragment found is confirmed, not just the last one.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getView().findViewById(R.id.tv_dialog_positive).performClick();
            }
        }
        // The page counts as turned to recommendations once Cotton shirt, the name this test
        // expects there, is shown.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Cotton shirt") != null, 8000));
        assertTrue(cart.history().isEmpty());
    }
}
