/*
 * Wires FlashCategoryBottomView to its layout with ButterKnife. The constructor finds five
 * required child views by id under the source view and assigns them to the target's fields; unbind
 * nulls those fields and drops the target. The one-argument constructor uses the target view
 * itself as the source.
 */
package com.selritix.jollychic.ui.widget.flash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public final class FlashCategoryBottomView_ViewBinding implements Unbinder {
    private FlashCategoryBottomView target;

    @UiThread
    public FlashCategoryBottomView_ViewBinding(FlashCategoryBottomView target) {
        this(target, target);
    }

    @UiThread
    public FlashCategoryBottomView_ViewBinding(FlashCategoryBottomView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field text names the field in that error.
        target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_flash_category_expand, "field 'rlExpand'", RelativeLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_category_close, "field 'ivClose'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.flFlashCategory = Utils.findRequiredViewAsType(source, R.id.fl_flash_category, "field 'flFlashCategory'", FlexboxLayout.class);
        target.rlRetract = Utils.findRequiredViewAsType(source, R.id.rl_flash_category_retract, "field 'rlRetract'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FlashCategoryBottomView target = this.target;
        // A second unbind call fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fields are, so this binder no longer holds
        // the view after unbinding.
        this.target = null;

        target.rlExpand = null;
        target.ivClose = null;
        target.tvMore = null;
        target.flFlashCategory = null;
        target.rlRetract = null;
    }
}
