/*
 * Reads the home category navigation menus from the local cache instead of the network.
 * loadCachedCategories looks up two JSON entries by fixed keys through CacheDaoManager. It
 * deserializes one into the first-level menu model and the other into the child menu model, then
 * returns both as a Pair. The request values are not read.
 */
package com.selritix.jollychic.domain.homecategory;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.TrackedUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;

/**
 * description：查找缓存的分类导航菜单
 */
public class CachedHomeCategoryUseCase extends TrackedUseCase {

    /**
     * Marked NonNull in the constructor; it is the only data source this use case reads.
     */
    private CacheDaoManager cacheDaoManager;

    public CachedHomeCategoryUseCase(UseCaseBundle useCaseBundle, @NonNull CacheDaoManager cacheDaoManager) {
        super(useCaseBundle);
        this.cacheDaoManager = cacheDaoManager;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return loadCachedCategories(requestValues);
    }

    protected Pair<FirstNavMenuListModel, NavMenuListModel> loadCachedCategories(RequestValues requestValues) {
        // These key strings must match the keys the entries were written under, or the lookups
        // will not find them.
        FirstNavMenuListModel firstNavMenuListModel = cacheDaoManager.getEntity4Json(
                "key_cache_home_category_first_nav_menu",
                FirstNavMenuListModel.class);
        NavMenuListModel navMenuListModel = cacheDaoManager.getEntity4Json(
                "key_cache_home_category_child_nav_menu",
                NavMenuListModel.class);
        // The Pair holds the first-level menu as its first element and the child menu as its
        // second.
        return new Pair<>(
                firstNavMenuListModel,
                navMenuListModel);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 101;
    }
}
