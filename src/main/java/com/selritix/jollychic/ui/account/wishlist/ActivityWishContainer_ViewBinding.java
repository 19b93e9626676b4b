/*
 * Binds the wishlist activity's TabLayout and RtlViewPager fields to the tl_wish_list and
 * vp_wish_list views in the source view when constructed, and nulls both fields in unbind. Unbind
 * can run only once: it clears its target first, and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityWishContainer_ViewBinding implements Unbinder {

    private ActivityWishContainer target;

    @UiThread
    public ActivityWishContainer_ViewBinding(ActivityWishContainer target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so the layout
        // must contain both views.
        target.tlWishList = Utils.findRequiredViewAsType(source, R.id.tl_wish_list,
                "field 'tlWishList'", TabLayout.class);
        target.vpWishList = Utils.findRequiredViewAsType(source, R.id.vp_wish_list,
                "field 'vpWishList'", RtlViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWishContainer target = this.target;
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlWishList = null;
        target.vpWishList = null;
    }

}
