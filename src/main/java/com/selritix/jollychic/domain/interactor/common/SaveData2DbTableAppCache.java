/*
 * Writes one key and value pair to the app-cache table through CacheDaoManager on the heavy
 * executor, with no callback.
 */
package com.selritix.jollychic.domain.interactor.common;

import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4NoBack;

/**
 * Saves one value (a JSON text) under its key in the app-cache table.
 */
public class SaveData2DbTableAppCache extends AbsHeavyUseCase4NoBack<SaveData2DbTableAppCache.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // Returns 0 when saveValue reports success and 1 otherwise. AbsHeavyUseCase4NoBack's
        // runJob ignores this value, so a failed save goes unnoticed by the caller.
        return CacheDaoManager.getInstance().saveValue(requestValues.key, requestValues.value) ? 0 : 1;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final String key;
        private final String value;

        public RequestValues(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
