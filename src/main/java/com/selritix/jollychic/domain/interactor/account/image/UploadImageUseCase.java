package com.selritix.jollychic.domain.interactor.account.image;

import android.graphics.Bitmap;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.TrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;

/**
 * Keeps an image (the user's avatar) as a file of the app: the bitmap is written under its file
 * name in the directory named by its type. The result is the file, or null when it could not be
 * written.
 */
public class UploadImageUseCase extends TrackedUseCase<UploadImageUseCase.RequestValues, File> {

    public UploadImageUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected File executeUseCase(RequestValues requestValues) {
        return ToolSdCardFile.saveBitmap(requestValues.bitmap, requestValues.fileType, requestValues.fileName);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 136;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private final Bitmap bitmap;
        private final String fileName;
        private final String fileType;

        public RequestValues(Bitmap bitmap, String fileName, String fileType) {
            this.bitmap = bitmap;
            this.fileName = fileName;
            this.fileType = fileType;
        }
    }
}
