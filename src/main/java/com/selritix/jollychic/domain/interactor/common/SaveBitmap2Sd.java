package com.selritix.jollychic.domain.interactor.common;

import android.graphics.Bitmap;

import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4Callback;

import java.io.File;

/**
 * Saves a bitmap as a JPEG file in one of the app's folders; the page gets the file (null when
 * it could not be written).
 */
public class SaveBitmap2Sd extends AbsHeavyUseCase4Callback<SaveBitmap2Sd.RequestValues, File> {

    public SaveBitmap2Sd(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        return 212;
    }

    @Override
    protected File buildUseCase(RequestValues requestValues) {
        return ToolSdCardFile.saveBitmap(requestValues.bitmap, requestValues.dir, requestValues.fileName);
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final Bitmap bitmap;
        private final String fileName;
        private final String dir;

        public RequestValues(Bitmap bitmap, String fileName, String dir) {
            this.bitmap = bitmap;
            this.fileName = fileName;
            this.dir = dir;
        }
    }
}
