package com.selritix.jollychic.common.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.domain.account.usecase.LastLoginUseCase;
import com.selritix.jollychic.domain.config.request.TypedRequestValues;
import com.selritix.jollychic.domain.config.usecase.UserTimeZoneUseCase;
import com.selritix.jollychic.domain.currency.ExchangeRateSyncUseCase;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheEntityLoader;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheListLoader;
import com.selritix.jollychic.domain.resource.usecase.cache.CacheSaveUseCase;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase;

/**
 * Builds the use cases that run outside a page (start-up, process-wide services, caches) with
 * the bundle they report through: a task name made unique per call from the caller's class.
 */
public final class UseCaseFactory {

    private UseCaseFactory() {
    }

    /**
     * "SimpleName_uuid", e.g. "AppModuleService_3f2a...": the id of a bundle that belongs to no
     * page.
     */
    @NonNull
    public static String getTaskName(@Nullable Class<?> clazz) {
        String name = clazz == null ? "Unknown" : clazz.getSimpleName();
        return name + "_" + AppUtils.generateUuid();
    }

    @NonNull
    public static String getUniqueId(@Nullable Class<?> clazz) {
        return getTaskName(clazz);
    }

    /**
     * A bundle whose results nobody receives.
     */
    @NonNull
    public static UseCaseBundle createTask(@NonNull String taskName) {
        return new UseCaseBundle(taskName);
    }

    @NonNull
    public static UseCaseBundle createCallbackTask(@NonNull String taskName, @NonNull IUseCaseCallback callback) {
        return new UseCaseBundle(taskName, callback);
    }

    /**
     * Fetches the exchange rates and keeps the current currency's rate up to date.
     */
    @NonNull
    public static ExchangeRateSyncUseCase createOtherUseCase(@NonNull Class<?> clazz) {
        return new ExchangeRateSyncUseCase(createTask(getTaskName(clazz)), RepositoryProvider.getOtherRepository());
    }

    /**
     * Logs the user out on the server and here. The signed-in user's id and tokens are taken now,
     * before the use case clears them, so the log-out request still carries them.
     */
    @NonNull
    public static LogoutUseCase createUserUseCase(@NonNull Class<?> clazz, @NonNull IUseCaseCallback callback) {
        LogoutUseCase useCase = new LogoutUseCase(createCallbackTask(getTaskName(clazz), callback), RepositoryProvider.getProfileRepository());
        UserSecurityManager security = UserSecurityManager.getInstance();
        useCase.setRequestValues(new LogoutUseCase.LogoutValues(security.getUserId(), security.getUserToken(), security.getTokenNew()));
        return useCase;
    }

    /**
     * Fetches how the user last signed in, to offer it on the login page.
     */
    @NonNull
    public static LastLoginUseCase createProfileUseCase(@NonNull Class<?> clazz) {
        return new LastLoginUseCase(createTask(getTaskName(clazz)), RepositoryProvider.getProfileRepository());
    }

    /**
     * Tells the server the device's time zone (its GMT offset).
     */
    @NonNull
    public static UserTimeZoneUseCase createGmtOffsetUseCase(@NonNull Class<?> clazz, @NonNull IUseCaseCallback callback) {
        return new UserTimeZoneUseCase(createCallbackTask(getTaskName(clazz), callback), RepositoryProvider.getOtherRepository());
    }

    /**
     * Saves value as JSON in the cache under key.
     */
    @NonNull
    public static <T> CacheSaveUseCase createCacheSaveUseCase(@NonNull String key, @Nullable T value) {
        CacheSaveUseCase useCase = new CacheSaveUseCase(CacheDaoManager.getInstance());
        useCase.setRequestValues(new CacheSaveUseCase.CacheSaveRequest<>(key, value));
        return useCase;
    }

    /**
     * Reads the list of T saved as JSON under key.
     */
    @NonNull
    public static <T> CacheListLoader<T> createCacheListUseCase(@NonNull UseCaseBundle bundle, @NonNull String key, @NonNull Class<T> type) {
        CacheListLoader<T> useCase = new CacheListLoader<>(bundle, CacheDaoManager.getInstance());
        useCase.setRequestValues(new TypedRequestValues<>(key, type));
        return useCase;
    }

    /**
     * Reads the cache row saved under key.
     */
    @NonNull
    public static CacheEntityLoader createCacheKeyUseCase(@NonNull UseCaseBundle bundle, @NonNull String key) {
        CacheEntityLoader useCase = new CacheEntityLoader(bundle, CacheDaoManager.getInstance());
        useCase.setRequestValues(new CacheEntityLoader.CacheKeyRequest(key));
        return useCase;
    }
}
