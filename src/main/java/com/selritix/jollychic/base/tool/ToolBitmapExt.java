/*
 * Static bitmap helpers. The first encodes a bitmap as WebP in memory and decodes those bytes into
 * a new bitmap. The second decodes a bitmap from a file descriptor opened read-only through the
 * content resolver for a URI.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Description：bitmap 方法拓展
 */
public interface ToolBitmapExt {



    /**
     * Returns null for a null input bitmap. pCompressRatio is passed to Bitmap.compress as the
     * WebP quality, 0 to 100, so a lower value gives a result with more encoding loss.
     */
    @Nullable
    static Bitmap compressBitmap2WebP(Bitmap pBitmap, int pCompressRatio) {
        if (pBitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        pBitmap.compress(Bitmap.CompressFormat.WEBP, pCompressRatio, baos);
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
        return bitmap;
    }


    /**
     * Returns null when the resolver gives no descriptor, when an IOException is thrown, or when
     * the data cannot be decoded.
     */
    static Bitmap getBitmapFromUri(Context pContext, Uri pUri) {
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor fd = pContext.getContentResolver().openFileDescriptor(pUri, "r");
            if (fd != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor());
                fd.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
