/*
 * Connects FragmentDialogContentForScroll's annotated view fields to the views in its inflated
 * layout, and clears them later. The constructor looks up each id under source and stores the view
 * on target. unbind nulls the same fields and may run only once.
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

public class FragmentDialogContentForScroll_ViewBinding implements Unbinder {

  private FragmentDialogContentForScroll target;

  @UiThread
  public FragmentDialogContentForScroll_ViewBinding(FragmentDialogContentForScroll target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or, for
    // typed lookups, the view is not of the expected class.
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'", TextView.class);
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_title_line, "field 'vTitleLine'");
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_bottom_line, "field 'vBottomLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_scroll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogContentForScroll target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.vTitleLine = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.vBottomLine = null;
    target.llContent = null;
  }
}
