/*
 * Hosts the wishlist screen, with a products page and a stores page shown as tabs over a swipeable
 * pager. One Edit/Done menu item serves both pages: editMode follows the page on show, and
 * switching tabs reads that page's state back. While editing, swiping is turned off and the tabs
 * are disabled. The pages report through IPageStatusChangeListener to leave edit mode or to show
 * or hide the edit item. Results from other screens are passed on to the current page, and result
 * code 103 first reloads both pages.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.wishlist.products.FragmentWishlist;
import com.selritix.jollychic.ui.account.wishlist.stores.FragmentWishShop;
import com.selritix.jollychic.ui.account.wishlist.stores.IPageStatusChangeListener;
import com.selritix.jollychic.ui.account.wishlist.stores.adapter.AdapterWishListPage;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：Wish list
 */
@Route(path = "/app/ui/account/wishlist/ActivityWishContainer",
        extras = 1)
public class ActivityWishContainer
        extends ActivityAnalyticsBase<BaseViewParamsModel, WishContainerContract.SubPresenter, WishContainerContract.SubView> {

    private static final String LOG_TAG = "Jollychic:" + ActivityWishContainer.class.getSimpleName();
    /**
     * 0 is the products page and 1 the stores page, matching the order the fragments are given to
     * the adapter.
     */
    private int currentTab = 0;
    /**
     * Drives the single edit menu item and the tab locking, whichever page is showing.
     */
    private boolean editMode;
    @BindView(R.id.tl_wish_list) TabLayout tlWishList;
    @BindView(R.id.vp_wish_list) RtlViewPager vpWishList;
    private FragmentWishlist wishlistFragment;
    private FragmentWishShop wishShopFragment;

    /**
     * Handed to the title bar menu in showHeader and dropped in onDestroyAfter.
     */
    Toolbar.OnMenuItemClickListener menuItemListener = this::onMenuItemSelected;
    private IPageStatusChangeListener pageStatusListener = new IPageStatusChangeListener() {
        @Override
        public void recoverMenuNormal() {
            //menu恢复正常状态
            editMode = false;
            // updateTabState clears editMode again, sets the title back to Edit and re-enables the
            // tabs.
            updateTabState(2, false);
        }

        @Override
        public void hideMenuIcon() {
            //隐藏Menu的edit图标
            updateTabState(3, false);
        }

        @Override
        public void showMenuIcon() {
            //显示Menu的edit图标
            updateTabState(3, true);
        }

    };

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Any snackbar left from the previous page is dismissed before switching.
            CustomSnackBar.dismiss();

            // The new tab index is sent as the "lbl" value of the click event.
            currentTab = tab.getPosition();
            getAnaly().sendEvent("wishlist_label_click",
                    new String[]{"lbl"},
                    new String[]{String.valueOf(currentTab)});
            if (currentTab == 0) {
                // A null list leaves the edit item's visibility as it was, while an empty list
                // hides it.
                if (wishlistFragment.getProductList() != null) {
                    setMenuEditVisible(CollectionUtil.isNotEmpty(wishlistFragment.getProductList()));
                }
                // The page's own edit state is copied, so the menu title and tab locking follow
                // the newly selected page.
                editMode = wishlistFragment.isEditMode();
                setEditMode(editMode);
            } else if (currentTab == 1) {
                wishShopFragment.tryLoadMore();
                if (wishShopFragment.getShopList() != null) {
                    setMenuEditVisible(CollectionUtil.isNotEmpty(wishShopFragment.getShopList()));
                }
                editMode = wishShopFragment.isEditing();
                setEditMode(wishShopFragment.isEditing());
            }

            // Runs last, so tab locking uses the editMode of the new page.
            refreshTabsEnabled();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wish;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        ToolViewExt.initTabLayoutStyle(tlWishList, this);
        tlWishList.setTabMode(TabLayout.MODE_FIXED);
        vpWishList.setScanScroll(true);
        ToolViewExt.resetViewLTRForLowKitKat(tlWishList);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.wish_products));
        titles.add(getString(R.string.wish_stores));

        // Pages are built by route through the navigator with this activity's view params, and
        // they share its analytics object.
        wishlistFragment = (FragmentWishlist) getNavi()
                .buildFragment("/app/ui/account/wishlist/products/FragmentWishlist", getViewParams());
        wishlistFragment.setAnalytics(getAnaly());
        wishShopFragment = (FragmentWishShop) getNavi()
                .buildFragment("/app/ui/account/wishlist/stores/FragmentWishShop", getViewParams());
        wishShopFragment.setAnaly(getAnaly());

        // The order of this list fixes the tab positions that currentTab relies on: products at 0,
        // stores at 1.
        List<FragmentMvpBase> fragList = new ArrayList<>();
        fragList.add(wishlistFragment);
        fragList.add(wishShopFragment);

        AdapterWishListPage adapter = new AdapterWishListPage(
                getSupportFragmentManager(), titles, fragList);
        vpWishList.setAdapter(adapter);
        // Creates the tabs from the adapter's titles, so it must follow setAdapter.
        tlWishList.setupWithViewPager(vpWishList);
        // Attached after both pages exist, so their status callbacks reach this activity.
        wishShopFragment.setPageStatusListener(pageStatusListener);
        wishlistFragment.setPageStatusListener(pageStatusListener);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, Integer.valueOf(R.string.my_wish_list));
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_edit_bag, menuItemListener);
        // The edit item starts hidden. It appears once a page calls showMenuIcon, or a tab
        // selection finds a non-empty list.
        ToolTitleBar.setMenuItemVisible(this, R.id.menu_edit, false);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        tlWishList.addOnTabSelectedListener(tabSelectedListener);
        BusinessUtils.registerBagRefresh(this);
    }

    @Override
    public void onDestroyAfter() {
        // Drops the activity's references to its three listeners after destruction.
        if (tabSelectedListener != null) {
            tabSelectedListener = null;
        }
        if (menuItemListener != null) {
            menuItemListener = null;
        }
        if (pageStatusListener != null) {
            pageStatusListener = null;
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //打开购物车
            case R.id.m_base_menu_shopping_bag:
                CustomSnackBar.dismiss();
                ShoppingBagHelper.openShoppingBag(getNavi());
                break;
            case R.id.m_base_rl_title_left:
                processBack();
                break;
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        super.onActivityResultInner(resultModel);

        // Result code 103 reloads both pages: the stores page shows loading and refreshes, and the
        // products page is rebound with an empty Bundle.
        if (resultModel.getResultCode() == 103) {
            wishShopFragment.getMsgBox().showLoading();
            wishShopFragment.refreshData();
            wishlistFragment.bindData(new Bundle());
        }

        // Every result, whether 103 or not, is passed on as an empty FragmentResultModel to the
        // showing page only; any tab other than 0 goes to the stores page.
        if (currentTab == 0) {
            wishlistFragment.dispatchFragmentResult(new FragmentResultModel());
        } else {
            wishShopFragment.dispatchFragmentResult(new FragmentResultModel());
        }
    }

    @Override
    public String getTagClassName() {
        return LOG_TAG;
    }

    /**
     * Code 2 leaves edit mode, and code 3 only sets the edit item's visibility from isEditVisible.
     * Every code ends with refreshTabsEnabled, so tab locking follows editMode.
     */
    private void updateTabState(int code, boolean isEditVisible) {
        switch (code) {
            case 2:
                editMode = false;
                setEditMode(editMode);
                break;

            case 3:
                setMenuEditVisible(isEditVisible);
                break;
        }
        refreshTabsEnabled();
    }

    /**
     * The title reads Done while editing and Edit otherwise. This relies on the menu inflated in
     * showHeader being present in the base toolbar.
     */
    private void setEditMode(boolean mode) {
        editMode = mode;
        Toolbar toolbar = findViewById(R.id.m_base_tb_title_container);
        MenuItem editItem = toolbar.getMenu().findItem(R.id.menu_edit);
        editItem.setTitle(editMode
                ? R.string.done
                : R.string.edit);
    }

    private void setMenuEditVisible(boolean isEditVisible) {
        ToolTitleBar.setMenuItemVisible(this, R.id.menu_edit, isEditVisible);
    }

    /**
     * setScanScroll gets false while editing and true otherwise, and every tab view is disabled
     * while editing, so the user stays on the page being edited.
     */
    private void refreshTabsEnabled() {
        if (editMode) {
            vpWishList.setScanScroll(false);
        } else {
            vpWishList.setScanScroll(true);
        }
        // Reads the tab views from the TabLayout's first child, which the cast requires to be a
        // LinearLayout with one child per tab.
        LinearLayout firstLL = (LinearLayout) tlWishList.getChildAt(0);
        View tabView;
        for (int i = 0; i < firstLL.getChildCount(); i++) {
            tabView = firstLL.getChildAt(i);
            if (tabView != null) {
                if (editMode) {
                    tabView.setEnabled(false);
                } else {
                    tabView.setEnabled(true);
                }
            }
        }
    }

    private boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // The flipped flag locks or unlocks the tabs at once. The page is then toggled,
                // and setEditMode overwrites editMode with the page's own state. Example: on the
                // products page and not editing, a tap sets editMode to true, locks the tabs,
                // toggles the fragment and changes the title to Done.
                editMode = !editMode;

                refreshTabsEnabled();
                if (currentTab == 0) {
                    wishlistFragment.toggleEditMode();
                    setEditMode(wishlistFragment.isEditMode());
                } else if (currentTab == 1) {
                    wishShopFragment.toggleEditMode();
                    setEditMode(wishShopFragment.isEditing());
                }
                // The event name is chosen from editMode after it is read back from the page: true
                // sends the edit click and false the done click.
                getAnaly().sendEvent(editMode ? "wishlist_edit_click" : "wishlist_done_click");
                break;
            case R.id.m_base_menu_shopping_bag:
                CustomSnackBar.dismiss();
                ShoppingBagHelper.openShoppingBag(getNavi());
                getAnaly().sendEvent("wishlist_cart_click");
                break;
        }
        // Returns false for every item, including the handled ones.
        return false;
    }

    @Override
    public String getTagGAScreenName() {
        return "Wishlist";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20066;

    }

}
