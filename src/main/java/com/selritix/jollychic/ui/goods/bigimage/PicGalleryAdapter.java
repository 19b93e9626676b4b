/*
 * Builds each page of the goods picture pager. It inflates a gesture image view, attaches the
 * shared click listener and loads the picture URL with Glide. A plain colour drawable is loaded as
 * the thumbnail, so the page shows that colour until the full image arrives.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterPager4GoodsDetailGallery;

/**
 * 商品大图适配器
 */
class PicGalleryAdapter extends AdapterPager4GoodsDetailGallery<String> {

    private View.OnClickListener clickListener;

    PicGalleryAdapter(Context context, ViewPager viewPager) {
        super(context, viewPager);
    }

    @Override
    public View createView(Context context, ViewGroup container, final String imageUrl, int position) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_image_big, container, false);

        final GestureImageView imageView = (GestureImageView) itemView.findViewById(R.id.iv_gesture_pic);
        // The listener is read at this point, so it must be set through setClickListener before
        // pages are created. Both the image and its container get it, so a tap on either reaches
        // the listener.
        imageView.setOnClickListener(clickListener);
        itemView.setOnClickListener(clickListener);

        //图片加载
        Glide.with(mContext).load(imageUrl)
                .thumbnail(Glide.with(mContext).load(new ColorDrawable(ContextCompat.getColor(mContext, R.color.m_base_load_img_default))))
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // Puts whatever drawable Glide hands over, null included, straight onto
                        // the gesture view.
                        imageView.setImageDrawable(resource);
                    }
                });

        return itemView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
