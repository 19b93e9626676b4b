/*
 * ButterKnife view binding for the flash-sale container activity. The constructor looks up each
 * required view by id under the given source view, checks its type and stores it in the activity's
 * fields. unbind() later clears those fields, so a maintainer adding a view to the layout must add
 * it in both places.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityFlashSaleContainer_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); null afterwards marks the binding as cleared.
     */
    private ActivityFlashSaleContainer target;

    /**
     * Any missing id or wrongly typed view makes findRequiredViewAsType throw, so the activity's
     * layout must contain all ten ids.
     */
    @UiThread
    public ActivityFlashSaleContainer_ViewBinding(ActivityFlashSaleContainer target, View source) {
        this.target = target;

        target.rlFlashSaleTab = Utils.findRequiredViewAsType(source, R.id.rl_flash_sale_tab, "field 'rlFlashSaleTab'", RelativeLayout.class);
        target.rlThemeSaleTab = Utils.findRequiredViewAsType(source, R.id.rl_theme_sale_tab, "field 'rlThemeSaleTab'", RelativeLayout.class);
        target.ivFlashIcon = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_icon, "field 'ivFlashIcon'", ImageView.class);
        target.ivThemeIcon = Utils.findRequiredViewAsType(source, R.id.iv_theme_sale_icon, "field 'ivThemeIcon'", ImageView.class);
        target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale, "field 'tvFlash'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme_sale, "field 'tvTheme'", TextView.class);
        target.ivThemeNew = Utils.findRequiredViewAsType(source, R.id.iv_theme_new, "field 'ivThemeNew'", ImageView.class);
        target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_flash_bottom_tab, "field 'llBottomTab'", LinearLayout.class);
        // Kept as a plain View because no cast is needed for the divider.
        target.vLine = Utils.findRequiredView(source, R.id.line, "field 'vLine'");
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_flash, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFlashSaleContainer target = this.target;
        // A second call to unbind() fails here rather than silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding no longer refers to the activity
        // even if a later step fails.
        this.target = null;

        target.rlFlashSaleTab = null;
        target.rlThemeSaleTab = null;
        target.ivFlashIcon = null;
        target.ivThemeIcon = null;
        target.tvFlash = null;
        target.tvTheme = null;
        target.ivThemeNew = null;
        target.llBottomTab = null;
        target.vLine = null;
        target.pbLoading = null;
    }
}
