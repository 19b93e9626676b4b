/*
 * Finds the five views of FragmentDialogVerticalWithThreeBtn by id in source and writes them into
 * its fields; unbind sets those fields back to null so the fragment no longer holds the views.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogVerticalWithThreeBtn_ViewBinding implements Unbinder {
  private FragmentDialogVerticalWithThreeBtn target;

  @UiThread
  public FragmentDialogVerticalWithThreeBtn_ViewBinding(FragmentDialogVerticalWithThreeBtn target,
      View source) {
    this.target = target;

    // Each call throws if its id is missing or the view is not a TextView, naming the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
    target.tvNeutralButton = Utils.findRequiredViewAsType(source, R.id.tv_dialog_neutral, "field 'tvNeutralButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogVerticalWithThreeBtn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind throws "Bindings
    // already cleared." instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.tvNeutralButton = null;
  }
}
