/*
 * Decodes the image behind a content Uri into a size-bounded bitmap on the heavy executor and
 * hands it to the page's callback.
 */
package com.selritix.jollychic.domain.interactor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4Callback;

/**
 * Decodes a picked photo scaled down to at most 1080x1920 (RGB_565) for upload; the page gets
 * the bitmap.
 */
public class CompressBitmap extends AbsHeavyUseCase4Callback<CompressBitmap.RequestValues, Bitmap> {

    public CompressBitmap(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    @Override
    protected short getTag() {
        // Tag 211 tells this job's result apart from the results of other use cases.
        return 211;
    }

    @Override
    protected Bitmap buildUseCase(RequestValues requestValues) {
        // RGB_565 takes two bytes a pixel against four for ARGB_8888, so a 1080x1920 result needs
        // 1080 × 1920 × 2 = 4,147,200 bytes, about 4 MB instead of 8 MB.
        return BitmapUtils.decodeSampledBitmap(requestValues.context, requestValues.uri,
                Bitmap.Config.RGB_565, 1080, 1920, 100);
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private final Context context;
        private final Uri uri;

        public RequestValues(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }
    }
}
