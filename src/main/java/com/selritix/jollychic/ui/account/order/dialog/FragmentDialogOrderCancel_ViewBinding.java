/*
 * Fills FragmentDialogOrderCancel's nine annotated fields from the given source view and releases
 * them on unbind. The dialog relies on these fields, such as llContent, scrollView and
 * etOrderCancel, being set before initViews runs.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogOrderCancel_ViewBinding implements Unbinder {
  private FragmentDialogOrderCancel target;

  @UiThread
  public FragmentDialogOrderCancel_ViewBinding(FragmentDialogOrderCancel target, View source) {
    this.target = target;

    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'", TextView.class);
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_title_line, "field 'vTitleLine'");
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_bottom_line, "field 'vBottomLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_scroll_content, "field 'llContent'", LinearLayout.class);
    target.etOrderCancel = Utils.findRequiredViewAsType(source, R.id.cet_order_cancel, "field 'etOrderCancel'", CustomEditInputBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_dialog_scroll_content, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogOrderCancel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.vTitleLine = null;
    target.tvNotes = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.vBottomLine = null;
    target.llContent = null;
    target.etOrderCancel = null;
    target.scrollView = null;
  }
}
