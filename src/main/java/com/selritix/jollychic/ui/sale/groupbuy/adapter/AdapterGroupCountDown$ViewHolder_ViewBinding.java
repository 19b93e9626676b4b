/*
 * Binds five views of AdapterGroupCountDown.ViewHolder from a source view by their ids, using the
 * ButterKnife helper that checks each view's type. The constructor fills the holder's fields, and
 * unbind sets them back to null. The binding keeps the holder until unbind, and a second call to
 * unbind throws.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.selritix.jollychic.ui.widget.edtion.EditionGroupTimeView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterGroupCountDown.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterGroupCountDown$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder so that unbind can clear it; once it is null, the binding counts as
   * spent.
   */
  private AdapterGroupCountDown.ViewHolder target;

  @UiThread
  public AdapterGroupCountDown$ViewHolder_ViewBinding(AdapterGroupCountDown.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id under source or if the view is not of
    // the given class; the field description goes into that error message.
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_purchased, "field 'ivHotIcon'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_count, "field 'tvCount'", TextView.class);
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    // Cast to the app's own EditionGroupTimeView, so the layout must use that class at this id.
    target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_time, "field 'tvtTime'", EditionGroupTimeView.class);
    target.vfUserName = Utils.findRequiredViewAsType(source, R.id.vf_user_name, "field 'vfUserName'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    AdapterGroupCountDown.ViewHolder target = this.target;
    // Throws instead of returning silently, so a second call to unbind is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as spent even though the holder itself
    // stays alive elsewhere.
    this.target = null;

    target.ivHotIcon = null;
    target.tvCount = null;
    target.tvCountDownTip = null;
    target.tvtTime = null;
    target.vfUserName = null;
  }
}
