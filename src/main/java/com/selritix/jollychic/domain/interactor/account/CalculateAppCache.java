/*
 * Measures the app cache directory: buildUseCase sums the size of the files under
 * SettingsManager.DIR_CACHE with BusinessCommon.calculateFileSize, then passes the total to
 * BusinessCommon.getFileSize to turn it into a display string. The request values are never read.
 */
package com.selritix.jollychic.domain.interactor.account;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4Callback;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.presentation.business.BusinessCommon;

import java.io.File;

/**
 * 计算APP的缓存数据
 */
public class CalculateAppCache extends AbsHeavyUseCase4Callback<ContextRequestValues, String> {

    public CalculateAppCache(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    /**
     * Returns the fixed tag 203 for this use case.
     */
    @Override
    protected short getTag() {
        return 203;
    }

    @Override
    protected String buildUseCase(ContextRequestValues requestValues) {
        long totalSize = BusinessCommon.calculateFileSize(new File(SettingsManager.DIR_CACHE));
        return BusinessCommon.getFileSize(totalSize);
    }
}
