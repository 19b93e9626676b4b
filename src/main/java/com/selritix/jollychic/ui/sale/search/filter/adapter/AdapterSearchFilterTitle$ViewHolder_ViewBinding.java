/*
 * Connects AdapterSearchFilterTitle.ViewHolder to the title TextView and the divider view when
 * ButterKnife.bind runs in the holder's constructor, and clears both on unbind, which may run only
 * once.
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
public class AdapterSearchFilterTitle$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterTitle.ViewHolder target;

  @UiThread
  public AdapterSearchFilterTitle$ViewHolder_ViewBinding(AdapterSearchFilterTitle.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_filter_title_name, "field 'tvTitleName'", TextView.class);
    // The divider is only shown or hidden, so it is found as a plain View with no type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterTitle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tvTitleName = null;
    target.vLine = null;
  }
}
