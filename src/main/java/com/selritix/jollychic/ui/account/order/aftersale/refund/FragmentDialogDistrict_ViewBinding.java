/*
 * Binds the close icon and the district list of FragmentDialogDistrict, and clears both on unbind.
 * The close icon id comes from the base module's R class and the list id from the app's R class.
 * The same source view must contain both. Unbinding twice throws.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.base.R;

public final class FragmentDialogDistrict_ViewBinding implements Unbinder {
  private FragmentDialogDistrict target;

  @UiThread
  public FragmentDialogDistrict_ViewBinding(FragmentDialogDistrict target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // This id is read from the app's R class, unlike the close icon above, because the base R
    // class is the one imported.
    target.rvDistrict = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rv_district, "field 'rvDistrict'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogDistrict target = this.target;
    // A repeated unbind throws rather than clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvDistrict = null;
  }
}
