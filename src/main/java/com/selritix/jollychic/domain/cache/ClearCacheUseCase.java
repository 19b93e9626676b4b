/*
 * Deletes cached files and then resource files through ToolSdCardFile, and reports completion as
 * true. executeUseCase casts the request to AppContextRequest, so callers must pass that type.
 */
package com.selritix.jollychic.domain.cache;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

/**
 * Description: Clears the cache and resource files
 */

public class ClearCacheUseCase extends HeavyTrackedUseCase<AbsUseCase.RequestValues, Boolean> {
    public ClearCacheUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected Boolean executeUseCase(AbsUseCase.RequestValues requestValues) {
        AppContextRequest appContextRequest = (AppContextRequest) requestValues;
        // Both calls take no arguments, so the result does not depend on the request. The cache is
        // cleared before the resources.
        ToolSdCardFile.clearCache();
        ToolSdCardFile.clearResource();
        // true is returned once both clearing calls have returned without throwing.
        return true;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 130;
    }
}
