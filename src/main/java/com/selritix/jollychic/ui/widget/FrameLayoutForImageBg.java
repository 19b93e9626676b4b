/*
 * Shows a URL-loaded image behind this FrameLayout's other children. The backing ImageView is
 * created lazily on the first loadBgImg call and reused afterwards; an empty URL hides it rather
 * than removing it.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.base.tool.ToolViewExt;

public class FrameLayoutForImageBg extends FrameLayout {
    private ImageView ivBgView;

    public FrameLayoutForImageBg(@NonNull Context context) {
        super(context);
    }

    public FrameLayoutForImageBg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBgImg(String imgBgUrl){
        if(ivBgView == null){
            // Created even when the first URL is empty, so later calls only toggle visibility and
            // reload.
            initBgView();
        }
        if(TextUtils.isEmpty(imgBgUrl)){
            ivBgView.setVisibility(GONE);
        } else {
            ivBgView.setVisibility(VISIBLE);
            imgBgUrl = ToolViewExt.changeUrlToWebP(imgBgUrl);
            GlideLoader.getInstance()
                    .load(imgBgUrl)
                    .with(getContext())
                    .into(ivBgView);
        }
    }

    private void initBgView(){
        ivBgView = new ImageView(getContext());
        // FIT_XY stretches the image to fill the layout, ignoring its aspect ratio.
        ivBgView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Index 0 puts it first in drawing order, so existing children draw on top of it.
        addView(ivBgView, 0, params);
    }
}
