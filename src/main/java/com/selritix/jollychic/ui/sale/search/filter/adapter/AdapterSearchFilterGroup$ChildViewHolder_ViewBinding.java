/*
 * Connects AdapterSearchFilterGroup.ChildViewHolder to the name TextView inside a child row.
 * ButterKnife.bind in the holder's constructor creates this binding, which finds the view in the
 * row and stores it in tvChildName. unbind later drops that reference and may run only once.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("ALL")
public class AdapterSearchFilterGroup$ChildViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterGroup.ChildViewHolder target;

  @UiThread
  public AdapterSearchFilterGroup$ChildViewHolder_ViewBinding(
      AdapterSearchFilterGroup.ChildViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when the row has no view with this id,
    // or that view is not a TextView.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_child_name, "field 'tvChildName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterGroup.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tvChildName = null;
  }
}
