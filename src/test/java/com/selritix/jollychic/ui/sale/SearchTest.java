package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.FragmentHome;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.search.ActivitySearchContainer;
import com.selritix.jollychic.ui.sale.search.result.FragmentSearchResult;
import com.selritix.jollychic.ui.sale.search.result.coupon.FragmentDialogSearchResultCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import stubs.server.handlers.BrowseHandler;

/**
 * B10: home's search bar opens the search page; a keyword typed and sent lists the stand-in's
 * goods whose names hold it; a keyword with a coupon offers it in a dialog, and a coupon closed
 * is not offered again.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void keywordFromHomeSearchBarListsTheGoodsFound() {
        StandInServer server = BrowseRun.server();
        ActivitySearchContainer search = openSearch();
        assertTrue(BrowseRun.idleUntil(() -> server.calls().contains("/search/getHotSearchWords.do"), 5000));

        search("maxi", search);
        RecyclerView[] list = new RecyclerView[1];
        // the two maxi dresses of the catalogue
        assertTrue(BrowseRun.idleUntil(() -> (list[0] = resultList(search)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2, 5000));
        assertTrue(BrowseRun.idleUntil(() -> HomeTabTest.hasText(list[0], "Floral maxi dress")
                && HomeTabTest.hasText(list[0], "Linen maxi dress"), 3000));
    }

    @Test
    public void searchCouponIsOfferedAndClosedForGood() throws InterruptedException {
        StandInServer server = BrowseRun.server();
        ActivitySearchContainer search = openSearch();
        search("dress", search);
        FragmentDialogSearchResultCoupon[] dialog = new FragmentDialogSearchResultCoupon[1];
        assertTrue(idleWithClockStill(() -> (dialog[0] = couponDialog(search)) != null
                && dialog[0].getView() != null, 10000));
        assertTrue(HomeTabTest.hasText(dialog[0].getView(), "For all dresses"));
        dialog[0].getView().findViewById(R.id.iv_search_result_coupon_dialog_close).performClick();
        // the close is sent from a worker thread; the dismiss, run when the main looper idles,
        // cancels the dialog's requests, so the test lets the close reach the server first
        long end = System.currentTimeMillis() + 5000;
        while (!server.handler(BrowseHandler.class).isCouponClosed("CPN-DRESS10") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(server.handler(BrowseHandler.class).isCouponClosed("CPN-DRESS10"));
        assertTrue(BrowseRun.idleUntil(() -> couponDialog(search) == null, 3000));
    }

    /**
     * Idles the main looper without moving its clock until the condition holds or timeoutMs
     * passed: the result page drops a coupon that comes 2 s of looper time after the results, and
     * BrowseRun.idleUntil moves that clock faster than the stand-in may answer under load.
     */
    static boolean idleWithClockStill(BooleanSupplier condition, long timeoutMs) {
        return com.selritix.jollychic.start.AppRun.idleUntil(condition, timeoutMs, Duration.ZERO);
    }

    /** Types the keyword in the search box and sends it as the keyboard's search key does. */
    static void search(String keyword, ActivitySearchContainer search) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static FragmentDialogSearchResultCoupon couponDialog(ActivitySearchContainer search) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentDialogSearchResultCoupon) {
                return (FragmentDialogSearchResultCoupon) fragment;
            }
        }
        return null;
    }

    /** From home's search icon to the search page. */
    static ActivitySearchContainer openSearch() {
        ActivityMain main = BrowseRun.openMain();
        assertTrue(BrowseRun.idleUntil(() -> main.getCurrentFragment() instanceof FragmentHome
                && main.getCurrentFragment().getView() != null, 5000));
        ((FragmentHome) main.getCurrentFragment()).getSearchIconView().performClick();
        Intent[] next = new Intent[1];
        assertTrue(BrowseRun.idleUntil(() -> (next[0] = BrowseRun.nextScreen(main)) != null, 3000));
        assertEquals(ActivitySearchContainer.class.getName(), next[0].getComponent().getClassName());
        return BrowseRun.open(ActivitySearchContainer.class, next[0]).get();
    }

    /** The goods list of the result page once it is shown, else null. */
    static RecyclerView resultList(ActivitySearchContainer search) {
        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentSearchResult && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_search_result);
            }
        }
        return null;
    }
}
