/*
 * Binds a horizontal multi-item carousel whose item view is the carousel widget. bindModule sizes
 * it by ratio, applies the top and bottom margins to the inner list, assigns positions, binds the
 * data, toggles the top line and sets the background colour. The item width is computed once and
 * is passed only when the adapter is first created; later binds reuse the adapter and swap its
 * list.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterDataSlideOutside;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowOutsideEdtionView;

/**
 * <p>Description：Native edition多商品轮播holder<br>
 */
public class SlideShowOutSideHolder extends BaseNativeEdtionHolder {

    private AdapterDataSlideOutside adapter;
    private SlideShowOutsideEdtionView slideView;
    private int itemWidth;

    public SlideShowOutSideHolder(Context context, View itemView) {
        super(context, itemView);
        this.slideView = (SlideShowOutsideEdtionView) itemView;
        // Nested scrolling and focus in touch mode are turned off for the inner list, and focus is
        // then requested on it.
        slideView.getRecyclerView().setNestedScrollingEnabled(false);
        slideView.getRecyclerView().setFocusableInTouchMode(false);
        slideView.getRecyclerView().requestFocus();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule model) {
        if (model instanceof SlideShowEdtionModule) {
            SlideShowEdtionModule slideShowEdtionModel = (SlideShowEdtionModule) model;

            setLayoutByRatio(slideView, slideShowEdtionModel.getWhRatio());

            applyLayoutMargins(slideShowEdtionModel);

            assignPositions(slideShowEdtionModel.getDataList(), slideShowEdtionModel);

            bindDataList(slideShowEdtionModel);

            ViewUtils.setVisibility(slideShowEdtionModel.hasTopBorder() ? View.VISIBLE : View.GONE,
                    slideView.getLineView());

            getContainerView().setBackgroundColor(ToolViewExt.parseColor(slideShowEdtionModel.getBgColor()));
        }
    }

    /**
     * 设置两边空隙
     */
    private void applyLayoutMargins(SlideShowEdtionModule model){
        // The module's margins are halved and then converted from dp. For example, marginTop 20
        // gives a 10dp top margin; new MATCH_PARENT params replace any earlier ones.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = DensityUtil.dpToPx(getContext(), (float) (model.getMarginTop() / 2.0));
        params.bottomMargin = DensityUtil.dpToPx(getContext(), (float) (model.getMarginBottom() / 2.0));

        slideView.getRecyclerView().setLayoutParams(params);
    }

    /**
     * 绑定商品列表
     */
    private void bindDataList(SlideShowEdtionModule model) {
        // An empty list returns early, so the previous adapter and its items stay as they were.
        if (CollectionUtil.isEmpty(model.getDataList())) {
            return;
        }

        computeItemWidth(model);

        if (adapter == null) {
            adapter = new AdapterDataSlideOutside(getFragment(), model, getPageId(), itemWidth);
            slideView.getRecyclerView().setAdapter(adapter);
        } else {
            // An existing adapter gets the current page id and the new list, and the change is
            // reported only over the new list's size.
            adapter.setTabPosition(getPageId());
            adapter.setList(model.getDataList());
            adapter.notifyItemRangeChanged(0, model.getDataList().size());
        }
    }

    private void computeItemWidth(SlideShowEdtionModule model){
        // The cached width is kept once it is non-zero; a width of 0 is recomputed on the next
        // bind.
        if(itemWidth != 0){
            return;
        }

        int edtionWidth = calcWidthByRatio(model.getWhRatio());
        int slideDispWidth = edtionWidth
                - DensityUtil.dpToPx(getContext(), (float) (model.getMarginTop() / 2))
                - DensityUtil.dpToPx(getContext(), (float) (model.getMarginBottom() / 2));
        int[] imgWhRatio = BusinessUtils.parseSpanSizes(model.getImgWhRatio());
        if(imgWhRatio.length == 2){
            // The available width is scaled by the parsed ratio. For example, 1000px with {3, 4}
            // gives 750px; if the parse does not give exactly two values, itemWidth stays 0.
            itemWidth = slideDispWidth * imgWhRatio[0] / imgWhRatio[1];
        }
    }

}
