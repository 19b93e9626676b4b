/*
 * Shows an eight-division module as a view pager with a row of indicator dots below it and a
 * background image. bindModule sets wrap height, shows or collapses the indicator row, creates the
 * pager adapter if none exists, and loads the background. onModuleUpdate releases and drops that
 * adapter, so the next bindModule builds one from the new data. The ButterKnife.bind call in the
 * constructor injects the three views before any binding.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterPagerEightDivision;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.EightDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPagerHeight;

/**
 * 8分图
 */

public class EightDivisionEdtionHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.vp_eight_division)
    RtlViewPagerHeight vpContainer;
    @BindView(R.id.ll_eight_division_hint)
    LinearLayout llHintContainer;
    @BindView(R.id.iv_eight_division_bg)
    ImageView ivBg;

    /**
     * Created lazily by initPagerAdapter and kept across binds; only onModuleUpdate clears it.
     */
    private AdapterPagerEightDivision pagerAdapter;

    public EightDivisionEdtionHolder(Context context, View containerView) {
        super(context, containerView);
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        setWrapHeight(getContainerView());

        if (module instanceof EightDivisionEdtionModule) {
            EightDivisionEdtionModule divisionEdtionModule = (EightDivisionEdtionModule) module;

            // The indicator row appears only for more than two items: 3 items show it, 2 items
            // collapse it.
            updateHintVisibility(CollectionUtil.getSize(divisionEdtionModule.getShowDataList()) > 2);

            // The adapter is built only when null, so rebinding without a prior onModuleUpdate
            // keeps the old data.
            initPagerAdapter(divisionEdtionModule);

            GlideLoader.getInstance().load(divisionEdtionModule.getBgImg()).with(getContext())
                    .placeholder(R.color.m_base_c_ffffff).into(ivBg);
        }
    }

    @Override
    public void onModuleUpdate(BaseNativeEdtionModule module) {
        super.onModuleUpdate(module);
        if (pagerAdapter != null) {
            // The adapter is released, emptied and notified before the reference is dropped, so
            // the pager stops showing the old pages.
            pagerAdapter.release();
            pagerAdapter.clear();
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter = null;
        }
    }

    private void updateHintVisibility(boolean show) {
        // -2 is WRAP_CONTENT; the row is anchored below the pager and centered horizontally by
        // matching start and end constraints to the container.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.topToBottom = R.id.vp_eight_division;
        layoutParams.startToStart = R.id.cl_eight_division_container;
        layoutParams.endToEnd = R.id.cl_eight_division_container;
        // A hidden row is collapsed to height 0, and its bottom padding of 12dp is added only when
        // it is shown.
        layoutParams.height = !show ? 0 : -2;

        llHintContainer.setPadding(0, DensityUtil.dp2px(getContext(), 12.0F),
                0, show ? DensityUtil.dp2px(getContext(), 12.0F) : 0);
        llHintContainer.setLayoutParams(layoutParams);
    }

    private void initPagerAdapter(@NonNull EightDivisionEdtionModule divisionModule) {
        if (pagerAdapter == null) {
            // The adapter gets the indicator container and separate drawables for the selected and
            // unselected dot, and each dot is laid out with the centered wrap-content params from
            // createHintLayoutParams.
            pagerAdapter = new AdapterPagerEightDivision(getFragment(), vpContainer, getPageId());
            pagerAdapter.setHintLayoutParams(createHintLayoutParams());
            pagerAdapter.setData(divisionModule.getShowDataList(), llHintContainer,
                    R.drawable.ic_eight_division_module_tip_sel, R.drawable.ic_eight_division_module_tip_un_sel);
        }
    }

    private LinearLayout.LayoutParams createHintLayoutParams() {
        LinearLayout.LayoutParams pointParam = new LinearLayout.LayoutParams(-2, -2);
        pointParam.gravity = Gravity.CENTER;
        return pointParam;
    }
}
