/*
 * Decodes image files at a reduced size, reads the rotation a photo's EXIF data asks for, turns a
 * bitmap by an angle and writes a bitmap to disk as a JPEG. readPictureDegree returns its angle in
 * the form rotatingBitmap takes, and no method keeps any state.
 */
package com.selritix.jollychic.common.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the older screens.
 */
public final class ToolsBitmap {

    private ToolsBitmap() {
    }

    /** The image file decoded at about width x height (sampled down by powers of two). */
    public static Bitmap getScalBitmap(String path, int width, int height) {
        return decodeSampleBitmapFromUri(path, width, height);
    }

    public static Bitmap decodeSampleBitmapFromUri(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the image, halved once more, would still cover both requested
        // sides. For example, 4000x3000 asked at 1000x750 gives 2, then 4 (1000x750), and stops
        // before 8; a zero or negative side keeps sample 1, the full size.
        while (width > 0 && height > 0 && (options.outWidth / (sample * 2) >= width)
                && (options.outHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The rotation (0, 90, 180 or 270) the photo's EXIF data asks for. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations fall to the default and give 0, as does a file
            // that cannot be read (IOException).
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned by degree; null stays null. */
    public static Bitmap rotatingBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap of the rotated size, filtered for smoother edges; a zero angle
        // returns the same instance unchanged.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Saves the bitmap as a JPEG dir/name (dir is created); returns the file, or null. */
    public static File saveBitmap(String dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        // An existing file with that name is overwritten, and the stream is closed on both the
        // success and the failure path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
