/*
 * Builds, in code, a frame that holds an auto-scrolling pager filling the view and a horizontal
 * dot row anchored bottom-centre on top of it. The constructor stores the module through the base
 * class and then calls initViews, so both children exist as soon as the view does. Callers fill
 * the pager and the dot row through the two getters.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

/**
 * Banner pager of a slide show module with its row of page dots over the bottom edge.
 */
public class SlideShowInsideEdtionView extends BaseEdtionModuleView<SlideShowEdtionModule> {

    private AutoScrollViewPager viewPager;
    private LinearLayout llCircleContainer;

    public SlideShowInsideEdtionView(@NonNull Context context, @NonNull SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);
        // initViews runs after super, which sets up the context that both children are created
        // with.
        initViews();
    }

    /**
     * The view sets no adapter on the pager itself, so its pages come from the caller.
     */
    public AutoScrollViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Starts empty. Callers add the dots, and this container only positions them.
     */
    public LinearLayout getCircleContainerView() {
        return llCircleContainer;
    }

    private void initViews() {
        viewPager = new AutoScrollViewPager(getContext());
        addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        llCircleContainer = new LinearLayout(getContext());
        llCircleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // dpToPx scales 8dp by the screen density to lift the dots off the bottom edge.
        params.bottomMargin = DensityUtil.dpToPx(getContext(), 8);
        // Added after the pager so the dots draw over it.
        addView(llCircleContainer, params);
    }
}
