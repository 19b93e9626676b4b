/*
 * Measures the same fixed size as the goods-list image view, except that the screen width loses a
 * flat 34 dp in total rather than three dimension-resource gaps. Width is half of what remains.
 * Height comes from the ratio string or defaults to 4/3 of the width, and isNeedRestParams
 * switches back to ordinary measuring for good.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.selritix.android.libs.common.tool.ToolDisplay;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

/**
 * <pre>
 *     描    述：商品列表的通用图片
 * </pre>
 */
public class ImageViewForGoodsListNew extends AppCompatImageView {

    private String mImgRatio;
    private boolean mIsResetParams;

    public ImageViewForGoodsListNew(Context context) {
        super(context);
    }

    public ImageViewForGoodsListNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewForGoodsListNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsResetParams) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int spaceSize = ToolDisplay.dp2px(getContext(), 17 * 2);
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        // If 34 dp converts to 102 px on a 1080 px screen, width is (1080 - 102) / 2 = 489 px and
        // the default height is 489 * 400 / 300 = 652 px with integer division.
        int itemWidth = (screenWidth - spaceSize) / 2;
        int itemHeight = itemWidth * 400 / 300;

        int[] arr = BusinessUtils.parseSpanSizes(mImgRatio);
        // A two-number result replaces the default: height = second * width / first, so 489 with
        // [3, 2] gives 326.
        if (arr.length == 2) {
            itemHeight = arr[1] * itemWidth / arr[0];
        }

        setMeasuredDimension(itemWidth, itemHeight);
    }

    public void setImgRatio(String mImgRatio) {
        this.mImgRatio = mImgRatio;
    }

    public void isNeedRestParams() {
        mIsResetParams = true;
    }

}
