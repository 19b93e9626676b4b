/*
 * Navigation calls a search fragment makes back to its container: switching to search or results,
 * cancelling, quitting, and fetching the shared search type model. getSearchTypeModel must not
 * return null.
 */
package com.selritix.jollychic.ui.sale.search;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;

public interface SearchJumpCallback {

    void navigateToSearch(FragmentAnalyticsBase currentFragment, String targetTag, Bundle arguments);

    void doCancel(FragmentAnalyticsBase currentFragment, String targetTag, Bundle arguments);

    @NonNull
    SearchTypeModel getSearchTypeModel();

    void quitSearch();

    void navigateToSearchResult(FragmentAnalyticsBase currentFragment, Bundle arguments);
}
