/*
 * Hosts a coupon goods result list and a coupon search fragment in one container layout, and swaps
 * between them through a shared jump callback. The goods fragment is added first when the view is
 * built. Later moves go through switchFragment, which hides the fragment being left and then
 * either adds a lazily built fragment or shows the cached one after handing it trace data and a
 * FragmentResultModel. currentFragment is the state the rest of the activity reads: view params,
 * trace model, screen name, back key handling and activity results all follow whichever fragment
 * is showing. Both fragments are cached in fields and released in onDestroyBefore.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.activity.BusinessActivityBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.FragmentBase;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams;
import com.selritix.jollychic.ui.sale.search.ISearchResult;
import com.selritix.jollychic.ui.sale.search.SearchJumpCallback;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：代金卷搜索对应容器
 */
@Route(path = "/app/ui/account/bonus/ActivityCouponContainer", extras = 3)
public class ActivityCouponContainer extends ActivityAnalyticsBase implements IDefaultContract.SubView {
    public static final String TAG = "Storefront:" + ActivityCouponContainer.class.getSimpleName();

    /**
     * Captured in initVariable and handed to the search fragment when it is first built, so that
     * fragment sees the same SearchTypeModel set here.
     */
    private CouponGoodsViewParams viewParams;
    protected SearchTypeModel searchTypeModel;

    /**
     * Built once by getSearchFragment and reused until onDestroyBefore clears it.
     */
    private FragmentCouponSearch searchFragment;
    /**
     * Built once by createGoodsFragment; later calls return this instance and ignore their bundle.
     */
    protected FragmentAnalyticsBase goodsFragment;
    /**
     * The fragment now on screen, set first in initFirstFragment; switchFragment dereferences it
     * without a null check, so it relies on initView having run.
     */
    private FragmentAnalyticsBase currentFragment;

    /**
     * Given to both fragments; every move between them, or out of the activity, goes through these
     * methods.
     */
    protected final SearchJumpCallback searchJumpCallback = new SearchJumpCallback() {

        @Override
        public void navigateToSearch(FragmentAnalyticsBase from, String businessTag,
                                     @Nullable Bundle bundle) {
            // switchFragment looks the search fragment up by this tag; if it was never added, it
            // is built through getSearchFragment.
            switchFragment(from, FragmentCouponSearch.Companion.getTag(), bundle);
        }

        @Override
        public void doCancel(FragmentAnalyticsBase from, String businessTag, Bundle bundle) {
            // Cancelling from search returns to the result list only when a goods fragment exists;
            // cancelling from any other fragment leaves through processBack.
            if (from instanceof FragmentCouponSearch && goodsFragment != null) {
                navigateToSearchResult(from, bundle);
            } else {
                processBack();
            }
        }

        @NotNull
        @Override
        public SearchTypeModel getSearchTypeModel() {
            // Created lazily so the callback never returns null, even if it is asked before
            // initVariable has set the field.
            if (searchTypeModel == null) {
                searchTypeModel = new SearchTypeModel(3);
            }
            return searchTypeModel;
        }

        @Override
        public void quitSearch() {
            processBack();
        }

        @Override
        public void navigateToSearchResult(FragmentAnalyticsBase from, Bundle bundle) {
            // The lookup in switchFragment finds the cached goods fragment only if this tag equals
            // the tag it was added under, its getTagClassName.
            switchFragment(from, FragmentCouponGoods.TAG, bundle);
        }
    };

    @NonNull
    @Override
    public BaseViewParamsModel getViewParams() {
        return getCouponViewParams();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // While no fragment is current this reads the activity's own params; a missing
        // SearchTypeModel is created and written back so later readers of viewParams get the same
        // instance.
        viewParams = getCouponViewParams();
        searchTypeModel = getCouponViewParams().getSearchTypeModel();
        if (searchTypeModel == null) {
            searchTypeModel = new SearchTypeModel(3);
            viewParams.setSearchTypeModel(searchTypeModel);
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        initFirstFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_container;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20045;
    }

    /**
     * 该页不需要进行页面分析
     */
    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    /**
     * ACTIVITY是否为容器View
     */
    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void onDestroyBefore() {
        searchFragment = null;
        goodsFragment = null;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        // The current fragment gets a fresh page view id before the result is passed on, so coming
        // back from another screen counts as a new page view; a result arriving with no current
        // fragment is dropped.
        if (currentFragment != null) {
            currentFragment.getViewParams().getViewTraceModel()
                    .setPageViewId(AppUtils.generateUuid());
            currentFragment.dispatchActivityResult(activityResultModel);
        }
    }

    /**
     * 处理返回键
     */
    @Override
    protected void onKeyBack() {
        // Fragments implementing ISearchResult, which the goods fragment is cast to, handle back
        // themselves; any other fragment, or none, triggers processBack.
        if (currentFragment instanceof ISearchResult) {
            ((ISearchResult) currentFragment).onKeyBack();
        } else {
            processBack();
        }
    }

    /**
     * GA自定义类名
     */
    @Override
    public String getTagGAScreenName() {
        // Falls back to "Search" before any fragment exists.
        return currentFragment != null? currentFragment.getTagGAScreenName() : "Search";
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // Identity comparison, true only for the exact instance on screen.
        return currentFragment == fragment;
    }

    @NonNull
    public CouponGoodsViewParams getCouponViewParams() {
        // The showing fragment's params win only when they are CouponGoodsViewParams; otherwise
        // the activity's own params must be that type or the cast fails.
        if (currentFragment != null && currentFragment.getViewParams() instanceof CouponGoodsViewParams) {
            return (CouponGoodsViewParams) currentFragment.getViewParams();
        }

        return (CouponGoodsViewParams) super.getViewParams();
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        // createGoodsFragment reads this before the first fragment exists, so the first goods
        // trace derives from the activity's own trace.
        if (currentFragment != null) {
            return currentFragment.getViewTraceModel();
        }

        return super.getViewTraceModel();
    }

    private void initFirstFragment() {
        // The goods list is the first screen and is created with no bundle, so no search keyword
        // or srid is copied into its arguments.
        currentFragment = createGoodsFragment(null);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Added under its own tag class name so switchFragment's findFragmentByTag can find it
        // later.
        fragmentManager.beginTransaction()
                .add(R.id.fl_search_container, currentFragment, currentFragment.getTagClassName())
                .commit();
    }

    /**
     * Example: the first jump from goods to search finds no search fragment, so it hides goods,
     * calls its onPageExit, then builds and adds search; a later jump back finds goods by tag,
     * copies trace data from search onto it, sends a FragmentResultModel with the goods view code
     * as request code, the search view code as response code and the bundle as result, then shows
     * goods.
     */
    private void switchFragment(@Nullable FragmentAnalyticsBase from, @NonNull String toFragmentTag,
                                @Nullable Bundle bundle) {
        // Switching to the fragment already on screen does nothing, so it is neither hidden nor
        // sent a result.
        if (toFragmentTag.equals(currentFragment.getTagClassName())) {
            return;
        }

        //noinspection OverlyStrongTypeCast
        FragmentAnalyticsBase toFragment = (FragmentAnalyticsBase) getSupportFragmentManager().findFragmentByTag(toFragmentTag);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (from != null) {
            transaction.hide(from);
            from.onPageExit();
        }
        // Not yet added: the search tag picks the cached search fragment and any other tag picks
        // the goods fragment.
        if (toFragment == null) {
            currentFragment = FragmentCouponSearch.Companion.getTag().equals(toFragmentTag)
                    ? getSearchFragment() : createGoodsFragment(bundle);
            transaction.add(R.id.fl_search_container, currentFragment, currentFragment.getTagClassName());
        } else {
            // Runs before currentFragment is reassigned, so the trace copied comes from the
            // fragment being left.
            attachViewTrace(currentFragment, toFragment);
            currentFragment = toFragment;
            FragmentResultModel fragmentResultModel =  new FragmentResultModel();
            fragmentResultModel.setRequestCode(toFragment.getViewCode());
            fragmentResultModel.setResponseCode(from.getViewCode());
            fragmentResultModel.setResult(bundle);
            toFragment.dispatchFragmentResult(fragmentResultModel);
            transaction.show(toFragment);
        }

        // commitAllowingStateLoss lets the switch go ahead even after the activity's state was
        // saved, though such a change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The launcher code becomes the leaving fragment's view code, and the previous code and name
     * come from its trace model, while a new page view id and start time mark a fresh view; the
     * parameter shadows the field, so the caller passes the outgoing fragment.
     */
    private void attachViewTrace(@NonNull FragmentMvpBase currentFragment, @NonNull FragmentAnalyticsBase toFragment) {
        ViewTraceModel currentModel = currentFragment.getViewParams().getViewTraceModel();
        toFragment.getViewParams().getViewTraceModel()
                .setLauncherCode(currentFragment.getViewCode())
                .setPreviousViewCode(currentModel.getViewCode())
                .setPreviousViewName(currentModel.getViewName())
                .setPageViewId(AppUtils.generateUuid())
                .setViewStartTime(BusinessActivityBase.getCurrentSeconds());
    }

    @NonNull
    private FragmentAnalyticsBase getSearchFragment() {
        // Built through the navigator with the activity's viewParams and wired to the shared
        // callback; later calls return the same instance.
        if (searchFragment == null) {
            searchFragment = (FragmentCouponSearch) getNavi()
                    .buildFragment("/app/ui/account/bonus/FragmentCouponSearch", viewParams);
            searchFragment.setCallback(searchJumpCallback);
        }
        return searchFragment;
    }

    @NonNull
    protected FragmentAnalyticsBase createGoodsFragment(Bundle bundle) {
        // The trace and params built here reach a fragment only on the first build; after that the
        // cached goodsFragment is returned as it is.
        ViewTraceModel viewTraceModel = BusinessAnalytics.createNextViewTraceModel(getViewTraceModel());
        CouponGoodsViewParams viewParams = new CouponGoodsViewParams();
        viewParams.setViewTraceModel(viewTraceModel);

        if (goodsFragment == null) {
            goodsFragment = (FragmentCouponGoods) getNavi()
                    .buildFragment("/app/ui/account/bonus/FragmentCouponGoods", viewParams, fragment -> {
                        putFragmentArguments(bundle, fragment);
                    });
            ((ISearchResult) goodsFragment).setJumpCallback(searchJumpCallback);
        }
        return goodsFragment;
    }

    private void putFragmentArguments(Bundle bundle, Fragment fragment) {
        // Does nothing when the fragment has no arguments bundle. Keyword and srid are copied only
        // from a non-null bundle, where missing keys read as null and 0, while promote sn and
        // bonus id always come from the activity's own params, which must be
        // CouponGoodsViewParams.
        if (fragment.getArguments() != null) {
            if (bundle != null) {
                fragment.getArguments().putString("key_search_value", bundle.getString("key_search_value"));
                fragment.getArguments().putLong("key_srid", bundle.getLong("key_srid"));
            }
            fragment.getArguments().putString("key_promote_sn", ((CouponGoodsViewParams)mViewParamsModel).getPromoteSn());
            fragment.getArguments().putInt("key_bonus_id", ((CouponGoodsViewParams)mViewParamsModel).getBonusId());
        }
    }
}
