/*
 * Removes one kept image by handing the request's type and name to ToolSdCardFile.clearFile, then
 * reports 0. The type is fixed when the request is built, and the name is set afterwards through
 * setFileName.
 */
package com.selritix.jollychic.domain.interactor.account.image;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

/**
 * Deletes an image kept by {@link UploadImageUseCase}: the file of that name in the directory
 * named by its type.
 */
public class DeleteImageUseCase extends IntResultUseCase<DeleteImageUseCase.RequestValues> {

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        ToolSdCardFile.clearFile(requestValues.fileType, requestValues.fileName);
        return 0;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private final String fileType;
        /**
         * Left null unless setFileName is called; clearFile then gets a null name, the same call
         * ClearFileNoBack makes.
         */
        private String fileName;

        public RequestValues(String fileType) {
            this.fileType = fileType;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
