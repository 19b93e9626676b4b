package com.selritix.jollychic.ui.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.homecategory.FragmentHomeCategories;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterLeftCategory;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * B4: the category tab lists the first-level categories and the sub-categories of the first;
 * choosing another on the left shows its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {

    @Test
    public void categoryTabShowsTheMenusOfTheCatalogue() {
        StandInServer server = BrowseRun.server();
        ActivityMain main = BrowseRun.openMain();
        BrowseRun.idleUntil(() -> false, 200);
        BottomNavigationBar bar = main.findViewById(R.id.bnb_home_nav_bar);

        bar.selectTab(1);
        assertTrue(BrowseRun.idleUntil(() -> server.calls().contains("/other/getNavMenuByParentId.do"), 5000));
        assertTrue(main.getCurrentFragment() instanceof FragmentHomeCategories);

        RecyclerView left = main.findViewById(R.id.rv_home_category_left_menu);
        AdapterLeftCategory leftAdapter = (AdapterLeftCategory) left.getAdapter();
        assertEquals(3, leftAdapter.getItemCount());
        assertEquals("Women", leftAdapter.getModelAt(0).getShowName());

        // the right side holds the sub-categories of Women: two titled groups with 3 and 2 children
        RecyclerView right = main.findViewById(R.id.rv_home_category_right_menu);
        assertTrue(BrowseRun.idleUntil(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 7, 3000));

        // choosing Men on the left asks for its own sub-categories: one group with 2 children
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(BrowseRun.idleUntil(() -> right.getAdapter().getItemCount() == 3, 3000));
    }
}
