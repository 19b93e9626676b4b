/*
 * Binds the address edit guide dialog's edit-address and got-it text views by id and nulls them on
 * unbind; binding throws if either view is missing.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogAddressEditGuide_ViewBinding implements Unbinder {
  private FragmentDialogAddressEditGuide target;

  @UiThread
  public FragmentDialogAddressEditGuide_ViewBinding(FragmentDialogAddressEditGuide target,
      View source) {
    this.target = target;

    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.tvGotIt = Utils.findRequiredViewAsType(source, R.id.tv_got_it, "field 'tvGotIt'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogAddressEditGuide target = this.target;
    // Unbinding twice throws, since the first call clears the target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditAddress = null;
    target.tvGotIt = null;
  }
}
