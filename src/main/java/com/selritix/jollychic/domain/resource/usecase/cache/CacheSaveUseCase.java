/*
 * Serializes a value to JSON with fastjson and stores it under a key in the injected
 * CacheDaoManager. executeUseCase casts the request to CacheSaveRequest, and saveEntity writes at
 * once. The result is always 0.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;

/**
 * Class description：DB保存数据
 */
public class CacheSaveUseCase extends IntResultUseCase {

    private CacheDaoManager cacheManager;

    public CacheSaveUseCase(@NonNull CacheDaoManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    protected Integer saveEntity(CacheSaveRequest requestValues){
        // The value is stored as a JSON string, so readers such as CacheJsonLoader must
        // deserialize it into a compatible type.
        this.cacheManager.saveValue(requestValues.getKey(), JSON.toJSONString(requestValues.getValue()));
        return 0;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return saveEntity((CacheSaveRequest) requestValues);
    }

    /**
     * Generic request; the value's type matters only to fastjson when it serializes the value.
     */
    public static final class CacheSaveRequest<T> implements RequestValues {

        private String key;
        private T value;

        public CacheSaveRequest(String key, T value) {
            this.key = key;
            this.value = value;
        }

        String getKey() {
            return key;
        }

        T getValue() {
            return value;
        }
    }

}
