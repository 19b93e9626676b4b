/*
 * Deletes through ToolSdCardFile.clearFile on the heavy executor, given only a directory and no
 * file name.
 */
package com.selritix.jollychic.domain.interactor.common;

import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4NoBack;

/**
 * Empties a folder of the app's files (e.g. the temporary images), without telling anyone.
 */
public class ClearFileNoBack extends AbsHeavyUseCase4NoBack<ClearFileNoBack.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // A null name, where DeleteImageUseCase passes one; the 0 returned below is discarded by
        // the base runJob.
        ToolSdCardFile.clearFile(requestValues.dir, null);
        return 0;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final String dir;

        public RequestValues(String dir) {
            this.dir = dir;
        }
    }
}
