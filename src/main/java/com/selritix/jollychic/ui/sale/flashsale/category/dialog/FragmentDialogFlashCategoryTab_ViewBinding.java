/*
 * Attaches FragmentDialogFlashCategoryTab's list, close icon and backdrop fields to views found
 * under the given root, and clears them again in unbind.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogFlashCategoryTab_ViewBinding implements Unbinder {
  private FragmentDialogFlashCategoryTab target;

  @UiThread
  public FragmentDialogFlashCategoryTab_ViewBinding(FragmentDialogFlashCategoryTab target,
      View source) {
    this.target = target;

    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelected'", RecyclerView.class);
    // The close icon id comes from the base module's R class, so the dialog layout must include a
    // view with that shared id.
    target.ivClose = Utils.findRequiredViewAsType(source, com.selritix.jollychic.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
    // vBack is looked up as a plain View, so only its presence is checked, not its type.
    target.vBack = Utils.findRequiredView(source, R.id.v_back, "field 'vBack'");
  }

  @Override
  public void unbind() {
    FragmentDialogFlashCategoryTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelected = null;
    target.ivClose = null;
    target.vBack = null;
  }
}
