/*
 * Static forwarders to the bitmap functions in BitmapUtilsKt, covering recycling, rotation, EXIF
 * lookup, config, grayscale, compression and sampled decoding. Each method passes its arguments
 * through unchanged. The int rotateBitmap overload is the exception: it widens the degree to float
 * and reuses the float overload.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The bitmap helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of BitmapUtils.kt (class BitmapUtilsKt).
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The varargs values reach the Kotlin function as one array argument.
     */
    public static void recycleAll(Bitmap... bitmaps) {
        BitmapUtilsKt.recycleAll(bitmaps);
    }

    @Nullable
    public static Bitmap rotateBitmap(float degree, @Nullable Bitmap bitmap) {
        return BitmapUtilsKt.rotateBitmap(degree, bitmap);
    }

    @Nullable
    public static Bitmap rotateBitmap(int degree, @Nullable Bitmap bitmap) {
        // Widening to float keeps both overloads on one path; for example, 90 becomes 90.0f.
        return rotateBitmap((float) degree, bitmap);
    }

    public static int getExifRotation(@Nullable String imagePath) {
        return BitmapUtilsKt.getExifRotation(imagePath);
    }

    /**
     * Uri variant: the Context is passed along with the Uri to the matching Kotlin overload.
     */
    public static int getExifRotation(@NonNull Context context, @Nullable Uri uri) {
        return BitmapUtilsKt.getExifRotation(context, uri);
    }

    @NonNull
    public static Bitmap.Config getConfig(@Nullable Bitmap bitmap) {
        // Returns a non-null config even for a null bitmap, as the annotation declares.
        return BitmapUtilsKt.getConfig(bitmap);
    }

    @Nullable
    public static Bitmap toGrayscale(@Nullable Bitmap sourceBitmap, @Nullable Bitmap recycleBmp) {
        return BitmapUtilsKt.toGrayscale(sourceBitmap, recycleBmp);
    }

    @Nullable
    public static Bitmap compressBitmap(@Nullable Bitmap bitmap, @NonNull Bitmap.Config config, int quality) {
        return BitmapUtilsKt.compressBitmap(bitmap, config, quality);
    }

    /**
     * Path variant; it shares the config, target size and quality parameters with the Uri variant
     * below and forwards them in the same order.
     */
    @Nullable
    public static Bitmap decodeSampledBitmap(@Nullable String imagePath, @NonNull Bitmap.Config config,
                                             int reqWidth, int reqHeight, int quality) {
        return BitmapUtilsKt.decodeSampledBitmap(imagePath, config, reqWidth, reqHeight, quality);
    }

    /**
     * Uri variant of the sampled decode; the Context goes first, as in the Uri form of
     * getExifRotation.
     */
    @Nullable
    public static Bitmap decodeSampledBitmap(@NonNull Context context, @Nullable Uri uri, @NonNull Bitmap.Config config,
                                             int reqWidth, int reqHeight, int quality) {
        return BitmapUtilsKt.decodeSampledBitmap(context, uri, config, reqWidth, reqHeight, quality);
    }
}
