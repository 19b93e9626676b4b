/*
 * Supplies the pages of a full-size picture pager, one per image Uri. Each page is inflated, and
 * its image is either taken from a per-position cache or loaded as a bitmap sized to the screen
 * width and the screen height minus the title height, recompressed at quality 60 and then cached.
 * Pages removed by destroyItem keep their cached bitmaps, which stay until clearCache empties the
 * cache.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPagerBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolBitmapExt;

import java.util.List;

public class AdapterCommentBigPic extends AdapterPagerBase {
    /**
     * Keyed by page position, holding the recompressed bitmap shown on that page.
     */
    private SparseArray<Bitmap> bitmapCache;
    private Context context;
    private List<Uri> imageUris;

    public AdapterCommentBigPic(Context context, List<Uri> imageUris) {
        this.context = context;
        this.imageUris = imageUris;
        bitmapCache = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so identity is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.layout_comment_big_pic, null);
        final ImageView imageView = view.findViewById(R.id.iv_gesture_pic);
        // Only a page with no cached bitmap starts a load; a revisited page reuses the stored
        // bitmap without loading or decoding again.
        if (bitmapCache.get(position) == null) {
            Uri uri = this.imageUris.get(position);
            // Target height example: screen height 1920 and a title height of 144 give 1776
            // pixels; the width is the full screen width.
            int picHeight = ScreenManager.getInstance().getScreenHeight() - context.getResources().getDimensionPixelOffset(R.dimen.m_base_title_height);
            int screenWidth = ScreenManager.getInstance().getScreenWidth();
            GlideLoader.getInstance()
                    .load(uri)
                    .with(context)
                    .asBitmap()
                    .intoTarget(new SimpleTarget(screenWidth, picHeight) {

                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            // The target is raw, so the resource arrives as Object; asBitmap makes
                            // the cast to Bitmap hold.
                            showBitmap((Bitmap) resource,transition);
                        }

                        public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (AdapterCommentBigPic.this.bitmapCache != null && imageView != null) {
                                // The WebP result at quality 60 is both stored and shown, so later
                                // visits to this position show the same bitmap.
                                Bitmap quality = ToolBitmapExt.compressBitmap2WebP(resource, 60);
                                bitmapCache.put(position, quality);
                                imageView.setImageBitmap(quality);
                            }
                        }
                    });
        } else {
            imageView.setImageBitmap(bitmapCache.get(position));
        }

        // The page must be in the container before it is returned, since the pager matches it back
        // through isViewFromObject.
        container.addView(view);
        return view;
    }

    /**
     * Drops every cached bitmap; pages built after this load their images again.
     */
    public void clearCache() {
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
    }
}
