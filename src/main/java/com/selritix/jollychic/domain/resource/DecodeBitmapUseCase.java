/*
 * Decodes an image addressed by a Uri into a downsampled RGB_565 Bitmap as a heavy, tracked task.
 * The result is whatever BitmapUtils returns, which may be null.
 */
package com.selritix.jollychic.domain.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * Bitmap解码（耗时任务）
 */
public class DecodeBitmapUseCase extends HeavyTrackedUseCase {

    public DecodeBitmapUseCase(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Nullable
    @Override
    protected Bitmap executeUseCase(RequestValues requestValues) {
        // Callers must pass ImageParams; any other request type fails the cast.
        return decodeBitmap((ImageParams) requestValues);
    }

    @Override
    @UseCase
    protected short getTag() {
        return 134;
    }

    @Nullable
    protected Bitmap decodeBitmap(ImageParams imageParams) {
        // Decoding uses the application context from ToolAppExt, not the context held in
        // ImageParams. RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, and 1080 by
        // 1920 is the target size given to the decoder.
        return BitmapUtils.decodeSampledBitmap(ToolAppExt.getAppContext(),
                imageParams.getUri(), Bitmap.Config.RGB_565, 1080, 1920, 100);
    }

    public static final class ImageParams implements RequestValues {

        private Uri uri;
        private Context context;

        public ImageParams(Context context, Uri uri) {
            this.uri = uri;
            this.context = context;
        }

        /**
         * Package-private, so only code in this package reads the Uri.
         */
        Uri getUri() {
            return uri;
        }
    }

}
