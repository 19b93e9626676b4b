/*
 * Binds FBJFilterView's filter-bar views, including the switch, the sort and filter labels, and
 * two images, to its fields, then nulls them in unbind. Each lookup is required and type-checked,
 * so a mismatched layout fails when binding. The class is final and its unbind has no @CallSuper.
 * A second unbind throws because the target is cleared before the fields.
 */
package com.selritix.jollychic.ui.sale.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FBJFilterView_ViewBinding implements Unbinder {
  private FBJFilterView target;

  @UiThread
  public FBJFilterView_ViewBinding(FBJFilterView target, View source) {
    this.target = target;

    target.rlFbj = Utils.findRequiredViewAsType(source, R.id.rl_fbj, "field 'rlFbj'", RelativeLayout.class);
    // The cast targets the AppCompat SwitchCompat, so the layout must use that widget for sc_fbj.
    target.scFbj = Utils.findRequiredViewAsType(source, R.id.sc_fbj, "field 'scFbj'", SwitchCompat.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivShowType = Utils.findRequiredViewAsType(source, R.id.iv_search_good_show_type, "field 'ivShowType'", ImageView.class);
    target.ivFbj = Utils.findRequiredViewAsType(source, R.id.iv_fbj, "field 'ivFbj'", ImageView.class);
  }

  @Override
  public void unbind() {
    FBJFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFbj = null;
    target.scFbj = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.ivShowType = null;
    target.ivFbj = null;
  }
}
