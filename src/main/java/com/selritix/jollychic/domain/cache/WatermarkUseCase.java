/*
 * Runs as a heavy tracked use case. executeUseCase decodes the photo file, copies it into a
 * mutable ARGB_8888 bitmap, draws the optional watermark into it, and writes the copy through
 * ToolSdCardFile with "cache" as the folder argument. Without a watermark bitmap the copy is saved
 * unchanged.
 */
package com.selritix.jollychic.domain.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyTrackedUseCase;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

import java.io.File;

/**
 * Description: Draws the watermark into the bottom right corner of a cached picture and saves the
 * result beside it (name prefixed "wm_"); the result is that file, or null when the picture can't
 * be read.
 */
public class WatermarkUseCase extends HeavyTrackedUseCase<WatermarkUseCase.WatermarkRequestValues, File> {

    public WatermarkUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    @Override
    protected File executeUseCase(WatermarkRequestValues requestValues) {
        File photo = requestValues.getPhoto();
        // decodeFile gives null for a missing or unreadable file; the use case then returns null
        // and nothing is saved.
        Bitmap source = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (source == null) {
            return null;
        }
        // A decoded bitmap may be immutable, and Canvas needs a mutable one, so drawing goes into
        // a mutable ARGB_8888 copy.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap watermark = requestValues.getWatermark();
        if (watermark != null) {
            Canvas canvas = new Canvas(result);
            // Aligns the watermark to the bottom right corner: photo 800x600 and mark 200x100 give
            // (600, 500). A mark wider than the photo gets x 0, and its right part is clipped.
            canvas.drawBitmap(watermark, Math.max(0, result.getWidth() - watermark.getWidth()),
                    Math.max(0, result.getHeight() - watermark.getHeight()), null);
        }
        // The saved name is the photo's name prefixed "wm_", so photo.jpg becomes wm_photo.jpg;
        // the returned File is whatever saveBitmap returns.
        return ToolSdCardFile.saveBitmap(result, "cache", "wm_" + photo.getName());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Tag 131 marks this use case among the others.
        return 131;
    }

    public static class WatermarkRequestValues implements AbsUseCase.RequestValues {

        private final File photo;
        private final Bitmap watermark;

        public WatermarkRequestValues(File photo, Bitmap watermark) {
            this.photo = photo;
            this.watermark = watermark;
        }

        public File getPhoto() {
            return photo;
        }

        public Bitmap getWatermark() {
            return watermark;
        }
    }
}
