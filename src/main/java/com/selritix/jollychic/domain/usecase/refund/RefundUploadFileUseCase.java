/*
 * Prepares an image for a return or exchange upload. It decodes an RGB_565 bitmap from a file or,
 * failing that, from the model's image URI. It saves the bitmap as a jpg named after the model's
 * file birth time. It then records the saved file and its byte length on the same model it was
 * given and returns that model.
 */
package com.selritix.jollychic.domain.usecase.refund;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel;

import java.io.File;

/**
 * desc  : 准备退换货上传文件
 */

public class RefundUploadFileUseCase extends HeavyTrackedUseCase {

    public RefundUploadFileUseCase(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 190;
    }

    @NonNull
    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return prepareUploadFile((Params) requestValues);
    }

    @NonNull
    protected RefundUploadFileModel prepareUploadFile(Params params) {
        Bitmap bitmap = null;
        // The explicit file takes priority. The URI is read only when imageFile is null, and when
        // both are absent the bitmap stays null.
        if (params.imageFile != null) {
            // RGB_565 stores two bytes per pixel, so a full 1080 by 1920 bitmap takes 1080 × 1920
            // × 2 = 4,147,200 bytes.
            bitmap = BitmapUtils.decodeSampledBitmap(params.imageFile.getAbsolutePath(), Bitmap.Config.RGB_565,
                    1080, 1920, 100);
        } else if (params.uploadModel.getImageUri() != null) {
            bitmap = BitmapUtils.decodeSampledBitmap(ToolAppExt.getAppContext(), params.uploadModel.getImageUri(),
                    Bitmap.Config.RGB_565, 1080, 1920, 100);
        }
        // The caller's model is changed and returned rather than copied.
        RefundUploadFileModel uploadModel = params.uploadModel;
        // The name is the birth time plus .jpg; for example, a birth time of 1700 gives 1700.jpg
        // under "temp". Two models with the same birth time get the same name.
        File file = ToolSdCardFile.saveBitmap(bitmap, "temp", uploadModel.getFileBirthTime() + ".jpg");
        uploadModel.setFile(file);
        // The size falls back to 0 when saveBitmap returns null, so a size of 0 marks a missing
        // file.
        uploadModel.setSize(file != null ? file.length() : 0);
        return uploadModel;
    }

    public static final class Params implements RequestValues {
        private File imageFile;
        private RefundUploadFileModel uploadModel;

        public Params(File imageFile, RefundUploadFileModel uploadModel) {
            this.imageFile = imageFile;
            this.uploadModel = uploadModel;
        }
    }

}
