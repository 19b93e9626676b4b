/*
 * Auto-cycling pager adapter for the goods-detail ad banner. Each ad becomes a full-size ImageView
 * whose image loads under the fragment's lifecycle and which carries the ad model as a tag for the
 * shared click listener. When the base pager reports a page as shown, an impression event is sent
 * through the analytics interface. That only happens if the server config enabled it at
 * construction and the owner has marked the banner attached. One ImpressParamsModel is reused and
 * overwritten for every event.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 * 商详-广告Adapter
 */
public class AdapterGoodsDetailAd extends AdapterPager4Cycle<HomeAdvertModel> {

    /**
     * One MATCH_PARENT params object is shared by every page view.
     */
    private ViewGroup.LayoutParams layoutParams;

    private FragmentAnalyticsBase fragment;
    private View.OnClickListener clickListener;


    private IViewAnalytics analytics;
    private boolean attached;
    private boolean featureEnabled;
    private ImpressParamsModel impressParams;

    public AdapterGoodsDetailAd(Context context,
                                ViewPager viewPager,
                                IViewAnalytics analytics,
                                FragmentAnalyticsBase fragment) {
        super(context, viewPager);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Read once here, so a later config change does not affect this adapter instance.
        featureEnabled = ServerConfigPrefs.getInstance().getCountlyEnabled();
        impressParams = new ImpressParamsModel();
        this.analytics = analytics;
        this.fragment = fragment;
    }

    @Override
    public void onPageExposure(int currentPos, List<HomeAdvertModel> entityList) {
        // attached starts false, so no impression is sent until setAttached(true) is called.
        // currentPos must be a valid index into entityList, and a null entry skips the event.
        if (!featureEnabled || !attached ||
                entityList.get(currentPos) == null){
            return;
        }
        HomeAdvertModel ad = entityList.get(currentPos);
        fillImpressParams(impressParams, currentPos, ad);
        sendImpressionEvent();
    }

    /**
     * Toggled by AdapterGoodsDetailAdItem as its row attaches to and detaches from the window.
     */
    public void setAttached(boolean attached){
        this.attached = attached;

    }

    private void sendImpressionEvent(){
        analytics.sendExposureEvent("features_impression", impressParams);
    }

    /**
     * All three fields are overwritten each time. For example, showing page 2 sets position 2 plus
     * that ad's goods id and ad code, replacing the values from the previous page.
     */
    private void fillImpressParams(ImpressParamsModel params, int position, HomeAdvertModel ad){
        params.setPosition(position);
        params.setGoodsId(ad.getGoodsId());
        params.setFeatureCode(ad.getAdCode());
    }

    @Override
    public View createItemView(Context context, ViewGroup container, HomeAdvertModel entity, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setId(R.id.goods_detail_ad);
        // The URL passes through ToolViewExt.changeUrlToWebP before loading, and a placeholder
        // built from pagerContext shows until the image arrives.
        GlideLoader.getInstance().load(ToolViewExt.changeUrlToWebP(entity.getImgUrl()))
                .placeholder(PlaceHolderFactory.create(pagerContext))
                .lifecycle(fragment)
                .into(imageView);
        // Storing the ad model under this tag key lets a click listener read the tapped ad back
        // from the view.
        imageView.setTag(R.id.key_tag_glide_ad_image, entity);
        // clickListener is read when the page is created, so pages built before setClickListener
        // keep the earlier value.
        imageView.setOnClickListener(clickListener);
        return imageView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
