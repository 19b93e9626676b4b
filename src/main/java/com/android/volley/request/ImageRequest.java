/*
 * Downloads an image at LOW priority under its own retry policy and turns the body into a Bitmap.
 * Decoding holds a class-wide lock and first reads only the image bounds. It then derives a target
 * size, decodes with the largest power-of-two sample size that stays at or above that size, and
 * scales down any excess. A null decode or an OutOfMemoryError becomes a ParseError, and a success
 * carries the cache entry from the response headers.
 */
package com.android.volley.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;
import com.android.volley.error.ParseError;
import com.android.volley.request.base.Request;
import com.android.volley.retry.DefaultRetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * GETs an image and decodes it to a Bitmap, scaled down to fit maxWidth x maxHeight (0 = no
 * limit) with the aspect ratio kept.
 */
public class ImageRequest extends Request<Bitmap> {

    /**
     * Under DefaultRetryPolicy the three attempts wait 1000, 3000 and 9000 ms: each retry adds
     * twice the current timeout, and a third retry goes past the limit of 2.
     */
    private static final int IMAGE_TIMEOUT_MS = 1000;
    private static final int IMAGE_MAX_RETRIES = 2;
    private static final float IMAGE_BACKOFF_MULT = 2f;
    /** Decoding many large images at once runs out of memory: one at a time. */
    private static final Object DECODE_LOCK = new Object();

    private final Response.Listener<Bitmap> mListener;
    private final Bitmap.Config mDecodeConfig;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(VolleyCommons.REQUEST_METHOD_GET, url, errorListener, false);
        setRetryPolicy(new DefaultRetryPolicy(IMAGE_TIMEOUT_MS, IMAGE_MAX_RETRIES, IMAGE_BACKOFF_MULT));
        mListener = listener;
        mDecodeConfig = decodeConfig;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    public VolleyCommons.Priority getPriority() {
        return VolleyCommons.Priority.LOW;
    }

    @Override
    public Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        synchronized (DECODE_LOCK) {
            try {
                Bitmap bitmap = decode(response.data);
                if (bitmap == null) {
                    return Response.error(new ParseError(response));
                }
                return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
            } catch (OutOfMemoryError e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (mMaxWidth == 0 && mMaxHeight == 0) {
            decodeOptions.inPreferredConfig = mDecodeConfig;
            return BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        }
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        int actualWidth = decodeOptions.outWidth;
        int actualHeight = decodeOptions.outHeight;
        int desiredWidth = getResizedDimension(mMaxWidth, mMaxHeight, actualWidth, actualHeight);
        // The arguments are swapped so the same helper sizes the height against the width.
        int desiredHeight = getResizedDimension(mMaxHeight, mMaxWidth, actualHeight, actualWidth);

        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inPreferredConfig = mDecodeConfig;
        int sampleSize = 1;
        // Example: a 1000x500 image with limits 200x200 gives a 200x100 target, so both ratios are
        // 5. The loop stops at 4 because 8 exceeds 5, which decodes about 250x125, and the step
        // below scales that to 200x100.
        while (sampleSize * 2 <= Math.min((double) actualWidth / desiredWidth,
                (double) actualHeight / desiredHeight)) {
            sampleSize *= 2;
        }
        decodeOptions.inSampleSize = sampleSize;
        Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth
                || tempBitmap.getHeight() > desiredHeight)) {
            Bitmap bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
            // The sampled bitmap is recycled as soon as the scaled copy exists, freeing its pixels
            // early.
            tempBitmap.recycle();
            return bitmap;
        }
        return tempBitmap;
    }

    /** The size of the primary side that keeps the aspect ratio within both limits. */
    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                           int actualSecondary) {
        if (maxPrimary == 0 && maxSecondary == 0) {
            return actualPrimary;
        }
        // Only the other side is limited, so this side scales by the same factor: maxWidth 0 and
        // maxHeight 100 on a 400x200 image give width 400 * 100/200 = 200.
        if (maxPrimary == 0) {
            return (int) (actualPrimary * ((double) maxSecondary / actualSecondary));
        }
        // Only this side is limited, so its limit is the answer as it stands.
        if (maxSecondary == 0) {
            return maxPrimary;
        }
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;
        // If the full limit would push the other side past its own limit, shrink to fit that side
        // instead.
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    @Override
    public void deliverResponse(Response<Bitmap> response) {
        if (mListener != null) {
            mListener.onResponse(response.result, getOriginUrl(), getSequence(), getRequestBirthTime());
        }
    }
}
