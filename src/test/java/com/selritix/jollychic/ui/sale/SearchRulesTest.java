package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.search.ActivitySearchContainer;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B10 rules: words typed in the search box are answered with the stand-in's suggestions; a
 * keyword's coupon whose answer says "bar" (listType 1) is offered on the result page's coupon bar
 * and no dialog opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Test
    public void typedWordsGetSuggestions() {
        BrowseRun.server();
        ActivitySearchContainer search = SearchTest.openSearch();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("ma");
        RecyclerView tips = search.findViewById(R.id.rv_search_tip);
        // "floral maxi dress" and "linen maxi dress"
        assertTrue(BrowseRun.idleUntil(() -> tips.isShown() && tips.getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void barCouponIsOfferedWithoutDialog() {
        BrowseRun.server();
        ActivitySearchContainer search = SearchTest.openSearch();
        // the two shirts and the T-shirt
        SearchTest.search("shirt", search);
        View[] bar = new View[1];
        assertTrue(SearchTest.idleWithClockStill(() -> (bar[0] = search.findViewById(R.id.view_search_result_suspend_coupon)) != null
                && bar[0].getVisibility() == View.VISIBLE && bar[0].getTag() instanceof CouponModel, 10000));
        assertTrue(BrowseRun.idleUntil(() -> SearchTest.resultList(search) != null
                && SearchTest.resultList(search).getAdapter() != null
                && SearchTest.resultList(search).getAdapter().getItemCount() == 3, 5000));
        assertEquals("CPN-SHIRT5", ((CouponModel) bar[0].getTag()).getPromoteSn());
        assertNull(SearchTest.couponDialog(search));
    }
}
