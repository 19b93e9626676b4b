package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * A binding to view or activity, to simplify view setting and other resource operations.
 */
public final class FragmentHomeThemeSale_ViewBinding extends FragmentThemeSale_ViewBinding {

    private FragmentHomeThemeSale target;

    /**
     * Constructor of this class, set bindings for view or activity.
     * 
     * @param target View or activity
     */
    @UiThread
    public FragmentHomeThemeSale_ViewBinding(FragmentHomeThemeSale target, View view) {
        // The base binding sets its own fields first. This constructor then adds only the
        // title-left view.
        super(target, view);

        this.target = target;

        target.rlTitleLeft = Utils.findRequiredViewAsType(view, R.id.m_base_rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    }

    /**
     * Remove all bindings of view or activity.
     */
    @Override
    public void unbind() {
        FragmentHomeThemeSale target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Clear this subclass's field, then let super.unbind clear the base fields. Skipping the
        // super call would leave them bound.
        target.rlTitleLeft = null;

        super.unbind();
    }
}
