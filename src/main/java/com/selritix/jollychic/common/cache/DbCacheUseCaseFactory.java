package com.selritix.jollychic.common.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.domain.config.request.TypedRequestValues;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheJsonLoader;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheSaveUseCase;

/**
 * Use cases that keep a model as JSON in the database cache under a key, and read it back.
 */
public final class DbCacheUseCaseFactory {

    private DbCacheUseCaseFactory() {
    }

    /** Reads the T saved under key; the result is a DbCacheJsonWithKey carrying the key. */
    @NonNull
    public static <T> CacheJsonLoader<T> createGetCacheUseCase(@NonNull UseCaseBundle bundle, @NonNull String key, @NonNull Class<T> type) {
        CacheJsonLoader<T> useCase = new CacheJsonLoader<>(bundle, CacheDaoManager.getInstance());
        useCase.setRequestValues(new TypedRequestValues<>(key, type));
        return useCase;
    }

    /** Saves value as JSON under key. */
    @NonNull
    public static <T> CacheSaveUseCase createSaveCacheUseCase(@NonNull String key, @Nullable T value) {
        CacheSaveUseCase useCase = new CacheSaveUseCase(CacheDaoManager.getInstance());
        useCase.setRequestValues(new CacheSaveUseCase.CacheSaveRequest<>(key, value));
        return useCase;
    }
}
