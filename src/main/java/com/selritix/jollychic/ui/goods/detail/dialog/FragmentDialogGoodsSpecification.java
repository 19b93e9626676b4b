/*
 * Shows a bottom-anchored dialog that lists a goods item's specifications. The base dialog class
 * drives the hooks: initVariable caches the view parameters, initListener wires the close icon,
 * and bindData fills the RecyclerView from the cached list, so bindData depends on initVariable
 * having run first. onStart sizes and places the window each time the dialog becomes visible.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.goods.detail.adapter.tag.AdapterGoodsDialogSpecification;
import com.selritix.jollychic.ui.goods.detail.model.DialogGoodsSpecificationViewParam;
import com.selritix.jollychic.ui.goods.detail.model.SpecificationModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;

/**
 * 规格弹窗
 */
@Route(path = "/app/ui/goods/detail/dialog/FragmentDialogGoodsLabelDesc")
public class FragmentDialogGoodsSpecification
        extends FragmentDialogAnalyticsBase<DialogGoodsSpecificationViewParam,
                IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView {

    /**
     * Built from the class's simple name; used as the layout manager's log tag and returned by
     * getTagClassName.
     */
    private final String logTag = "Jollychic:" + FragmentDialogGoodsSpecification.class.getSimpleName();

    /**
     * Assigned by the matching view binding class by id; the RecyclerView id comes from the app's
     * R class while iv_close comes from the base module's R.
     */
    @BindView(com.selritix.jollychic.R.id.rv_goods_specification)
    RecyclerView rvGoodsSpecification;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Set in initVariable and read in bindData; null until initVariable has run.
     */
    private DialogGoodsSpecificationViewParam viewParam;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public int getContentViewResId() {
        return com.selritix.jollychic.R.layout.dialog_goods_specification;
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        viewParam = getViewParams();
    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void bindData(@NonNull Bundle arguments) {
        ArrayList<SpecificationModel> specLst = viewParam.getSpecificationList();

        // With no specifications the method returns before any layout manager or adapter is
        // attached, so the list stays blank.
        if (!CollectionUtil.isNotEmpty(specLst)) {
            return;
        }

        AdapterGoodsDialogSpecification specificationAdapter = new AdapterGoodsDialogSpecification(getActivityCtx(), specLst);
        // The layout manager receives logTag, so its log output carries this dialog's tag.
        rvGoodsSpecification.setLayoutManager(new ExceptionLinearLayoutManager(getActivityCtx(), logTag));
        rvGoodsSpecification.setAdapter(specificationAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // The animation style is written into the attributes object before setAttributes hands
            // it back below, so it applies together with the bottom gravity.
            window.getAttributes().windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit;
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            window.setAttributes(wl);
            // Full screen width and a fixed height of 330 dp, converted to pixels for the current
            // display.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivityCtx(), 330));
            window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent);
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only the close icon is registered in initListener; any other id is ignored.
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }
}
