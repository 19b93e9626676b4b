/*
 * Sets FlashSaleEdtionHolder's seven view fields to views found by id under the source view, and
 * unbind sets them all back to null. Each lookup requires the id to exist and, for every field
 * except vLine, the found view to have the named class. unbind clears target before touching the
 * fields, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class FlashSaleEdtionHolder_ViewBinding implements Unbinder {
    private FlashSaleEdtionHolder target;

    @UiThread
    public FlashSaleEdtionHolder_ViewBinding(FlashSaleEdtionHolder target, View source) {
        this.target = target;

        target.clFsContainer = Utils.findRequiredViewAsType(source, R.id.cl_edtion_flash_sale_container, "field 'clFsContainer'", ConstraintLayout.class);
        target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_edtion_flash_time, "field 'tvtTime'", TextViewTime.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_edtion_flash_data, "field 'rvGoods'", RecyclerView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_edtion_flash_sale_default_img, "field 'ivDefault'", ImageView.class);
        // vLine is a plain View field, so it is looked up without a type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_edtion_flash_sale_line, "field 'vLine'");
        target.flFsContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_flash_sale_container, "field 'flFsContainer'", FrameLayoutForImageBg.class);
        target.ivFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.iv_edtion_flash_title, "field 'ivFlashSaleTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashSaleEdtionHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clFsContainer = null;
        target.tvtTime = null;
        target.rvGoods = null;
        target.ivDefault = null;
        target.vLine = null;
        target.flFsContainer = null;
        target.ivFlashSaleTitle = null;
    }
}
