/*
 * Supplies the pages of the goods gallery pager from a list of image URLs. When a video view is
 * given and hasVideo is set, page 0 is that video view, with its cover image loaded from the first
 * URL. Every other page is a new fit-center image view, tagged with its image index and bound to
 * the click listener. Images load through Glide with a placeholder, from a URL built with a
 * server-configured suffix.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4Cycle;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

/**
 * Desc: Adapter for the goods gallery images in goods detail.
 *
 */
public class AdapterGoodsGalleryItem extends AdapterPager4Cycle<String> {
    private boolean hasVideo;
    private View.OnClickListener clickListener;
    private View videoView;
    private ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FragmentAnalyticsBase analyticsFragment;

    AdapterGoodsGalleryItem(Context context, ViewPager viewPager, FragmentAnalyticsBase analyticsFragment, @Nullable View videoView) {
        super(context, viewPager);
        this.analyticsFragment = analyticsFragment;
        this.videoView = videoView;
    }

    @Override
    public View createItemView(Context context, ViewGroup container, String url, int index) {
        // Both the flag and a non-null video view are needed; otherwise index 0 is an ordinary
        // image page.
        if (index == 0 && hasVideo && videoView != null) {

            ImageView ivCover = videoView.findViewById(R.id.iv_goods_gallery_video_image);
            if (ivCover != null) {
                loadImage(url, ivCover);
            }
            return videoView;
        }

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.gallery);
        imageView.setLayoutParams(itemLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With a video in slot 0 the tag counts images only, so page index 3 is tagged 2; without
        // a video the tag equals the index.
        imageView.setTag(R.id.key_item_tag, hasVideo ? index - 1 : index);
        ViewUtils.bindClickListener(clickListener, new View[]{imageView});

        loadImage(url, imageView);

        return imageView;
    }

    private void loadImage(String url, ImageView imageView) {
        String fitUrl = BusinessUtils.buildImageUrl(url, ServerConfigPrefs.getInstance().getPicSuffix6());
        GlideLoader.getInstance().load(fitUrl).with(analyticsFragment).placeholder(PlaceHolderFactory.create(pagerContext))
            .into(imageView);
    }

    /**
     * The listener is read when each page is created, so it must be set before the pages are built
     * to reach them.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

}
