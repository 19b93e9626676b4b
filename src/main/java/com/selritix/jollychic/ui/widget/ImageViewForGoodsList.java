/*
 * Measures a goods-list image at a fixed size worked out from the screen width, not from the
 * incoming measure specs. Width is half the screen after three item spaces are taken away. Height
 * follows the ratio string given to setImgRatio, and defaults to 4/3 of the width. Once
 * isNeedRestParams is called, the view measures normally instead.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * <pre>
 *     描    述：商品列表的通用图片
 * </pre>
 */
public class ImageViewForGoodsList extends AppCompatImageView {

    private String mImgRatio;
    private boolean mIsResetParams;

    public ImageViewForGoodsList(Context context) {
        super(context);
    }

    public ImageViewForGoodsList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewForGoodsList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsResetParams) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int spaceSize = (int) getContext().getResources().getDimension(R.dimen.goods_list_item_spaces);
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        // Two columns with three gaps: a 1080 px screen and a 24 px space give (1080 - 72) / 2 =
        // 504 px wide, and 504 * 400 / 300 = 672 px high by default.
        int itemWidth = (screenWidth - spaceSize * 3) / 2;
        int itemHeight = itemWidth * 400 / 300;

        int[] arr = BusinessUtils.parseSpanSizes(mImgRatio);
        // Only a two-element result replaces the default, as height = second * width / first, so
        // [1, 1] gives a square.
        if (arr.length == 2) {
            itemHeight = arr[1] * itemWidth / arr[0];
        }

        setMeasuredDimension(itemWidth, itemHeight);
    }

    public void setImgRatio(String mImgRatio) {
        this.mImgRatio = mImgRatio;
    }

    /**
     * One-way switch: nothing clears the flag, so from here on the measure specs are used as in a
     * plain image view.
     */
    public void isNeedRestParams() {
        mIsResetParams = true;
    }

}
