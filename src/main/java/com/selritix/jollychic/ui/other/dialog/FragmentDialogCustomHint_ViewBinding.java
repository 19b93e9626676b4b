/*
 * Connects FragmentDialogCustomHint's annotated view fields to the views in its inflated layout,
 * and clears them on unbind. All lookups happen once, in the constructor. unbind nulls every bound
 * field and refuses a second call.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCustomHint_ViewBinding implements Unbinder {

  private FragmentDialogCustomHint target;

  @UiThread
  public FragmentDialogCustomHint_ViewBinding(FragmentDialogCustomHint target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class than the field expects, throws at once with the
    // quoted field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
    target.rlBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_dialog_btn_container, "field 'rlBtnContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCustomHint target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.rlBtnContainer = null;
  }
}
