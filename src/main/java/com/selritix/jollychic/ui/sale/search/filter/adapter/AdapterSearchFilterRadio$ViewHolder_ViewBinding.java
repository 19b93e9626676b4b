/*
 * Connects AdapterSearchFilterRadio.ViewHolder to the row's name text, image and checkbox when
 * ButterKnife.bind runs in the holder's constructor, and releases all three on unbind. Every
 * lookup is required and type-checked, so the radio row layout must hold each id with a matching
 * view type.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

@SuppressWarnings("ALL")
public class AdapterSearchFilterRadio$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterRadio.ViewHolder target;

  @UiThread
  public AdapterSearchFilterRadio$ViewHolder_ViewBinding(AdapterSearchFilterRadio.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_group_name, "field 'tvGroupName'", TextView.class);
    target.ivFbjIcon = Utils.findRequiredViewAsType(source, R.id.iv_fbj_filter_icon, "field 'ivFbjIcon'", ImageView.class);
    target.cbDeportActivity = Utils.findRequiredViewAsType(source, R.id.cb_search_filter, "field 'cbDeportActivity'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterRadio.ViewHolder target = this.target;
    // Throws on a second unbind, because the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.tvGroupName = null;
    target.ivFbjIcon = null;
    target.cbDeportActivity = null;
  }
}
