/*
 * Looks up the four views of FragmentDialogSingleChoiceWithBtn in an inflated layout, stores them
 * in the fragment's fields, and clears them again on unbind.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSingleChoiceWithBtn_ViewBinding implements Unbinder {
  private FragmentDialogSingleChoiceWithBtn target;

  @UiThread
  public FragmentDialogSingleChoiceWithBtn_ViewBinding(FragmentDialogSingleChoiceWithBtn target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_single_choice_with_btn_content, "field 'llContainer'", LinearLayout.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_negative, "field 'tvNegativeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSingleChoiceWithBtn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice; the fragment's view fields are null afterwards, so nothing may use them after this
    // call.
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
  }
}
