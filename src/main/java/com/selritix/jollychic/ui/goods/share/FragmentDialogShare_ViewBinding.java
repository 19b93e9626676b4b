/*
 * Wires the dialog's title, content, channel list and cancel views into its fields by resource ID
 * and nulls them on unbind. Binding must happen before the fields are used, and unbind may run
 * only once.
 */
package com.selritix.jollychic.ui.goods.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogShare_ViewBinding implements Unbinder {
  private FragmentDialogShare target;

  @UiThread
  public FragmentDialogShare_ViewBinding(FragmentDialogShare target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks that ID or the view
    // has another type.
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.rvShareChannel = Utils.findRequiredViewAsType(source, R.id.rv_share_channel, "field 'rvShareChannel'", RecyclerView.class);
    target.tvShareCancel = Utils.findRequiredViewAsType(source, R.id.tv_share_cancel, "field 'tvShareCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogShare target = this.target;
    // A repeated unbind finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareTitle = null;
    target.tvShareContent = null;
    target.rvShareChannel = null;
    target.tvShareCancel = null;
  }
}
