/*
 * Cycling pager adapter that turns each gallery entity into a fixed-size network image view. The
 * constructor converts the size from dp to pixels once and reads the settings used to build image
 * URLs. getVpItemView builds the full URL, starts loading through the shared Volley image loader,
 * and attaches the click listener set by setOnImageClickListener.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.entity.server.GoodsGalleryEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.ui.adapter.base.AdapterPager4Cycle;

/**
 * class：AdapterGoodsImage <br>
 * description：adapter for goods image.
 * <p/>
 *
 */
public class AdapterGoodsImage extends AdapterPager4Cycle<GoodsGalleryEntity> {
    /**
     * Supplies the image host and the size suffix joined into every image URL.
     */
    private SettingsManager mSettings;
    /**
     * One params object of 225 by 300 dp, shared by every page view.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    /**
     * Read each time a page is built, so setting it later affects only pages built afterwards.
     */
    private View.OnClickListener mOnImageClickListener;

    public AdapterGoodsImage(Context context, ViewPager viewPage) {
        super(context, viewPage);
        // The dp value is scaled by screen density and the cast truncates: at density 2.0, 225 dp
        // gives 450 px and 300 dp gives 600 px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 225, context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
        mLayoutParams = new ViewGroup.LayoutParams(width, height);
        mSettings = SettingsManager.getSettingsManager(context);
    }

    @Override
    public View getVpItemView(Context context, ViewGroup mainView, GoodsGalleryEntity itemEntity, int position) {
        NetworkImageView imageView = new NetworkImageView(context);
        // Every page view gets this same fixed id.
        imageView.setId(204);
        imageView.setLayoutParams(mLayoutParams);
        // The drawable background stays visible behind the image until the network image has
        // loaded.
        imageView.setBackgroundResource(R.drawable.default_download);

        // The full URL joins the configured host, the entity's image path and the configured size
        // setting.
        String url = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(),
                itemEntity.getImgUrl(),
                mSettings.getCfgImgSX4());
        imageView.setImageUrl(url, HttpVolley.getInstance(context).getImageLoader());
        imageView.setOnClickListener(mOnImageClickListener);
        return imageView;
    }

    public void setOnImageClickListener(View.OnClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }
}
