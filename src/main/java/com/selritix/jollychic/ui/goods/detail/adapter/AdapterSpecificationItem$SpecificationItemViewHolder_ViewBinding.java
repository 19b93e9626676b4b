/*
 * Connects the specification row holder's icon and its two text views to their layout ids. On
 * unbind it drops those three references and the target, so the holder no longer keeps the views.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSpecificationItem$SpecificationItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSpecificationItem.SpecificationItemViewHolder target;

  @UiThread
  public AdapterSpecificationItem$SpecificationItemViewHolder_ViewBinding(AdapterSpecificationItem.SpecificationItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if source lacks the id or holds another view
    // type; the row layout therefore needs all three ids.
    target.ivSpecificationIcon = Utils.findRequiredViewAsType(source, R.id.iv_specification_icon, "field 'ivSpecificationIcon'", ImageView.class);
    target.tvSpecificationName = Utils.findRequiredViewAsType(source, R.id.tv_specification_name, "field 'tvSpecificationName'", TextView.class);
    target.tvSpecificationAttribute = Utils.findRequiredViewAsType(source, R.id.tv_specification_attribute, "field 'tvSpecificationAttribute'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSpecificationItem.SpecificationItemViewHolder target = this.target;
    // The null check makes a second unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpecificationIcon = null;
    target.tvSpecificationName = null;
    target.tvSpecificationAttribute = null;
  }
}
