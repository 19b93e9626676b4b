/*
 * Connects FragmentDialogSize's Done and Cancel text views and its size wheel from the dialog
 * layout by id. unbind nulls them again and is allowed only once.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.brith.WheelView;

public class FragmentDialogSize_ViewBinding implements Unbinder {
  private FragmentDialogSize target;

  @UiThread
  public FragmentDialogSize_ViewBinding(FragmentDialogSize target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected type, so the
    // layout must contain all three.
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.wvSize = Utils.findRequiredViewAsType(source, R.id.wv_size, "field 'wvSize'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSize target = this.target;
    // Nulling this.target before clearing the fields makes a repeated unbind fail instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.tvCancel = null;
    target.wvSize = null;
  }
}
