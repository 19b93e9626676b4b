/*
 * Clears app data in two steps: BusinessCommon.removeDeprecatedConfig runs first with the Context
 * from the request values, then BusinessCommon.clearCache runs. The Boolean result is the constant
 * true once both calls return, so it marks completion rather than reporting what was removed.
 */
package com.selritix.jollychic.domain.interactor.account;

import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4Callback;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.presentation.business.BusinessCommon;

/**
 * 清除本APP的缓存数据
 */
public class ClearAppCache extends AbsHeavyUseCase4Callback<ContextRequestValues, Boolean> {

    public ClearAppCache(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected Boolean buildUseCase(ContextRequestValues requestValues) {
        BusinessCommon.removeDeprecatedConfig(requestValues.getContext());
        BusinessCommon.clearCache();

        return true;
    }

    @Override
    protected short getTag() {
        return 202;
    }
}
