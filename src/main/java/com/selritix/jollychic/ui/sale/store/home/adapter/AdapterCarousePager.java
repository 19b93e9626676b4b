/*
 * Supplies the page views for a looping image carousel. For each ImageDataModel it creates a
 * full-size, center-cropped ImageView and loads the image URL through GlideLoader with a logo
 * placeholder. All pages share one click listener and the single LayoutParams instance built in
 * the constructor. Each page stores its model as a view tag under key_tag_glide_ad_image, where
 * the shared listener can read it back. When SPM parameters are present, each page also carries
 * the tracking value for its position.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

public class AdapterCarousePager extends AdapterPager4Cycle<ImageDataModel> {

    private ViewGroup.LayoutParams layoutParams;
    private View.OnClickListener clickListener;
    private StoreSpmParamsModel spmParams;

    AdapterCarousePager(Context context, ViewPager viewPager, View.OnClickListener l, StoreSpmParamsModel spmParams){
        super(context, viewPager);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clickListener = l;
        this.spmParams = spmParams;
    }

    @Override
    public View createItemView(Context context, ViewGroup container, ImageDataModel data, int position){
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setId(R.id.native_edtion_ad);
        GlideLoader.getInstance().load(data.getImgUrl()).with(context).placeholder(PlaceHolderFactory.createWithLogo(context)).into(imageView);
        imageView.setTag(R.id.key_tag_glide_ad_image, data);
        imageView.setOnClickListener(clickListener);
        // Without SPM parameters, pages get no tracking value at all.
        if(spmParams != null){
            BusinessSpm.setSpmItemValue2View(imageView, spmParams.getStoreSpm(position));
        }
        return imageView;
    }
}
