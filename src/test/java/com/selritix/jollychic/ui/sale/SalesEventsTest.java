package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.event.ActivitySalesEvents;
import com.selritix.jollychic.ui.sale.event.model.SalesEventsViewParamsModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.StandInServer;

/**
 * B8: a promotion's page lists its goods from the stand-in with the promotion's message; a short
 * first page pulls the next one at once, unless it is the last.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesEventsTest {

    @Test
    public void promotionPageListsAllItsGoods() {
        StandInServer server = BrowseRun.server();
        int before = Collections.frequency(server.calls(), "/goods/getPromoteGoodsList.do");
        ActivitySalesEvents page = open("PROMO-SUMMER");
        RecyclerView list = page.findViewById(R.id.rv_sales_events);
        // the promotion has 6 goods, 4 a page: the short first page pulls the second
        assertTrue(BrowseRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 6, 5000));
        assertEquals(before + 2, Collections.frequency(server.calls(), "/goods/getPromoteGoodsList.do"));
        assertEquals("Buy 2, get 10% off",
                ((TextView) page.findViewById(R.id.tv_promote_message_sales_events)).getText().toString());
    }

    /** A short first page that is also the last asks for no other page. */
    @Test
    public void shortLastPageIsTheOnlyOne() {
        StandInServer server = BrowseRun.server();
        int before = Collections.frequency(server.calls(), "/goods/getPromoteGoodsList.do");
        RecyclerView list = open("PROMO-MEN").findViewById(R.id.rv_sales_events);
        assertTrue(BrowseRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 5000));
        BrowseRun.idleUntil(() -> false, 500);
        assertEquals(before + 1, Collections.frequency(server.calls(), "/goods/getPromoteGoodsList.do"));
    }

    /** Opens the promotion's page from the main screen by its route, as the app does. */
    private static ActivitySalesEvents open(String promoteSn) {
        ActivityMain main = BrowseRun.openMain();
        SalesEventsViewParamsModel params = new SalesEventsViewParamsModel();
        params.setPromoteSn(promoteSn);
        main.getNavi().go("/app/ui/sale/event/ActivitySalesEvents", params);
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivitySalesEvents.class.getName(), next[0].getComponent().getClassName());
        return BrowseRun.open(ActivitySalesEvents.class, next[0]).get();
    }
}
