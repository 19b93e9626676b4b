/*
 * Connects a carousel view holder to its layout. vpContent comes from vp_edtion_carousel and
 * llCircleContainer from ll_edtion_carousel_hint. The constructor throws if either view is missing
 * or has another type, so the layout must contain both.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

public class AdapterCarouselEdtion$CarouselViewHolder_ViewBinding implements Unbinder {
    private AdapterCarouselEdtion.CarouselViewHolder target;

    @UiThread
    public AdapterCarouselEdtion$CarouselViewHolder_ViewBinding(AdapterCarouselEdtion.CarouselViewHolder target, View source) {
        this.target = target;

        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_edtion_carousel, "field 'vpContent'", AutoScrollViewPager.class);
        target.llCircleContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_carousel_hint, "field 'llCircleContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCarouselEdtion.CarouselViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind sees null and throws, instead
        // of nulling the fields twice.
        this.target = null;

        target.vpContent = null;
        target.llCircleContainer = null;
    }
}
