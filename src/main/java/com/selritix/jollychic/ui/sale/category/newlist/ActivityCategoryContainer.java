/*
 * Hosts one swipeable tab per entry of a category list, each backed by its own
 * FragmentCategoryNew. bindData requests the category page for the opening category id and then
 * the rest of the data. showCategories, given the category list, builds the fragments and the
 * pager, and showAdvert fills the banner. The shared filter bar forwards filter, sort and
 * suggest-switch clicks to whichever fragment is current. The show type is held here and shared
 * with every fragment through a callback object, and page changes update the current fragment,
 * refresh it when it asks for that and send a tab analytics event.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.function.Predicate;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.sale.category.FBJFilterView;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryInfoModel;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryNewViewParams;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;

/**
 * Description: Activity-分类容器
 * <p>
 */
@SuppressWarnings("unchecked")
@Route(
        path = "/app/ui/sale/category/newlist/ActivityCategoryContainer",
        extras = 1
)
public class ActivityCategoryContainer extends ActivityCategoryParent<CategoryGoodsViewParams, CategoryParentContract.SubPresenter, CategoryParentContract.SubView>
                                        implements CategoryParentContract.SubView{

    private static final String logTag = "Jollychic:" + ActivityCategoryContainer.class.getSimpleName();

    @BindView(R.id.tl_category)
    TabLayout tbCategory;
    @BindView(R.id.vp_category)
    RtlViewPager vpCategory;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_category_ad)
    ImageView ivAd;
    @BindView(R.id.fbj_filter_view)
    FBJFilterView fbjView;

    /**
     * Fragment whose page is showing; it stays null until showCategories receives a non-empty
     * list, and the filter-bar click handlers do nothing while it is null.
     */
    private FragmentCategoryNew currentFragment;
    /**
     * Starts empty so onResume can iterate it before any categories arrive; showCategories
     * replaces it with a new list that the pager adapter also holds.
     */
    private ArrayList<FragmentCategoryNew> fragments = new ArrayList<>();
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Works because the fragments and the adapter share one list, so a pager position
            // indexes the matching fragment.
            currentFragment = fragments.get(position);
            // Only a fragment that reports it needs a refresh gets a result dispatched, using an
            // empty FragmentResultModel.
            if (currentFragment.isNeedRefresh()) {
                FragmentResultModel fragmentResultModel = new FragmentResultModel();
                currentFragment.dispatchFragmentResult(fragmentResultModel);
            }

            // Sends the tab click event only when categoryList has an entry at this position; with
            // three categories, positions 0 to 2 send their catId as cid.
            if (CollectionUtil.getSize(categoryList) > position) {
                getAnaly().sendEvent("listpage_cattab_click",
                        new String[]{"cid"},
                        new String[]{String.valueOf(categoryList.get(position).getCatId())});
            }
        }
    };

    private ArrayList<CategoryInfoModel> categoryList;
    /**
     * Becomes true the first time a fragment sets the show type through the callback and is never
     * reset, so fragments can tell an explicit choice from the default 0.
     */
    private boolean showTypeSet;
    private int showType;
    /**
     * Handed to every fragment so all of them read and write this activity's show type; a set
     * through here updates only the toggle icon and, unlike the toggle click, does not push the
     * value to the fragments.
     */
    private CategoryContainerCallback containerCallback = new CategoryContainerCallback() {

        @Override
        public void setShowType(int showType) {
            showTypeSet = true;
            ActivityCategoryContainer.this.showType = showType;
            refreshShowType();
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

    @Override
    public CategoryParentContract.SubView getSub() {
        return asSubView();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        ToolViewExt.resetViewLTRForLowKitKat(tbCategory);

        fbjView.hideFilterTextOnNarrowScreen();
    }

    @Override
    public void showHeader(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, StringUtils.isNotEmpty(getViewParams().getCategoryName()) ? getViewParams().getCategoryName() : "");
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setOnClickListener(ivAd);
        fbjView.setListener(this);
        vpCategory.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Requests the category page for the id this screen was opened with, then the remaining
        // data, and sends the view event right after the requests are issued.
        getPre().getSub().requestPage(getViewParams().getCategoryId());
        getPre().getSub().requestData();
        sendViewEvent();
    }

    @Override
    protected void onResume() {
        // Lets each existing fragment reload its view params before the activity resumes; before
        // categories arrive the list is empty and this does nothing.
        com.annimon.stream.Stream.of(fragments).forEach(FragmentCategoryNew::loadViewParams);
        super.onResume();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_category_ad:
                HomeAdvertModel model = (HomeAdvertModel) v.getTag(R.id.key_item_model);
                AdJumpHelper.jump(this, model);
                getAnaly().sendEvent("categories_banner_click", "lcm", model.getAdCode());
                break;
            case R.id.iv_search_good_show_type:
                getAnaly().sendEvent("listpage_shift_bottom_click");
                // Toggles between 0 and 1: a press at 0 gives 1, the icon switches to the list
                // form, and every non-null fragment gets changeShowType(1).
                showType = showType == 0 ? 1 : 0;
                refreshShowType();
                applyShowTypeToFragments();
                break;
            case R.id.tv_filter:
                if (currentFragment != null) {
                    currentFragment.showFilterDialog();
                }
                break;
            case R.id.tv_sort:
                if (currentFragment != null) {
                    currentFragment.showSortPopup(fbjView.tvSort);
                }
                break;
            case R.id.sc_fbj:
                if (currentFragment != null) {
                    currentFragment.setSuggestChecked(fbjView.scFbj.isChecked());
                }
                break;

            default:
                break;
        }
    }

    @Override
    public IBasePresenter<CategoryGoodsViewParams, CategoryParentContract.SubPresenter, CategoryParentContract.SubView> createPresenter() {
        return new CategoryNewListPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Created on the first call and reused; loading is shown and hidden through the in-layout
        // progress bar.
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgBox(this) {
                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }

        return mMsgIndicator;
    }

    @Override
    public void showCategories(ArrayList<CategoryInfoModel> categoryList) {
        // An empty list leaves the screen unchanged: no divider, no pager adapter, and
        // currentFragment keeps its previous value.
        if (CollectionUtil.isNotEmpty(categoryList)) {
            ViewUtils.show(vLine);
            this.categoryList = categoryList;
            fragments = new ArrayList<>(categoryList.size());
            for (int i = 0; i < categoryList.size(); i++) {
                // Each fragment is built by route with params for its position and category, and
                // gets the shared callback before being added.
                FragmentCategoryNew fragmentCategoryNew = (FragmentCategoryNew)
                        getNavi().buildFragment("/app/ui/sale/category/newlist/FragmentCategoryNew", buildFragmentParams(i, categoryList.get(i)));
                fragmentCategoryNew.setContainerCallback(containerCallback);
                fragments.add(fragmentCategoryNew);
            }
            vpCategory.setAdapter(new AdapterCategoryViewPager(getSupportFragmentManager(), fragments, categoryList));
            // Tabs take their titles from the adapter's page titles, so tab i shows the name of
            // categoryList entry i.
            tbCategory.setupWithViewPager(vpCategory);
            // Keeps one page on each side of the current page alive in the pager.
            vpCategory.setOffscreenPageLimit(1);
            // The first tab is the initial page, so it is current before any swipe.
            currentFragment = fragments.get(0);
        }
    }

    @Override
    public void showAdvert(@NonNull HomeAdvertModel advertModel) {
        ViewUtils.show(ivAd);
        GlideLoader.getInstance().load(advertModel.getImgUrl()).with(this).into(ivAd);
        // Stores the model on the view so a later click can read it back for the jump and the lcm
        // event.
        ViewUtils.setTagWithKey(ivAd, R.id.key_item_model, advertModel);
        BusinessSpm.setSpmItemValue2View(ivAd, BusinessSpm.createSpmItemValue("CAT", "BANNER", null));
    }

    private void refreshShowType() {
        // Show type 1 is treated as list mode for the toggle icon; any other value, including the
        // initial 0, is not.
        boolean isList = showType == 1;
        fbjView.setShowTypeIcon(isList);
    }

    private void applyShowTypeToFragments() {
        com.annimon.stream.Stream.of(fragments)
                .filter((Predicate<FragmentCategoryNew>) fragment -> isFragmentNotNull(fragment))
                .forEach(fragment -> applyShowType(fragment));
    }

    private void applyShowType(FragmentCategoryNew fragmentCategoryNew) {
        fragmentCategoryNew.changeShowType(showType);
    }

    private CategoryNewViewParams buildFragmentParams(int position, CategoryInfoModel categoryInfo) {
        // Only the first tab carries the goods id from this screen's params; other tabs keep
        // whatever the builder gives them.
        CategoryNewViewParams categoryViewParams = new CategoryNewViewParams.Builder(position, categoryInfo.getCatId(), getViewTraceModel()).build();
        if (position == 0) {
            categoryViewParams.setGoodsId(getViewParams().getGoodsId());
        }
        return categoryViewParams;
    }

    /**
     * Binds the suggestion info to the filter bar; the switch state is set only when the model is
     * non-null.
     */
    public void applySuggestFilter(SuggestFilterInfoModel model) {
        fbjView.bindFbjInfo(model);
        if (model != null) {
            fbjView.setFbjChecked(model.isChecked());
        }
    }

    public void setFbjEnabled(boolean isEnable) {
        fbjView.setFilterHighlight(isEnable);
    }

    private void sendViewEvent() {
        // Sends the opening category id as cid and countlyId as lbl, which is null if it was never
        // set on the params.
        getAnaly().sendEvent("categories_view",
                new String[]{"cid","lbl"},
                new String[]{String.valueOf(getViewParams().getCategoryId()),getViewParams().getCountlyId()});
    }

    private static boolean isFragmentNotNull(FragmentCategoryNew fragment) {
        return fragment != null;
    }

    public CategoryParentContract.SubView asSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category_container;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20013;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    @Override
    public String getTagGAScreenName() {
        return "Categories";
    }
}
