package com.selritix.jollychic.ui.sale.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

public class MessageImageFactory {

    private static final float IMAGE_SIZE = 70F;
    private static final float RIGHT_MARGIN = 20F;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public View createImageView(String imageUrl, Context context) {
        ImageView imageView = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, IMAGE_SIZE), DensityUtil.dp2px(context, IMAGE_SIZE));

        params.setMargins(0, 0, DensityUtil.dp2px(context, RIGHT_MARGIN), 0);
        imageView.setLayoutParams(params);
        GlideLoader.getInstance()
                .load(imageUrl)
                .with(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(imageView);

        return imageView;
    }
}
