/*
 * Connects AdapterSearchFilterGroup.GroupViewHolder to the three views of a group header row: name
 * text, icon and selected-content text. ButterKnife.bind runs this in the holder's constructor,
 * and unbind clears all three. Every lookup is required and type-checked, so a header layout
 * missing any of these ids, or holding the wrong view type, fails while the holder is being built.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("ALL")
public class AdapterSearchFilterGroup$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterGroup.GroupViewHolder target;

  @UiThread
  public AdapterSearchFilterGroup$GroupViewHolder_ViewBinding(
      AdapterSearchFilterGroup.GroupViewHolder target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_group_name, "field 'tvGroupName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_filter_icon, "field 'ivIcon'", ImageView.class);
    target.tvSelectContent = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_select_content, "field 'tvSelectContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterGroup.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the null check above and
    // throws instead of passing silently.
    this.target = null;



    target.tvGroupName = null;
    target.ivIcon = null;
    target.tvSelectContent = null;
  }
}
