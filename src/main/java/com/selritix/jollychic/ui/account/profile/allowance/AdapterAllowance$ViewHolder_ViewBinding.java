/*
 * Butter Knife view binding for one allowance row: the constructor looks up five TextViews and
 * three plain views of the row and stores them on the holder, and unbind marks the binding as
 * cleared.
 */
package com.selritix.jollychic.ui.account.profile.allowance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds an allowance row.
 */
public final class AdapterAllowance$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAllowance.ViewHolder target;

  @UiThread
  public AdapterAllowance$ViewHolder_ViewBinding(AdapterAllowance.ViewHolder target, View source) {
    this.target = target;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_allowance_item_amount, "field 'tvAmount'", TextView.class);
    target.tvOriginAmount = Utils.findRequiredViewAsType(source, R.id.tv_allowance_origin_amount, "field 'tvOriginAmount'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_allowance_item_source, "field 'tvSource'", TextView.class);
    target.tvExpiredTime = Utils.findRequiredViewAsType(source, R.id.tv_allowance_expired_time, "field 'tvExpiredTime'", TextView.class);
    target.tvUseCountry = Utils.findRequiredViewAsType(source, R.id.tv_allowance_use_country, "field 'tvUseCountry'", TextView.class);
    // The separators and the row root use findRequiredView, which checks only that the id exists
    // and keeps the view as a View with no type cast.
    target.viewHorizontal = Utils.findRequiredView(source, R.id.view_allowance_horizontal_separator, "field 'viewHorizontal'");
    target.viewVertical = Utils.findRequiredView(source, R.id.view_allowance_vertical_separator, "field 'viewVertical'");
    // parentView is the row's container, csl_allowance_item.
    target.parentView = Utils.findRequiredView(source, R.id.csl_allowance_item, "field 'parentView'");
  }

  @Override
  public void unbind() {
    // This reads the target field; once it is null, any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
