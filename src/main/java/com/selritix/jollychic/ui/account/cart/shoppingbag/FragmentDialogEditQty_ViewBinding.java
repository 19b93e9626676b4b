package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Binds the four views of the edit-quantity dialog's layout to its fields, and unbind sets those
 * fields back to null. After unbind the instance cannot be used again.
 */
public class FragmentDialogEditQty_ViewBinding implements Unbinder {
  private FragmentDialogEditQty target;

  @UiThread
  public FragmentDialogEditQty_ViewBinding(FragmentDialogEditQty target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type; the text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", CustomEditInputBox.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogEditQty target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target first, so unbind can run only once.
    this.target = null;

    target.tvTitle = null;
    target.etQty = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
  }
}
