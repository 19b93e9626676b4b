/*
 * Binds a banner carousel whose item view is the carousel widget itself, sized by the module's
 * width-to-height ratio. bindAdapter builds the pager adapter and indicator dots once and starts
 * auto-scroll; onModuleUpdate stops the scrolling and releases the adapter so the next bind
 * rebuilds it. The visibility and refresh callbacks start or stop auto-scroll on the widget's
 * pager.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterPagerSlideInside;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowInsideEdtionView;

/**
 * <p>Description：Native edition横幅轮播holder<br>
 */
public class SlideShowInsideHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    private AdapterPagerSlideInside adapter;
    private SlideShowInsideEdtionView slideView;

    public SlideShowInsideHolder(Context context, View itemView) {
        super(context, itemView);
        // The whole item view is cast to the carousel widget, so this holder only works with that
        // view type.
        this.slideView = (SlideShowInsideEdtionView) itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule model) {
        if (model instanceof SlideShowEdtionModule) {
            SlideShowEdtionModule slideShowEdtionModel = (SlideShowEdtionModule) model;

            setLayoutByRatio(slideView, slideShowEdtionModel.getWhRatio());

            bindAdapter(slideShowEdtionModel);
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule model) {
        super.onModuleUpdate(model);
        // Auto-scroll is stopped before the adapter is released, and nulling the adapter lets
        // bindAdapter run again.
        if(adapter != null){
            slideView.getViewPager().stopAutoScroll();
            adapter.release();
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter = null;
        }
    }

    @Override
    public void onVisible() {
        slideView.getViewPager().stopAutoScroll();
    }

    @Override
    public void onInvisible() {
        // The check avoids starting auto-scroll a second time while it is already running.
        if(!slideView.getViewPager().isAutoScrollRunning()){
            slideView.getViewPager().startAutoScroll();
        }
    }

    /**
     * A refresh takes the same path as onVisible and stops auto-scroll.
     */
    @Override
    public void onRefresh() {
        onVisible();
    }

    /**
     * Being unselected takes the same path as onInvisible and restarts auto-scroll if it is not
     * running.
     */
    @Override
    public void onUnselected() {
        onInvisible();
    }

    /**
     * 绑定轮播adapter
     */
    private void bindAdapter(SlideShowEdtionModule model){
        // Later binds with an existing adapter change nothing except the layout ratio.
        if (adapter != null) {
            return;
        }

        // Positions are assigned to the data before the adapter receives the list.
        assignPositions(model.getDataList(), model);

        adapter = new AdapterPagerSlideInside(getFragment(), slideView.getViewPager(),
                getPageId(), getAnalytics());
        adapter.setHintLayoutParams(createTipParams());

        // The two drawables are the selected and unselected indicator dots, placed in the widget's
        // circle container.
        adapter.setData(model.getDataList(), slideView.getCircleContainerView(),
                R.drawable.ic_slide_inside_module_tip_sel, R.drawable.ic_slide_inside_module_tip_un_sel);

        slideView.getViewPager().startAutoScroll();
    }

    /**
     * Each dot wraps its content, is centred, and has a 6dp left margin that spaces it from the
     * previous dot.
     */
    private LinearLayout.LayoutParams createTipParams(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(DensityUtil.dpToPx(getContext(), 6), 0, 0, 0);
        return params;
    }

}
