/*
 * Reads a cached JSON entry for a URL, deserializes it into the requested response type, and
 * returns it paired with that URL as a DbCacheJsonWithKey. executeUseCase casts the request to
 * TypedRequestValues<T> without a type check. loadJsonWithKey needs both the URL and the response
 * type to be non-null and returns null otherwise.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.TrackedUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.domain.config.request.TypedRequestValues;
import com.selritix.jollychic.ui.other.func.model.normal.DbCacheJsonWithKey;

/**
 * Class description：UseCase 获取 cache json data 实体
 */
public class CacheJsonLoader<T> extends TrackedUseCase {

    private CacheDaoManager cacheManager;

    public CacheJsonLoader(UseCaseBundle bundle, @NonNull CacheDaoManager cacheManager) {
        super(bundle);
        this.cacheManager = cacheManager;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        // The cast is unchecked and T is erased, so a mismatched type argument shows up only where
        // the loaded model is used.
        return loadJsonWithKey((TypedRequestValues<T>) requestValues);
    }

    protected DbCacheJsonWithKey<T> loadJsonWithKey(TypedRequestValues<T> requestValues){
        if(requestValues.getUrl() != null && requestValues.getResponseType() != null){
            // The URL is stored as the wrapper's key, so callers can tell which cache entry the
            // model came from.
            DbCacheJsonWithKey<T> cacheJsonWithKey = new DbCacheJsonWithKey<>();
            cacheJsonWithKey.setJsonModel(this.cacheManager.getEntity4Json(requestValues.getUrl(), requestValues.getResponseType()));
            cacheJsonWithKey.setKey(requestValues.getUrl());
            return cacheJsonWithKey;
        }

        return null;
    }

    /**
     * Constant use-case tag, distinct from the other tags in this package.
     */
    @UseCase @Override
    protected short getTag() {
        return 139;
    }

}
