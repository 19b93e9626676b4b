package com.selritix.jollychic.ui.goods.detail.categoryrecommend;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendViewParams;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.sale.category.newlist.ActivityCategoryParent;
import com.selritix.jollychic.ui.sale.category.newlist.AdapterCategoryViewPager;
import com.selritix.jollychic.ui.sale.category.newlist.CategoryContainerCallback;
import com.selritix.jollychic.ui.sale.category.newlist.FragmentCategoryNew;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryNewViewParams;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;

/**
 * A recommend categories activity.
 * <p>
 */
@Route(
        path = "/app/ui/goods/detail/categoryrecommend/ActivityCategoryRecommendContainer",
        extras = 1
)
public class ActivityCategoryRecommendContainer extends ActivityCategoryParent implements CategoryRecommendContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityCategoryRecommendContainer.class.getSimpleName();

    @BindView(R.id.tl_category)TabLayout tbCategory;
    @BindView(R.id.vp_category)RtlViewPager vpCategory;
    @BindView(R.id.v_line)View vLine;

    private ArrayList<CategoryInfoModel> categoryList;

    private ArrayList<FragmentCategoryNew> fragments;

    /**
     * showTypeSet becomes true on the first setShowType from a fragment and is never cleared here.
     * showType starts at 0 until a fragment or the menu sets it.
     */
    private boolean showTypeSet;
    private int showType;

    /**
     * Get sub view interface.
     *
     * @return Sub view
     */
    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    /**
     * Initialize about view.
     *
     * @param bundle Init data
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        ToolViewExt.resetViewLTRForLowKitKat(tbCategory);
    }

    /**
     * Show titleBar's items.
     *
     * @param bundle Data for title
     */
    @Override
    public void showHeader(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, R.string.relevant);
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_category_recommend, menuItemClickListener);
    }

    /**
     * Initialize view listener.
     *
     * @param bundle Related data
     */
    @Override
    public void initListener(@NonNull Bundle bundle) {
        vpCategory.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Set page data, when this page call onCreate.
     *
     * @param bundle Page init data
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The presenter hides this loader on both success and error.
        getMsgBox().showGLoading();
        ((CategoryRecommendContract.SubPresenter) getPre().getSub()).getCategoryRecommend();

        // Sent on every bindData, before the category request returns and whatever its result.
        trackCategoriesView();
    }

    /**
     * Load view params for fragments.
     */
    @Override
    protected void onResume() {
        Stream.of(fragments).forEach(FragmentCategoryNew::loadViewParams);
        super.onResume();
    }

    /**
     * View's click event.
     *
     * @param v View will be allow clicked
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_category_ad) {
            // The key_item_model tag must hold a HomeAdvertModel. Its ad code is reported after
            // the jump.
            HomeAdvertModel advertModel = (HomeAdvertModel) v.getTag(R.id.key_item_model);
            AdJumpHelper.jump(ActivityCategoryRecommendContainer.this, advertModel);
            getAnaly().sendEvent("categories_banner_click", "lcm", advertModel.getAdCode());
        }
    }

    /**
     * Get target sub presenter.
     *
     * @return Sub presenter
     */
    @Override
    public IBasePresenter<CategoryRecommendViewParams, CategoryRecommendContract.SubPresenter, CategoryRecommendContract.SubView> createPresenter() {
        return new CategoryRecommendPresenter(this);
    }

    /**
     * Get fragment or activity's type string.
     *
     * @return Class type string
     */
    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Show main category tab in header.
     *
     * @param categoryList Main category list
     */
    @Override
    public void showCategoryTab(ArrayList<CategoryInfoModel> categoryList) {
        // A null or empty list changes nothing, so earlier tabs and fragments stay. The presenter
        // has already hidden the loader by then.
        if (CollectionUtil.isNotEmpty(categoryList)) {
            ViewUtils.show(vLine);

            this.categoryList = categoryList;

            fragments = new ArrayList<>(categoryList.size());

            // Computed once, passed to every fragment, and also used as the initial page.
            int selectPosition = findSelectedPosition(categoryList);
            for (int i = 0; i < categoryList.size(); i++) {
                // The route must resolve to a FragmentCategoryNew, or this cast throws
                // ClassCastException.
                FragmentCategoryNew fragmentCategory = (FragmentCategoryNew)getNavi().buildFragment(
                        "/app/ui/sale/category/newlist/FragmentCategoryNew", buildFragmentParams(i, selectPosition, categoryList.get(i)));
                // All fragments share one callback, so a showType set by one fragment is what
                // every other fragment reads back.
                fragmentCategory.setContainerCallback(containerCallback);
                fragments.add(fragmentCategory);
            }

            vpCategory.setAdapter(new AdapterCategoryViewPager(getSupportFragmentManager(), fragments, categoryList));
            // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has
            // no adapter.
            vpCategory.setCurrentItem(selectPosition);

            // With a single category the tab strip is hidden and never linked to the pager.
            if (CollectionUtil.size(fragments) == 1) {
                tbCategory.setVisibility(View.GONE);
            } else {
                tbCategory.setVisibility(View.VISIBLE);
                tbCategory.setupWithViewPager(vpCategory);
            }
            vpCategory.setOffscreenPageLimit(0);
        }
    }

    /**
     * Initialize container callback instance.
     */
    private CategoryContainerCallback containerCallback = new CategoryContainerCallback() {
        @Override
        public void setShowType(int showType) {
            // Set before the icon update, so isSetShowType reads true from here on.
            showTypeSet = true;
            ActivityCategoryRecommendContainer.this.showType = showType;
            updateListMenuIcon();
        }

        @Override
        public boolean isSetShowType() {
            return showTypeSet;
        }

        @Override
        public int getShowType() {
            return showType;
        }
    };

    /**
     * Responsible for updating menu icons.
     */
    private void updateListMenuIcon() {
        // showType 1 picks one drawable and any other value picks the other.
        ToolTitleBar.changeMenuIconById(this, R.id.menu_list_change, showType == 1,
                R.drawable.ic_navbar48_view_grid, R.drawable.ic_navbar48_view_list);
    }

    private Toolbar.OnMenuItemClickListener menuItemClickListener = this::onMenuItemClick;

    /**
     * Responsible for refreshing the list data.
     */
    private void refreshFragments() {
        // Reapplies the current showType to the fragments after a menu toggle.
        Stream.of(fragments)
                .filter(ActivityCategoryRecommendContainer::isFragmentValid)
                .forEach(this::setFragmentShowType);
    }

    /**
     * True only for non-null fragments, because setFragmentShowType calls into its argument
     * without a check.
     */
    private static boolean isFragmentValid(FragmentCategoryNew fragment) {
        return fragment != null;
    }

    private void setFragmentShowType(FragmentCategoryNew fragment) {
        fragment.changeShowType(showType);
    }

    /**
     * Responsible for creating fragments.
     *
     * @param currentPosition Category position in category list
     * @param locationPosition Location category position
     * @param category Category info
     * @return Category new view params
     */
    private CategoryNewViewParams buildFragmentParams(int currentPosition, int locationPosition, CategoryInfoModel category) {
        // goodsId comes from this page's own params, so every tab carries the same goodsId and
        // only the position and catId differ.
        CategoryNewViewParams viewParams = new CategoryNewViewParams.Builder(currentPosition, category.getCatId(), getViewTraceModel())
                .setGoodsId(((CategoryRecommendViewParams) getViewParams()).getGoodsId())
                .setCategoryRecommend(true)
                .setSelectPosition(locationPosition)
                .build();
        return viewParams;
    }

    /**
     * Find position in category list.
     *
     * @param categoryList Main category list
     * @return Position in category
     */
    private int findSelectedPosition(ArrayList<CategoryInfoModel> categoryList) {
        // The first catId equal to the one in this page's params wins, and no match gives 0. For
        // example, with catIds 5, 9, 12, a requested 9 gives 1 and a requested 7 gives 0.
        for (int i = 0; i < categoryList.size(); i++) {
            if (((CategoryRecommendViewParams) getViewParams()).getCatId() == categoryList.get(i).getCatId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Send the categories view event.
     */
    private void trackCategoriesView() {
        getAnaly()
                .sendEvent("categories_view", new String[]{"cid", "lbl"},
                        new String[]{String.valueOf(((CategoryRecommendViewParams) getViewParams()).getCatId()),
                                ((CategoryRecommendViewParams) getViewParams()).getBiTrackingCode()});
    }

    /**
     * Activity's menu items click listener.
     *
     * @param item Selected menu item
     * @return Boolean
     */
    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_list_change) {
            getAnaly().sendEvent("listpage_shift_bottom_click");
            // Toggles between 0 and 1, and any value other than 0, including one set by a
            // fragment, becomes 0. This path leaves showTypeSet unchanged.
            showType = (showType == 0)
                    ? 1
                    : 0;

            // The icon and the fragments both read the showType just toggled.
            updateListMenuIcon();
            refreshFragments();
        }
        return false;
    }

    /**
     * As a page change listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        /**
         * Send google analysis code.
         *
         * @param position Category type
         */
        @Override
        public void onPageSelected(int position) {
            // Positions at or past the end of categoryList send no event.
            if (CollectionUtil.size(categoryList) > position) {
                getAnaly().sendEvent("listpage_cattab_click", new String[]{"cid"},
                        new String[]{String.valueOf(categoryList.get(position).getCatId())});
            }
        }
    };

    public CategoryRecommendContract.SubView getSubView() {
        return this;
    }

    //========================Activity extends======================
    /**
     * Get contentView layout resource id.
     *
     * @return The layout id which will loading
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_recommend;
    }

    /**
     * Get screen name used to report this view.
     *
     * @return The screen name
     */
    @Override
    public String getTagGAScreenName() {
        return "recommendCategories";
    }

    /**
     * Get this view's code which use to analyse this view.
     *
     * @return View's code
     */
    @ViewCode
    @Override
    public int getViewCode() {
        return 20038;
    }

    /**
     * Is need analyse this view[include sub view]. If invisible will send view close information to server.
     *
     * @return Boolean
     */
    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }
}
