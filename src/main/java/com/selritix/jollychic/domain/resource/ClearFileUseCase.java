/*
 * Passes a directory and an optional file name from ClearFileParams to ToolSdCardFile.clearFile
 * and returns 0 once that call returns.
 */
package com.selritix.jollychic.domain.resource;

import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

/**
 * 资源缓存清理
 */
public class ClearFileUseCase extends IntResultUseCase {

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        return clearFiles((ClearFileParams) requestValues);
    }

    protected Integer clearFiles(ClearFileParams requestValues) {
        // fileName stays null unless setFileName was called, and in that case null is passed on
        // unchanged.
        ToolSdCardFile.clearFile(requestValues.getDirectory(), requestValues.getFileName());
        return 0;
    }

    /**
     * directory is fixed at construction; fileName is set afterwards and can be changed at any
     * time before execution.
     */
    public static final class ClearFileParams implements RequestValues {

        private String directory;
        private String fileName;

        public ClearFileParams(String directory) {
            this.directory = directory;
        }

        public String getDirectory() {
            return directory;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
