/*
 * Placeholder drawable for images still loading: a resource colour fills its bounds, with a 44 dp
 * logo drawn centred on top. The centring offset is recomputed whenever the bounds change and
 * applied in draw.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ToolDisplay;
import com.selritix.jollychic.R;

/**
 * <pre>
 *     描    述：默认图片加载图
 * </pre>
 */
public class LoadImgDefaultDrawable extends ColorDrawable {

    private Drawable mLogoDrawable;

    private float mCenterX;
    private float mCenterY;

    public LoadImgDefaultDrawable(Context context) {
        super(ContextCompat.getColor(context, R.color.m_base_load_img_default));

        mLogoDrawable = ContextCompat.getDrawable(context, R.drawable.ic_preload_logo);
        mLogoDrawable.setBounds(0, 0, ToolDisplay.dp2px(context, 44),  ToolDisplay.dp2px(context, 44));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The logo's bounds start at 0, 0, so translating the canvas moves it to the precomputed
        // offset.
        canvas.translate(mCenterX, mCenterY);
        mLogoDrawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The offset uses the logo's intrinsic size rather than the 44 dp bounds: bounds 300 wide
        // with an intrinsic width of 132 give (300 - 132) / 2 = 84.
        mCenterX = (bounds.width() - mLogoDrawable.getIntrinsicWidth()) / 2f;
        mCenterY = (bounds.height() - mLogoDrawable.getIntrinsicHeight()) / 2f;
    }
}
