/*
 * Connects NewFlashSaleEdtionHolder's seven view fields to the views of an item layout and
 * releases them again. The constructor finds each view by resource id inside source and assigns it
 * to the matching field. unbind sets the same fields to null and clears its own target, so a
 * second call throws.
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
import com.selritix.jollychic.ui.widget.edtion.EditionFlashTimeView;

public class NewFlashSaleEdtionHolder_ViewBinding implements Unbinder {
    private NewFlashSaleEdtionHolder target;

    @UiThread
    public NewFlashSaleEdtionHolder_ViewBinding(NewFlashSaleEdtionHolder target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field name appears in the error ButterKnife raises
        // when the view is absent or has another type.
        target.clFsContainer = Utils.findRequiredViewAsType(source, R.id.cl_edtion_flash_sale_container, "field 'clFsContainer'", ConstraintLayout.class);
        target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_edtion_flash_time, "field 'tvtTime'", EditionFlashTimeView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_edtion_flash_data, "field 'rvGoods'", RecyclerView.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_edtion_flash_sale_default_img, "field 'ivDefault'", ImageView.class);
        // vLine is declared as a plain View, so the lookup has no type to check.
        target.vLine = Utils.findRequiredView(source, R.id.v_edtion_flash_sale_line, "field 'vLine'");
        target.flFsContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_flash_sale_container, "field 'flFsContainer'", FrameLayoutForImageBg.class);
        target.ivFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.iv_edtion_flash_title, "field 'ivFlashSaleTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFlashSaleEdtionHolder target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
