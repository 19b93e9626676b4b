/*
 * Binds the text field, clear icon and done label of FragmentDialogEditText from the source view,
 * and nulls them on unbind. Each lookup is required, so a layout missing any of the three ids
 * fails at construction. The binding must be unbound exactly once, since a second call throws.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogEditText_ViewBinding implements Unbinder {
  private FragmentDialogEditText target;

  @UiThread
  public FragmentDialogEditText_ViewBinding(FragmentDialogEditText target, View source) {
    this.target = target;

    // The class argument makes the lookup fail on a type mismatch instead of handing back a
    // wrongly typed view.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'editText'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogEditText target = this.target;
    // Once target is null, any further unbind is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivClear = null;
    target.tvDone = null;
  }
}
