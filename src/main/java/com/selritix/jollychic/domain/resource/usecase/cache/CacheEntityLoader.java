/*
 * Looks up a single DbCacheModel by key from the injected CacheDaoManager. executeUseCase casts
 * the request to CacheKeyRequest, and loadCacheEntity queries getCacheEntity only when the key is
 * non-null. A null key returns null without querying the store.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.TrackedUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.local.db.DbCacheModel;

/**
 * Class description：UseCase 获取 DB Cache 实体
 */
public class CacheEntityLoader extends TrackedUseCase {

    /**
     * Injected cache store, required non-null by the constructor and used for every lookup.
     */
    private CacheDaoManager cacheManager;

    public CacheEntityLoader(UseCaseBundle bundle, @NonNull CacheDaoManager cacheManager) {
        super(bundle);
        this.cacheManager = cacheManager;
    }

    protected DbCacheModel loadCacheEntity(CacheKeyRequest requestValues){
        if(requestValues.getKey() != null){
            return this.cacheManager.getCacheEntity(requestValues.getKey());
        }
        return null;
    }

    /**
     * Constant use-case tag, distinct from the other tags in this package.
     */
    @UseCase @Override
    protected short getTag() {
        return 140;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return loadCacheEntity((CacheKeyRequest) requestValues);
    }

    /**
     * Key wrapper whose getter is package-private, so only classes in this cache package can read
     * it.
     */
    public static final class CacheKeyRequest implements RequestValues {

        private String key;

        public CacheKeyRequest(String key) {
            this.key = key;
        }

        String getKey() {
            return key;
        }
    }

}
