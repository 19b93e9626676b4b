/*
 * Attaches an ActivityAfterSaleRecordsContainer to the TabLayout and RtlViewPager found under a
 * source view, and later detaches them. The constructor fills the target's two fields at once.
 * unbind clears them and works only once per binding object, because a second call throws.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

@SuppressWarnings("all")
public final class ActivityAfterSaleRecordsContainer_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value is how a repeated unbind
   * is detected.
   */
  private ActivityAfterSaleRecordsContainer target;

  @UiThread
  public ActivityAfterSaleRecordsContainer_ViewBinding(ActivityAfterSaleRecordsContainer target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // source or the view has another type, so a layout without either view fails here rather than
    // later.
    target.tlAfterSale = Utils.findRequiredViewAsType(source, R.id.tl_after_sale_records, "field 'tlAfterSale'", TabLayout.class);
    target.vpAfterSale = Utils.findRequiredViewAsType(source, R.id.vp_after_sale_records, "field 'vpAfterSale'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityAfterSaleRecordsContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from a layout that is no
    // longer used.
    target.tlAfterSale = null;
    target.vpAfterSale = null;
  }
}
