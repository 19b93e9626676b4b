/*
 * Hosts the search fragment and the search-result fragment in one container and switches between
 * them by hiding and showing them, not replacing them. Fragments drive navigation through the
 * shared SearchJumpCallback. The activity tracks which fragment is current, and that choice
 * decides which view params, trace model, screen name and back handling apply. The search fragment
 * is added first in initView. The result fragment is built on first navigation and then cached,
 * and onDestroyBefore releases both.
 */
package com.selritix.jollychic.ui.sale.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;
import com.selritix.jollychic.ui.sale.search.result.FragmentSearchResult;
import com.selritix.jollychic.ui.sale.search.search.FragmentSearch;

@Route(extras = 3, path = "/app/ui/sale/search/ActivitySearchContainer")
public class ActivitySearchContainer extends ActivityAnalyticsBase implements IDefaultContract.SubView {

    public static final String TAG = "ShopApp:" + ActivitySearchContainer.class.getSimpleName();
    /**
     * Built on first use by createSearchResultFragment and reused afterwards; null again after
     * onDestroyBefore.
     */
    protected FragmentAnalyticsBase searchResultFragment;
    protected SearchTypeModel searchTypeModel;

    /**
     * The fragment now shown. It is null until addInitialFragment runs, and several getters fall
     * back to the activity's own values while it is null.
     */
    private FragmentAnalyticsBase currentFragment;
    private FragmentSearch searchFragment;

    /**
     * One callback instance is handed to both fragments, so every navigation request ends in this
     * activity's switchFragment or processBack.
     */
    protected final SearchJumpCallback jumpCallback = new SearchJumpCallback() {

        @Override
        public void navigateToSearch(FragmentAnalyticsBase currentFragment, String targetTag, @Nullable Bundle arguments) {
            // Ignores targetTag and always switches to the search fragment's tag.
            switchFragment(currentFragment, FragmentSearch.Companion.getTAG(), arguments);
        }

        @Override
        public void doCancel(FragmentAnalyticsBase currentFragment, String targetTag, Bundle arguments) {
            // Cancelling from the search screen goes back to results only if a result fragment
            // already exists. Cancelling from anywhere else, or before any result was shown,
            // leaves through processBack.
            if (currentFragment instanceof FragmentSearch && searchResultFragment != null) {
                navigateToSearchResult(currentFragment, arguments);
            } else {
                processBack();
            }
        }

        @Override
        public SearchTypeModel getSearchTypeModel() {
            // Creates the model on first request and keeps it in the field, so later calls return
            // the same instance.
            if (searchTypeModel == null) {
                searchTypeModel = new SearchTypeModel();
            }
            return searchTypeModel;
        }

        @Override
        public void quitSearch() {
            processBack();
        }

        @Override
        public void navigateToSearchResult(FragmentAnalyticsBase currentFragment, Bundle arguments) {
            switchFragment(currentFragment, FragmentSearchResult.TAG, arguments);
        }
    };

    @NonNull
    @Override
    public BaseViewParamsModel getViewParams() {
        return getSearchViewParams();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // getSearchViewParams returns the activity's own params when no fragment is current.
        searchTypeModel = getSearchViewParams().getSearchTypeModel();
        if (searchTypeModel == null) {
            // Only the params receive the new model here; the searchTypeModel field stays null
            // until the callback's getSearchTypeModel fills it.
            getSearchViewParams().setSearchTypeModel(new SearchTypeModel());
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        addInitialFragment();
    }

    @Override
    public void onDestroyBefore() {
        // Releases the cached fragments so a later getSearchFragment or createSearchResultFragment
        // call would build new ones.
        searchFragment = null;
        searchResultFragment = null;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        // Only the current fragment receives the result. It gets a new page view id before the
        // result is dispatched.
        if (currentFragment != null) {
            currentFragment.getViewParams().getViewTraceModel().setPageViewId(AppUtils.generateUuid());
            currentFragment.dispatchActivityResult(activityResultModel);
        }
    }

    @Override
    protected void onKeyBack() {
        // Result fragments handle back presses themselves and can then call doCancel or
        // quitSearch. Any other fragment exits directly.
        if (currentFragment instanceof ISearchResult) {
            ((ISearchResult) currentFragment).onKeyBack();
        } else {
            processBack();
        }
    }

    @Override
    public String getTagGAScreenName() {
        // Falls back to "Search" before any fragment is current.
        return (currentFragment != null) ? currentFragment.getTagGAScreenName() : "Search";
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // Reference comparison, so only the exact instance now shown counts.
        return currentFragment == fragment;
    }

    @NonNull
    public SearchViewParams getSearchViewParams() {
        // Prefers the current fragment's params when they are SearchViewParams. Otherwise it casts
        // the activity's params, which throws ClassCastException if they are another type.
        if (currentFragment != null && currentFragment.getViewParams() instanceof SearchViewParams) {
            return (SearchViewParams) currentFragment.getViewParams();
        } else {
            return (SearchViewParams) super.getViewParams();
        }
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return (currentFragment != null) ? currentFragment.getViewTraceModel() : super.getViewTraceModel();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_container;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20019;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    private void addInitialFragment() {
        // The search fragment is always the first one shown. It is added under its own
        // getTagClassName, and switchFragment's findFragmentByTag depends on these tags matching
        // the TAG constants it is passed.
        currentFragment = getSearchFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_search_container, currentFragment, currentFragment.getTagClassName())
                .commit();
    }

    /**
     * The currentFragment parameter is the fragment to hide and shadows the field. The field is
     * read and reassigned through this.currentFragment.
     */
    private void switchFragment(@Nullable FragmentAnalyticsBase currentFragment, @NonNull String targetTag, @Nullable Bundle arguments) {
        // Switching to the fragment already shown does nothing. This reads the field, so it needs
        // addInitialFragment to have run first.
        if (targetTag.equals(this.currentFragment.getTagClassName())) {
            return;
        }
        // Returns null if the target was never added, which selects the creation branch below.
        FragmentAnalyticsBase targetFragment = (FragmentAnalyticsBase) getSupportFragmentManager().findFragmentByTag(targetTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // The caller's fragment is hidden, not removed, so its state and views survive for a
            // later show.
            transaction.hide(currentFragment);
            currentFragment.onPageExit();
        }
        if (targetFragment == null) {
            // A new target is created and added. For example, on the first switch to results,
            // findFragmentByTag returns null, and createSearchResultFragment builds the fragment
            // with key_search_value and key_srid copied from arguments.
            this.currentFragment = FragmentSearch.Companion.getTAG().equals(targetTag) ? getSearchFragment() : createSearchResultFragment(arguments);
            transaction.add(R.id.fl_search_container, this.currentFragment, this.currentFragment.getTagClassName());
        } else {
            // An existing target is reused. Its trace is linked to the outgoing fragment before
            // the field changes. It then receives arguments in a FragmentResultModel whose request
            // code is its own view code and whose response code is the caller's.
            linkViewTrace(this.currentFragment, targetFragment);
            this.currentFragment = targetFragment;
            FragmentResultModel resultModel = new FragmentResultModel();
            resultModel.setRequestCode(targetFragment.getViewCode());
            resultModel.setResponseCode(currentFragment.getViewCode());
            resultModel.setResult(arguments);
            targetFragment.dispatchFragmentResult(resultModel);
            transaction.show(targetFragment);
        }
        // Does not throw if the activity state was already saved, but the switch may then be lost
        // when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    private void linkViewTrace(@NonNull FragmentMvpBase currentFragment, @NonNull FragmentAnalyticsBase nextFragment) {
        // Copies the outgoing fragment's code and name into the next fragment's trace as the
        // previous view. It also gives that trace a new page view id and the current start time.
        ViewTraceModel traceModel = currentFragment.getViewParams().getViewTraceModel();
        nextFragment.getViewParams().getViewTraceModel()
                .setLauncherCode(currentFragment.getViewCode())
                .setPreviousViewCode(traceModel.getViewCode())
                .setPreviousViewName(traceModel.getViewName())
                .setPageViewId(AppUtils.generateUuid())
                .setViewStartTime(BusinessActivityBase.getCurrentSeconds());
    }

    @NonNull
    private FragmentAnalyticsBase getSearchFragment() {
        if (searchFragment == null) {
            // Built through the router path with the current search params and given the callback
            // once. Later calls return the cached instance.
            searchFragment = (FragmentSearch) getNavi().buildFragment("/app/ui/sale/search/search/FragmentSearch", getSearchViewParams());
            searchFragment.setCallback(jumpCallback);
        }
        return searchFragment;
    }

    @NonNull
    protected FragmentAnalyticsBase createSearchResultFragment(final Bundle arguments) {
        // A fresh trace model is derived on each call but is used only when the result fragment is
        // built for the first time.
        ViewTraceModel traceModel = BusinessAnalytics.createNextViewTraceModel(getViewTraceModel());
        SearchViewParams viewParams = new SearchViewParams();
        viewParams.setViewTraceModel(traceModel);
        if (searchResultFragment == null) {
            // The lambda puts the search arguments into the new fragment's argument bundle as it
            // is built.
            searchResultFragment = (FragmentSearchResult) getNavi().buildFragment("/app/ui/sale/search/result/FragmentSearchResult", viewParams,
                    fragment -> copySearchArguments(arguments, fragment));
            ((ISearchResult) searchResultFragment).setJumpCallback(jumpCallback);
        }
        return searchResultFragment;
    }

    private static void copySearchArguments(Bundle arguments, Fragment fragment) {
        if (arguments != null) {
            // This assumes the fragment already has an arguments bundle. Keys missing from
            // arguments come through as a null string and 0L.
            fragment.getArguments().putString("key_search_value", arguments.getString("key_search_value"));
            fragment.getArguments().putLong("key_srid", arguments.getLong("key_srid"));
        }
    }
}
