/*
 * Keeps an ImageView in step with mUrl through one ImageLoader request at a time, held in
 * mImageContainer. setImageUrl and each onLayout call loadImageIfNecessary, which waits for a
 * size, clears the image for an empty url, keeps a running request for the same url, or cancels
 * the old one and starts a new one. Detaching cancels the request and drops the container, so the
 * next layout after reattaching starts a fresh load. The default and error image ids are read when
 * a load starts or answers, so set them before setImageUrl to have them used for that load.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.error.base.VolleyError;

/**
 * ImageView that shows the image at a url, loaded through an ImageLoader once the view is laid
 * out. Shows the default image while loading and the error image when loading fails; the
 * listener hears of both and may change the bitmap before it is shown.
 */
public class NetworkImageView extends ImageView {

    private String mUrl;
    /**
     * 0 means no default image, in which case setDefaultImageOrNull clears the bitmap instead.
     */
    private int mDefaultImageId;
    /**
     * 0 means no error image, so a failed load leaves whatever image is showing.
     */
    private int mErrorImageId;
    private ImageLoader mImageLoader;
    /**
     * Request of the last load started, or null when none runs; its url is compared with mUrl to
     * skip asking again for the same image.
     */
    private ImageLoader.ImageContainer mImageContainer;
    private NetworkImageViewListener mListener;

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url, ImageLoader imageLoader) {
        mUrl = url;
        mImageLoader = imageLoader;
        loadImageIfNecessary(false);
    }

    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    public void setListener(NetworkImageViewListener listener) {
        mListener = listener;
    }

    /**
     * isInLayoutPass is true only when called from onLayout, and decides below whether an
     * immediate answer must be posted.
     */
    void loadImageIfNecessary(final boolean isInLayoutPass) {
        int width = getWidth();
        int height = getHeight();
        boolean wrapWidth = false, wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Without a size yet, and not wrapping its content, the view waits for its layout.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // A view sized 0x0 whose sides are not both WRAP_CONTENT returns here and is loaded from
        // onLayout once it has a size; a 0x0 view wrapping both sides goes on and loads with no
        // size bound.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }

        if (TextUtils.isEmpty(mUrl)) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        // Same url as the running request: nothing to do. Another url: the old request is
        // cancelled and the default image shown until the new one answers.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                return;
            }
            mImageContainer.cancelRequest();
            setDefaultImageOrNull();
        }

        // A wrapping side passes 0 rather than its current size; e.g. width WRAP_CONTENT and
        // height 200 gives maxWidth 0 and maxHeight 200.
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;

        mImageContainer = mImageLoader.get(mUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
                // Without an error image id the current image stays; the listener is told in
                // either case.
                if (mErrorImageId != 0) {
                    setImageResource(mErrorImageId);
                }
                if (mListener != null) {
                    mListener.onLoadedError();
                }
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                // A cached image found during a layout pass is set after it, not inside it.
                if (isImmediate && isInLayoutPass) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs again with isImmediate false, so the second call takes the
                            // normal path and sets the bitmap.
                            onResponse(response, false);
                        }
                    });
                    return;
                }

                Bitmap bitmap = response.getBitmap();
                // A null bitmap shows the default image when one is set, and otherwise leaves the
                // view as it is.
                if (bitmap != null) {
                    if (mListener != null) {
                        // The listener may return another bitmap, which is the one shown;
                        // onLoadedSuccess comes after it is set.
                        bitmap = mListener.dealWithBitmap(bitmap);
                    }
                    setImageBitmap(bitmap);
                    if (mListener != null) {
                        mListener.onLoadedSuccess();
                    }
                } else if (mDefaultImageId != 0) {
                    setImageResource(mDefaultImageId);
                }
            }
        }, maxWidth, maxHeight);
    }

    private void setDefaultImageOrNull() {
        if (mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout gives the view its size, so a load skipped for a 0x0 size starts here.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // With the container null, the same url no longer matches a running request and is
            // loaded again later.
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
