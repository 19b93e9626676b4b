/*
 * Builds a module view holding a horizontally scrolling RecyclerView that fills the view, plus a
 * one-pixel grey separator line added after it so it draws above the list. Only the constructor
 * that takes a module creates these children. The context-only constructor skips initViews, so
 * getRecyclerView and getLineView return null for views built that way.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

public class SlideShowOutsideEdtionView extends BaseEdtionModuleView<SlideShowEdtionModule> {

    private RecyclerView mRecyclerView;
    private View vLine;

    public SlideShowOutsideEdtionView(@NonNull Context context) {
        super(context);
    }

    public SlideShowOutsideEdtionView(@NonNull Context context, @NonNull SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);

        initViews();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getLineView() {
        return vLine;
    }

    /**
     * Both children must exist before they are added, and the list is added first so the line
     * stays on top in drawing order.
     */
    private void initViews() {
        mRecyclerView = createRecyclerView();
        vLine = createLineView();

        // The list takes the whole view; the line keeps its own one-pixel-high params from
        // createLineView.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(params);

        addView(mRecyclerView);
        addView(vLine);
    }

    private RecyclerView createRecyclerView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        // The layout manager is given the class name as a string tag; the direction is set right
        // after, because the manager is built without one.
        ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(getContext(), "SlideShowOutsideEdtionView");
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SlideOutSideDataItemDecoration(getContext()));
        // Turning nested scrolling off keeps this horizontal list from joining nested scrolling
        // with an enclosing vertical scroller.
        recyclerView.setNestedScrollingEnabled(false);

        return recyclerView;
    }

    private View createLineView() {
        View lineView = new View(getContext());
        // Height 1 is one raw pixel, not dp, so the line stays one pixel thick on every screen
        // density.
        lineView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_separator));
        return lineView;
    }

}
