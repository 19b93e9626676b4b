/*
 * Fills a module slot with a divider view picked by the module's isCardSplit flag: a card split
 * with shadow drawables pinned to its top and bottom edges, or a plain empty view. The chosen view
 * is sized to fill the module view. Only the constructor that takes a module builds content; the
 * context-only constructor leaves the view empty and never reads a module.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

/**
 * Des:split
 */
public class SplitEdtionView extends BaseEdtionModuleView<SplitNativeEdtionModule> {

    public SplitEdtionView(@NonNull Context context) {
        super(context);
    }

    public SplitEdtionView(@NonNull Context context, @NonNull SplitNativeEdtionModule edtionModule) {
        super(context, edtionModule);

        initViews();
    }

    /**
     * The module is read through getEdtionModule, so the base constructor must already have stored
     * it. That holds here because initViews runs after super(context, edtionModule).
     */
    private void initViews() {
        View splitView = getEdtionModule().isCardSplit() ? createCardSplitView() : createNormalSplitView();

        // Both variants fill the whole module view, so the divider's height comes from however
        // this view is sized.
        splitView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(splitView);
    }

    @NonNull
    private View createCardSplitView() {
        // A RelativeLayout lets the two shadows be anchored to opposite edges while the middle
        // stays empty.
        RelativeLayout rootView = new RelativeLayout(getContext());
        View topShadowView = new View(getContext());
        topShadowView.setBackgroundResource(R.drawable.ic_split_shadow_top);
        RelativeLayout.LayoutParams topShadowParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top shadow is wrap-content tall, so its height comes from the drawable's own size.
        topShadowParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topShadowView.setLayoutParams(topShadowParams);

        View bottomShadowView = new View(getContext());
        bottomShadowView.setBackgroundResource(R.drawable.ic_split_shadow_bottom);
        RelativeLayout.LayoutParams bottomShadowParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom edge, so the gap between the two shadows grows with the divider's
        // height.
        bottomShadowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomShadowView.setLayoutParams(bottomShadowParams);

        rootView.addView(topShadowView);
        rootView.addView(bottomShadowView);

        return rootView;
    }

    @NonNull
    private View createNormalSplitView() {
        // An empty view with no background, so the divider shows only as blank space of the
        // module's size.
        return new View(getContext());
    }

}
