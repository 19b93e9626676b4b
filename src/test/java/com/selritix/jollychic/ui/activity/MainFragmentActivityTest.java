package com.selritix.jollychic.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.start.AppRun;
import com.selritix.jollychic.ui.adapter.AdapterCategoryGoods;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.fragment.FragmentHistory;
import com.selritix.jollychic.ui.fragment.FragmentHome;
import com.selritix.jollychic.ui.fragment.FragmentHomeCategories;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.FragmentMyAccount;
import com.selritix.jollychic.ui.fragment.FragmentNewCategories;
import com.selritix.jollychic.ui.fragment.FragmentShoppingBag;
import com.selritix.jollychic.ui.fragment.FragmentTrending;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;
import com.selritix.jollychic.ui.widget.layout.LayoutHomeGoodsWithType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/**
 * A4: the older shell, opened by the host's intent, puts FragmentHomeContainer in its content and
 * the container shows its home tab, whose search box takes the stand-in's hot search hint.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {

    @Test
    public void opensTheHomeContainerOnItsHomeTab() {
        FragmentHomeContainer container = openContainer();
        Fragment[] home = new Fragment[1];
        assertTrue(AppRun.idleUntil(() -> (home[0] = container.getChildFragmentManager()
                .findFragmentById(R.id.fl_home_container)) instanceof FragmentHome, 5000));
        TextView search = home[0].getView().findViewById(R.id.tv_home_search_text);
        assertTrue(AppRun.idleUntil(() -> "Search dresses, shoes and bags".equals(search.getText().toString()), 5000));
        assertEquals("Home", container.getTagGAScreenName());
    }

    /**
     * A4 home goods: the older home shows the stand-in's four goods tabs (all goods, then the
     * catalogue's first categories) and its adverts, with the first tab's goods; tapping Men lists
     * the men's goods.
     */
    @Test
    public void theHomeShowsItsGoodsTabsAndEachTabsGoods() {
        FragmentHomeContainer container = openContainer();
        assertTrue(AppRun.idleUntil(() -> shown(container) instanceof FragmentHome, 5000));
        Fragment home = shown(container);
        ViewGroup tabs = home.getView().findViewById(R.id.ll_home_recommend_tab);
        List<String> names = new ArrayList<>();
        assertTrue(AppRun.idleUntil(() -> {
            names.clear();
            for (int i = 0; i < tabs.getChildCount(); i++) {
                names.add(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString());
            }
            return names.equals(Arrays.asList("For you", "Women", "Men", "Shoes"));
        }, 5000));
        // its adverts: the two banners and the label advert's card
        androidx.viewpager.widget.ViewPager banner = home.getView().findViewById(R.id.vp_home_top_banner);
        RecyclerView labels = home.getView().findViewById(R.id.rv_home_label_advert);
        assertTrue(AppRun.idleUntil(() -> banner.getAdapter() != null
                && ((com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle<?>) banner.getAdapter()).getRealCount() == 2
                && labels.getAdapter() != null && labels.getAdapter().getItemCount() == 1
                && home.getView().findViewById(R.id.cv_home_label_advert_container).getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppRun.idleUntil(() -> homeGoodsIds(home, 0).equals(Arrays.asList(
                5001, 5002, 5003, 5004, 5005, 5006, 5007, 5008, 5009)), 5000));
        tabs.findViewById(R.id.jtvHomeTabThree).performClick();
        assertTrue(AppRun.idleUntil(() -> homeGoodsIds(home, 2).equals(Arrays.asList(5007, 5008)), 5000));
    }

    /** Opens the older shell as the host's intent does; its content is the home container. */
    private static FragmentHomeContainer openContainer() {
        StandInServer.forApp();
        Context app = RuntimeEnvironment.getApplication();
        // the older launcher marks the running process before it opens the shell
        UserConfig.getInstance(app).setAppId(Process.myPid());
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(app, MainFragmentActivity.class)).setup().get();
        return (FragmentHomeContainer) activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
    }

    /** The ids of the goods a goods tab of the older home lists */
    private static List<Integer> homeGoodsIds(Fragment home, int tab) {
        List<LayoutHomeGoodsWithType> tabs = ReflectionHelpers.getField(home, "mTabGoodsViewsList");
        AdapterHomeTabGoods goods = tabs.get(tab).getAdapter();
        return ids(goods == null ? null : goods.getList());
    }

    private static List<Integer> ids(List<GoodsGeneralEntity> goods) {
        List<Integer> ids = new ArrayList<>();
        if (goods != null) {
            for (GoodsGeneralEntity g : goods) {
                ids.add(g.getGoodsId());
            }
        }
        return ids;
    }

    /**
     * The older container's rules: each bottom tab shows its own page (Home kept, Account built anew),
     * the history button makes a guest sign in first (request 2022) and opens the history page for a
     * signed-in user, and changeFragmentToHomeBase pops the pages pushed over the container.
     */
    @Test
    public void tabsHistoryButtonAndBackToHomeFollowTheContainerRules() {
        FragmentHomeContainer container = openContainer();
        MainFragmentActivity activity = (MainFragmentActivity) container.getActivity();
        assertTrue(AppRun.idleUntil(() -> shown(container) instanceof FragmentHome, 5000));
        Fragment home = shown(container);
        BottomNavigationBar bar = container.getView().findViewById(R.id.llHomeNavBar);
        Class<?>[] pages = {FragmentHomeCategories.class, FragmentTrending.class,
                FragmentShoppingBag.class, FragmentMyAccount.class};
        for (int i = 0; i < pages.length; i++) {
            bar.getTabList().get(i + 1).performClick();
            Class<?> page = pages[i];
            assertTrue(page.getSimpleName(), AppRun.idleUntil(() -> page.isInstance(shown(container)), 5000));
        }
        Fragment account = shown(container);
        bar.getTabList().get(0).performClick();
        assertTrue(AppRun.idleUntil(() -> shown(container) == home, 5000));
        bar.getTabList().get(4).performClick();
        assertTrue(AppRun.idleUntil(() -> shown(container) instanceof FragmentMyAccount
                && shown(container) != account, 5000));

        // the history button of a category page: a guest signs in first (2022), then sees history
        BaseFragment page = openCategoryPage(activity, container);
        page.getView().findViewById(R.id.fab_go2history).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityLogin.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2022, login.requestCode);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(AppRun.idleUntil(() -> CurrentFragmentManager.getInstance().getFragment()
                instanceof FragmentHistory, 5000));
        // back to the home tab: the pushed pages are popped, the kept home page shows again
        activity.changeFragmentToHomeBase((byte) 1);
        assertTrue(AppRun.idleUntil(() -> shown(container) == home && activity.getStackFragments().isEmpty()
                && CurrentFragmentManager.getInstance().getFragment() == container, 5000));
        SettingsManager settings = SettingsManager.getSettingsManager(RuntimeEnvironment.getApplication());
        try {
            settings.setUserId("1001");
            settings.setUserToken("token-1001");
            openCategoryPage(activity, container).getView().findViewById(R.id.fab_go2history).performClick();
            assertTrue(AppRun.idleUntil(() -> CurrentFragmentManager.getInstance().getFragment()
                    instanceof FragmentHistory, 5000));
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        } finally {
            settings.setUserId(null);
            settings.setUserToken(null);
        }
    }

    /**
     * A4 categories tab: picking a category of the tab (Maxi Dresses) opens its goods page, which
     * lists that category's goods from the stand-in's catalogue.
     */
    @Test
    public void pickingACategoryOnTheCategoriesTabListsItsGoods() {
        FragmentHomeContainer container = openContainer();
        assertTrue(AppRun.idleUntil(() -> shown(container) instanceof FragmentHome, 5000));
        ((BottomNavigationBar) container.getView().findViewById(R.id.llHomeNavBar)).getTabList().get(1).performClick();
        assertTrue(AppRun.idleUntil(() -> shown(container) instanceof FragmentHomeCategories, 5000));
        RecyclerView grid = shown(container).getView().findViewById(R.id.rvCategoriesSecondClassify);
        View[] maxi = new View[1];
        assertTrue(AppRun.idleUntil(() -> (maxi[0] = row(grid, "Maxi Dresses")) != null, 5000));
        maxi[0].findViewById(R.id.item_list_sub_category_container).performClick();
        assertTrue(AppRun.idleUntil(() -> CurrentFragmentManager.getInstance().getFragment()
                instanceof FragmentNewCategories, 5000));
        BaseFragment page = (BaseFragment) CurrentFragmentManager.getInstance().getFragment();
        assertTrue(AppRun.idleUntil(() -> goodsIds(page).equals(Arrays.asList(5001, 5002)), 5000));
        assertEquals("2 items", ((TextView) page.getView().findViewById(R.id.tvGoodsNum)).getText().toString());
    }

    /**
     * The category page's filter panel holds the stand-in's colour and size values of the
     * category's goods; applying a colour and a size sends both and lists only the goods that come
     * in both (Dresses: red ones are 5001 and 5003, large ones 5002 and 5003).
     */
    @Test
    public void aColourAndASizeFilterNarrowTheCategoryGoods() {
        FragmentHomeContainer container = openContainer();
        MainFragmentActivity activity = (MainFragmentActivity) container.getActivity();
        BaseFragment page = FragmentNewCategories.getInstance(101, "Dresses");
        activity.addBackFragmentForResult(container, page);
        assertTrue(AppRun.idleUntil(() -> goodsIds(page).equals(Arrays.asList(5001, 5002, 5003, 5004)), 5000));
        ExpandableListView filters = page.getView().findViewById(R.id.elv_filter);
        // the panel opens (with its filters) once the category's filters have come
        assertTrue(AppRun.idleUntil(() -> {
            if (filters.getExpandableListAdapter() == null) {
                page.getView().findViewById(R.id.tvFilter).performClick();
            }
            return filters.getExpandableListAdapter() != null;
        }, 5000));
        pick(filters, "Red");
        pick(filters, "L");
        page.getView().findViewById(R.id.tv_filter_apply).performClick();
        assertTrue(AppRun.idleUntil(() -> goodsIds(page).equals(Arrays.asList(5003)), 5000));
        assertEquals("1 items", ((TextView) page.getView().findViewById(R.id.tvGoodsNum)).getText().toString());
    }

    /** Taps the filter value with this name (its group expanded first), as a finger would. */
    private static void pick(ExpandableListView filters, String name) {
        ExpandableListAdapter adapter = filters.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                View child = adapter.getChildView(g, c, false, null, filters);
                TextView text = child.findViewById(R.id.tvContent);
                if (text != null && name.contentEquals(text.getText())) {
                    filters.expandGroup(g);
                    int flat = filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    filters.performItemClick(child, flat, adapter.getChildId(g, c));
                    return;
                }
            }
        }
        throw new AssertionError("no filter value " + name);
    }

    /** The ids of the goods a category page lists (its goods adapter, under the list's load-more wrapper) */
    private static List<Integer> goodsIds(BaseFragment page) {
        AdapterCategoryGoods goods = ReflectionHelpers.getField(page, "mAdapterGoods");
        return ids(goods == null ? null : goods.getList());
    }

    /** The row of the categories grid that shows this name, or null */
    private static View row(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.tv_item_sub_categories);
            if (text != null && name.contentEquals(text.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** A category page pushed over the container, as a category tap on a tab pushes it */
    private static BaseFragment openCategoryPage(MainFragmentActivity activity, FragmentHomeContainer container) {
        BaseFragment page = FragmentNewCategories.getInstance(1, "Dresses");
        activity.addBackFragmentForResult(container, page);
        assertTrue(AppRun.idleUntil(() -> page.getView() != null, 5000));
        return page;
    }

    /** The one page of the container's body that is added and not hidden */
    private static Fragment shown(FragmentHomeContainer container) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fl_home_container) {
                return f;
            }
        }
        return null;
    }
}
