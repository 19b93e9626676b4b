/*
 * Computes how much space the "cache" root directory takes and returns it as display text, running
 * as a HeavyTrackedUseCase. executeUseCase casts the request to AppContextRequest, so any other
 * RequestValues type fails there with a ClassCastException.
 */
package com.selritix.jollychic.domain.cache;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;

/**
 * Description: Calculates the size of the cache directory as readable text
 */

public class CacheSizeUseCase extends HeavyTrackedUseCase<AbsUseCase.RequestValues, String> {
    public CacheSizeUseCase(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected String executeUseCase(AbsUseCase.RequestValues requestValues) {
        AppContextRequest appContextRequest = (AppContextRequest) requestValues;
        //Get file to be cleaned for path
        File disposeFile = ToolSdCardFile.createRootFile("cache");
        //Calculate file size
        long cacheFileSize = ToolSdCardFile.calculateFileSize(disposeFile);

        // calculateFileSize gives the numeric size of the directory, and getFileSize turns that
        // long into the string returned to the caller.
        return ToolSdCardFile.getFileSize(cacheFileSize);
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag returned to the base class and marked with @UseCase.
        return 143;
    }
}
