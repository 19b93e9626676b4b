/*
 * Binds the title TextView and the LinearLayout container of FragmentDialogSingleChoice to views
 * found by id in source, and nulls both fields on unbind.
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

public class FragmentDialogSingleChoice_ViewBinding implements Unbinder {
  private FragmentDialogSingleChoice target;

  @UiThread
  public FragmentDialogSingleChoice_ViewBinding(FragmentDialogSingleChoice target, View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_single_choice_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSingleChoice target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
  }
}
