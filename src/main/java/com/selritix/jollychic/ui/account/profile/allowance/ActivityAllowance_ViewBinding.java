/*
 * Looks up the allowance screen's views on the activity's root view and assigns them to the
 * activity's fields. These are a back icon, the amount text, a go-shopping text, a rules text, a
 * TabLayout and an RtlViewPager. Unbind clears all six so the activity keeps no view references
 * afterwards, and calling unbind twice throws.
 */
package com.selritix.jollychic.ui.account.profile.allowance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class ActivityAllowance_ViewBinding implements Unbinder {
  private ActivityAllowance target;

  @UiThread
  public ActivityAllowance_ViewBinding(ActivityAllowance target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_allowance_back, "field 'ivBack'", ImageView.class);
    target.tvAllowance = Utils.findRequiredViewAsType(source, R.id.tv_allowance_amount, "field 'tvAllowance'", TextView.class);
    target.tvGoShopping = Utils.findRequiredViewAsType(source, R.id.tv_allowance_go_shopping, "field 'tvGoShopping'", TextView.class);
    target.tvAllowanceRules = Utils.findRequiredViewAsType(source, R.id.tv_allowance_rules, "field 'tvAllowanceRules'", TextView.class);
    // The tab layout and the pager are looked up independently; no linking between them is done
    // here.
    target.tlAllowance = Utils.findRequiredViewAsType(source, R.id.tl_allowance, "field 'tlAllowance'", TabLayout.class);
    target.vpAllowance = Utils.findRequiredViewAsType(source, R.id.vp_allowance, "field 'vpAllowance'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityAllowance target = this.target;
    // The null target marks an already-unbound binding, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAllowance = null;
    target.tvGoShopping = null;
    target.tvAllowanceRules = null;
    target.tlAllowance = null;
    target.vpAllowance = null;
  }
}
