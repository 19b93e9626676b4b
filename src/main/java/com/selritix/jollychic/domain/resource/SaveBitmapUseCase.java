/*
 * Writes a Bitmap to a file in a given directory as a heavy use case and returns the resulting
 * File. executeUseCase casts the request to SaveBitmapRequest, and saveBitmapFile hands the
 * bitmap, directory and file name to ToolSdCardFile.saveBitmap. Whatever that call returns,
 * including null, is passed through unchanged.
 */
package com.selritix.jollychic.domain.resource;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;

/**
 * Class description：Bitmap 转换为本地文件
 */
public class SaveBitmapUseCase extends HeavyTrackedUseCase {

    public SaveBitmapUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Nullable
    protected File saveBitmapFile(SaveBitmapRequest requestValues) {
        // A null or empty file name falls back to "image"; for example, new SaveBitmapRequest(bmp,
        // dir, "") is saved under the name "image".
        String fileName = TextUtils.isEmpty(requestValues.getFileName()) ? "image" : requestValues.getFileName();
        return ToolSdCardFile.saveBitmap(requestValues.getBitmap(), fileName, requestValues.getDirectory());
    }

    @Nullable @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return saveBitmapFile((SaveBitmapRequest) requestValues);
    }

    /**
     * Constant use-case tag, distinct from the other tags in this package.
     */
    @UseCase @Override
    protected short getTag() {
        return 136;
    }

    /**
     * Holds the save inputs; getDirectory and getBitmap are package-private, so only code in this
     * package reads them.
     */
    public static final class SaveBitmapRequest implements RequestValues {

        private String fileName;
        private String directory;
        private Bitmap bitmap;

        public SaveBitmapRequest(Bitmap bitmap, String directory, String fileName) {
            this.directory = directory;
            this.bitmap = bitmap;
            this.fileName = fileName;
        }

        String getDirectory() {
            return directory;
        }

        Bitmap getBitmap() {
            return bitmap;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
