/*
 * Butter Knife binding for a country row's view holder. The constructor looks up the name text
 * view and the line view in the row's root view and assigns them to the holder's fields.
 */
package com.selritix.jollychic.ui.other.setting.country;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterCountryList.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterCountryList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCountryList.ViewHolder target;

  @UiThread
  public AdapterCountryList$ViewHolder_ViewBinding(AdapterCountryList.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and it
    // names the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_region_name, "field 'tvName'", android.widget.TextView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_item_region_line, "field 'vLine'", android.view.View.class);
  }

  @Override
  public void unbind() {
    AdapterCountryList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;
  }
}
