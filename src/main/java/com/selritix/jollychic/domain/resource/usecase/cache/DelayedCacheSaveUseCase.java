/*
 * Waits for a given delay, then serializes a value to JSON and saves it under a key through the
 * CacheDaoManager singleton. The wait blocks the running thread with Thread.sleep, and the result
 * is always 0.
 */
package com.selritix.jollychic.domain.resource.usecase.cache;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;

/**
 * Class description：DB延遲保存数据
 */
public class DelayedCacheSaveUseCase extends HeavyIntResultUseCase {

    protected Integer saveDelayed(DelayedSaveRequest requestValues) {
        try {
            // A delay of 0 skips the wait; for example, delayMillis 500 sleeps half a second
            // before the write.
            if(requestValues.delayMillis != 0) {
                Thread.sleep(requestValues.delayMillis);
            }
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early: after logging, the value is still saved.
            LogUtil.logException("Save2DbAppCache", e);
        }

        CacheDaoManager.getInstance().saveValue(requestValues.getKey(), JSON.toJSONString(requestValues.getValue()));
        return 0;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return saveDelayed((DelayedSaveRequest) requestValues);
    }

    public static final class DelayedSaveRequest<T> implements RequestValues {

        /**
         * Read directly as a field by saveDelayed, since it has no getter.
         */
        private long delayMillis;
        private String key;
        private T value;

        public DelayedSaveRequest(String key, T value, long delayMillis) {
            this.key = key;
            this.value = value;
            this.delayMillis = delayMillis;
        }

        String getKey() {
            return key;
        }

        T getValue() {
            return value;
        }
    }

}
