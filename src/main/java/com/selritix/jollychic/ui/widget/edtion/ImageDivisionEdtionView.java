/*
 * Builds a horizontal row of image slots whose relative widths come from the module's div type,
 * with 1px grey separators between slots and a 1px grey border line after the row. Only the
 * constructor taking a module runs initViews; the single-argument constructor builds nothing and
 * leaves every list and the border field null. createViews parses the span sizes and creates one
 * weighted ImageView per span. It also fills three lists that callers read through the getters:
 * the images, the inner separators and the pixel width each slot is expected to get.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:原生模版图片可分割模板
 */
public class ImageDivisionEdtionView extends BaseEdtionModuleView<ImageDivisionEdtionModule> {

    /**
     * The outer border line, kept apart from the inner separators in mInSideLineViewList.
     */
    private View vLine;
    private List<ImageView> mImageViewList;
    private List<View> mInSideLineViewList;
    /**
     * Expected slot widths in pixels, one per image in the same order, or empty when the spans sum
     * to zero.
     */
    private List<Integer> mImageViewWidth;

    public ImageDivisionEdtionView(@NonNull Context context) {
        super(context);
    }

    public ImageDivisionEdtionView(@NonNull Context context, @NonNull ImageDivisionEdtionModule edtionModule) {
        super(context, edtionModule);

        initViews();
    }

    @NonNull
    public List<ImageView> getImageViewList() {
        return mImageViewList;
    }

    @NonNull
    public List<Integer> getViewWidthList() {
        return mImageViewWidth;
    }

    public View getLineView() {
        return vLine;
    }

    /**
     * 显示和隐藏InSideLine
     *
     * @param isVisible 是否显示
     */
    public void showInSideLine(boolean isVisible) {
        // Separators exist only between slots, so a single-span module has none and this returns
        // at once.
        if (CollectionUtil.isEmpty(mInSideLineViewList)) return;

        for (View view : mInSideLineViewList) {
            // GONE also frees the 1px each separator occupies, which the weighted images then
            // share.
            ViewUtils.setVisibility(isVisible ? View.VISIBLE : View.GONE, view);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        View vImageDivision = createViews();
        vImageDivision.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The image row is added first, so the border line is the last child.
        addView(vImageDivision);

        vLine = createBorderView();
        addView(vLine);
    }

    @NonNull
    private View createBorderView() {
        View vBorder = new View(getContext());
        vBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        vBorder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        return vBorder;
    }

    /**
     * 添加可分割的图片
     */
    @NonNull
    private View createViews() {
        LinearLayout llContainer = new LinearLayout(getContext());
        llContainer.setOrientation(LinearLayout.HORIZONTAL);

        int[] spanSize = BusinessUtils.parseSpanSizes(getEdtionModule().getDivType());
        int divTotal = getDivTotal(spanSize);

        mImageViewList = new ArrayList<>();
        mInSideLineViewList = new ArrayList<>();
        mImageViewWidth = new ArrayList<>();

        for (int i = 0; i < spanSize.length; i++) {
            // Every slot but the first is preceded by a separator, so n spans give n - 1
            // separators; this local vLine shadows the border field.
            if (i != 0) {
                View vLine = createLineView();
                llContainer.addView(vLine);
                mInSideLineViewList.add(vLine);
            }

            ImageView ivContainer = createImageView(spanSize[i]);
            mImageViewList.add(ivContainer);

            // A zero total would divide by zero, so no widths are recorded and this list stays
            // shorter than the image list.
            if (divTotal != 0) {
                // Division happens before multiplication and uses the whole screen width without
                // subtracting separators: a 1000px screen with spans {1, 2} gives 1000 / 3 = 333,
                // so widths 333 and 666.
                mImageViewWidth.add(ScreenManager.getInstance().getScreenWidth() / divTotal * spanSize[i]);
            }

            llContainer.addView(ivContainer);
        }
        return llContainer;
    }

    @NonNull
    private View createLineView() {
        View viewLine = new View(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                1, LinearLayout.LayoutParams.MATCH_PARENT);

        viewLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        viewLine.setLayoutParams(layoutParams);
        return viewLine;
    }

    @NonNull
    private ImageView createImageView(int spanSize) {
        ImageView ivContainer = new ImageView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, spanSize);
        ivContainer.setLayoutParams(layoutParams);
        ivContainer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every slot gets this same id, so callers reach one slot through getImageViewList rather
        // than by id.
        ivContainer.setId(R.id.native_edtion_ad);

        return ivContainer;
    }

    /**
     * An empty span array sums to 0, which createViews treats as having no widths to compute.
     */
    private int getDivTotal(@NonNull int[] spanSize) {
        int total = 0;
        for (int i : spanSize) {
            total += i;
        }
        return total;
    }

}
