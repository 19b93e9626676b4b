/*
 * Cycling pager adapter that shows large images, one per URL, inside a gesture image view.
 * getVpItemView inflates a container with a loading view, stores it under its URL, and queues an
 * uncached Volley request whose callbacks are the listeners given to the constructor.
 * showDownloadImageView and showDownloadErrorImageView take a URL and use it to find that
 * container. They put in the bitmap or the error drawable, remove the loading view and drop both
 * records for that URL. clear cancels pending requests, recycles cached bitmaps and nulls the
 * maps, after which new pages are shown without loading and the show methods do nothing.
 */
package com.selritix.jollychic.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.request.ImageRequest;
import com.selritix.jollychic.R;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.model.normal.RequestBigImageModel;
import com.selritix.jollychic.ui.adapter.base.AdapterPager4Cycle;
import com.polites.android.GestureImageView;

import java.util.HashMap;

/**
 * class：AdapterGoodsImageBig <br>
 * description：通过ViewPager滑动显示图片。<br>
 * 外部需要注意Bitmap的回收。
 * <p/>
 *
 */
public class AdapterGoodsImageBig extends AdapterPager4Cycle<String> {

    public static final String TAG = "Jollychic:" + AdapterGoodsImageBig.class.getSimpleName();

    /**
     * Success and error listeners are passed straight to every image request this adapter creates.
     */
    private Response.Listener<Bitmap> mListener;
    private Response.ErrorListener mErrorListener;
    private View.OnClickListener mOnClickListener;

    // 记录正在请求图片的View实例
    private HashMap<String, RequestBigImageModel> mRequestingImageViewMap = new HashMap<>(5);
    // 记录正在请求图片的實例
    private HashMap<String, ImageRequest> mImageRequestMap = new HashMap<>(5);

    /**
     * Bitmaps keyed by adapter position, filled on each successful download and recycled in clear.
     */
    private SparseArray<Bitmap> mBitmapCacheMap = new SparseArray<>(7);

    @SuppressLint("UseSparseArrays")
    public AdapterGoodsImageBig(Context context, ViewPager viewPage, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(context, viewPage);
        mListener = listener;
        mErrorListener = errorListener;
    }

    @Override
    public View getVpItemView(Context context, ViewGroup mainView, String url, int position) {
        //inflate item view container
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_image_big, mainView, false);
        // The maps become null only in clear, so after clearing each new page is a bare container
        // with no click listener and no request.
        if(mRequestingImageViewMap == null || mImageRequestMap == null || mListener == null){ return container; }

        //设置图片的点击监听器
        container.findViewById(R.id.ivGesturePic).setOnClickListener(mOnClickListener);
        //添加图片请求记录
        mRequestingImageViewMap.put(url, new RequestBigImageModel(position, container));

        //创建图片请求
        ImageRequest imageRequest = new ImageRequest(url, mListener, 0, 0, Bitmap.Config.RGB_565, mErrorListener);
        // Volley does not cache these responses; the decoded bitmaps are kept in this adapter's
        // position cache instead.
        imageRequest.setShouldCache(false);
        // Kept by URL so that clear can cancel requests that are still running.
        mImageRequestMap.put(url, imageRequest);

        //execute image request
        HttpVolley.getInstance(context).addToRequestQueue(imageRequest);

        return container;
    }

    /**
     * show download image bitmap
     *
     * @param bitmap downloadImage
     * @param url    downloadImage url
     */
    public void showDownloadImageView(Bitmap bitmap, String url) {
        // An empty URL, or a call after clear, falls through and does nothing.
        if (mRequestingImageViewMap != null && !TextUtils.isEmpty(url)) {
            RequestBigImageModel bigImageModel = mRequestingImageViewMap.get(url);
            //find item view container
            if (bigImageModel != null && mBitmapCacheMap != null && mImageRequestMap != null) {
                //移除图片请求任务记录
                mImageRequestMap.remove(url);
                // Removing both records means a repeated callback for the same URL finds no entry
                // and changes nothing.
                mRequestingImageViewMap.remove(url);
                //缓存下载的图片
                mBitmapCacheMap.put(bigImageModel.getPositionOfAdapter(), bitmap);

                ViewGroup container = bigImageModel.getItemViewContainer();
                GestureImageView gestureImageView = (GestureImageView) container.findViewById(R.id.ivGesturePic);
                gestureImageView.setImageBitmap(bitmap);
                //移除等待动画
                View progressWheel = container.findViewById(R.id.pbLoadingBigPic);
                // Removing the loading view is what ends the waiting animation for this page.
                container.removeView(progressWheel);
            }
        }
    }

    /**
     * show error view
     *
     * @param url request url
     */
    public void showDownloadErrorImageView(String url) {
        if (mRequestingImageViewMap != null && !TextUtils.isEmpty(url)) {
            RequestBigImageModel entity = mRequestingImageViewMap.get(url);
            //find item view container
            if (entity != null && mBitmapCacheMap != null && mImageRequestMap != null) {
                //移除图片请求任务记录
                mImageRequestMap.remove(url);
                mRequestingImageViewMap.remove(url);

                ViewGroup container = entity.getItemViewContainer();
                GestureImageView gestureImageView = (GestureImageView) container.findViewById(R.id.ivGesturePic);
                // On failure the error drawable takes the place of the image, and nothing is added
                // to the bitmap cache.
                gestureImageView.setImageResource(R.drawable.error);
                View progressWheel = container.findViewById(R.id.pbLoadingBigPic);
                container.removeView(progressWheel);
            }
        }
    }

    @Override
    public void clear() {
        // Requests are cancelled first, then bitmaps are recycled, then the view records are
        // dropped. The base pager state is cleared last.
        cancelImageRequest();
        clearBitmaps();
        clearItemViewContainer();
        super.clear();
        // Only asks the runtime to collect the now unreferenced bitmaps; collection is not
        // guaranteed.
        System.gc();
    }

    /**
     * 取消所有正在请求的图片连接
     */
    private void cancelImageRequest() {
        if (mImageRequestMap != null) {
            for (ImageRequest imageRequest : mImageRequestMap.values()) {
                if(imageRequest != null){
                    imageRequest.cancel();
                }
            }

            mImageRequestMap.clear();
            // Setting the map to null is the cleared marker that getVpItemView and both show
            // methods check.
            mImageRequestMap = null;
        }
    }

    /**
     * 清除一些View对象
     */
    private void clearItemViewContainer() {
        if (mRequestingImageViewMap != null) {
            mRequestingImageViewMap.clear();
            mRequestingImageViewMap = null;
        }
    }

    private void clearBitmaps() {
        if (mBitmapCacheMap != null) {
            int size = mBitmapCacheMap.size();
            Bitmap bitmap;
            // Each bitmap is recycled only once; a view that still shows a recycled bitmap can no
            // longer draw it.
            for (int i = 0; i < size; i++) {
                bitmap = mBitmapCacheMap.valueAt(i);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            mBitmapCacheMap.clear();
            mBitmapCacheMap = null;
        }
    }

    /**
     * Read when each page is built, so it must be set before pages are created to reach them.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
