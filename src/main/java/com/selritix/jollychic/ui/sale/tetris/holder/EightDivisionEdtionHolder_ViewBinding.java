/*
 * Sets EightDivisionEdtionHolder's three view fields to views found by id under the source view,
 * and unbind sets them back to null. Each lookup requires the id to be present and the view to
 * have the named type. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPagerHeight;

public class EightDivisionEdtionHolder_ViewBinding implements Unbinder {
    private EightDivisionEdtionHolder target;

    @UiThread
    public EightDivisionEdtionHolder_ViewBinding(EightDivisionEdtionHolder target, View source) {
        this.target = target;

        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_eight_division, "field 'vpContainer'", RtlViewPagerHeight.class);
        target.llHintContainer = Utils.findRequiredViewAsType(source, R.id.ll_eight_division_hint, "field 'llHintContainer'", LinearLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_eight_division_bg, "field 'ivBg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EightDivisionEdtionHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpContainer = null;
        target.llHintContainer = null;
        target.ivBg = null;
    }
}
