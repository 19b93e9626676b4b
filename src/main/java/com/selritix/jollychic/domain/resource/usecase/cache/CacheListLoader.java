/*
 * Reads a cached JSON list for a URL and deserializes it into a List<T> through
 * CacheDaoManager.getEntityList4Json. executeUseCase casts the request to TypedRequestValues<T>
 * without a type check.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.TrackedUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.domain.config.request.TypedRequestValues;

import java.util.List;

/**
 * Class description：UseCase 获取 cache json data 实体列表
 */
public class CacheListLoader<T> extends TrackedUseCase {

    private CacheDaoManager cacheManager;

    public CacheListLoader(UseCaseBundle bundle, @NonNull CacheDaoManager cacheManager) {
        super(bundle);
        this.cacheManager = cacheManager;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return loadEntityList((TypedRequestValues<T>) requestValues);
    }

    protected List<T> loadEntityList(TypedRequestValues<T> requestValues){
        // Only the URL is checked: unlike CacheJsonLoader, a null response type is still passed on
        // to getEntityList4Json. A null URL returns null.
        if(requestValues.getUrl() != null){
            return this.cacheManager.getEntityList4Json(requestValues.getUrl(), requestValues.getResponseType());
        }

        return null;
    }

    /**
     * Constant use-case tag, distinct from the other tags in this package.
     */
    @UseCase @Override
    protected short getTag() {
        return 137;
    }

}
