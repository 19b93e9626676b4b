/*
 * Cycling pager adapter for the home banner. For each advert it builds a full-size
 * NetworkImageView that loads the advert image through Volley's shared image loader. Every page
 * gets the id and click listener given to the constructor. The advert entity is stored as the
 * view's tag, so one listener can use the id to recognise a banner click and the tag to tell which
 * advert was tapped.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.ui.adapter.base.AdapterPager4Cycle;

/**
 *首页轮播图适配器
 */
public class AdapterPagerHomeTheme extends AdapterPager4Cycle<HomeAdvertEntity> {

    private View.OnClickListener mOnClickListener;
    private int mThemeClickId;

    /**
     * One LayoutParams instance, created in the constructor, is shared by every page view so that
     * each fills the pager.
     */
    private ViewGroup.LayoutParams layoutParams;

    /**
     * 构造函数
     */
    public AdapterPagerHomeTheme(Context context, ViewPager viewPager, View.OnClickListener onClickListener ,int themeClickId) {
        super(context, viewPager);

        mOnClickListener = onClickListener;
        mThemeClickId = themeClickId;

        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void setNetImg(HomeAdvertEntity itemEntity, NetworkImageView netImgView, Context ctx) {
        // For a null advert the view is returned with no tag, default image or URL, so the page
        // stays blank.
        if (itemEntity != null) {
            netImgView.setTag(itemEntity);
            // The default drawable is shown while the remote image loads.
            netImgView.setDefaultImageResId(R.drawable.bg_trending_item);
            netImgView.setImageUrl(itemEntity.getImgUrl(), HttpVolley.getInstance(ctx).getImageLoader());
        }
    }

    @Override
    public View getVpItemView(Context ctx, ViewGroup container, HomeAdvertEntity itemEntity, int position) {

        // A fresh image view is built for every page the pager asks for; no views are recycled
        // here.
        NetworkImageView netImgView = new NetworkImageView(ctx);
        //FIT_XY：全屏显示
        netImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        netImgView.setLayoutParams(layoutParams);
        // All pages share this same id, so the click listener can only tell adverts apart through
        // the tag set in setNetImg.
        netImgView.setId(mThemeClickId);
        netImgView.setOnClickListener(mOnClickListener);

        setNetImg(itemEntity, netImgView, ctx);

        return netImgView;
    }

}
