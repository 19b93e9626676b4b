/*
 * Binds FragmentDialogNotificationSettings's four annotated text views to its layout and clears
 * them again. The constructor resolves each id under source, and unbind nulls the same fields.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogNotificationSettings_ViewBinding implements Unbinder {

  private FragmentDialogNotificationSettings target;

  @UiThread
  public FragmentDialogNotificationSettings_ViewBinding(FragmentDialogNotificationSettings target,
      View source) {
    this.target = target;

    // Any missing id or wrong view type throws, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvGoToSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_to_setting, "field 'tvGoToSetting'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogNotificationSettings target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvGoToSetting = null;
    target.tvCancel = null;
  }
}
