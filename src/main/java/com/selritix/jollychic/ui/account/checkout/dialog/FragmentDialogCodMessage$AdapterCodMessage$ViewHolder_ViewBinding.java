/*
 * Binds the tvTitle and tvMessage fields of a message row holder from the row view, and clears
 * them on unbind. This binding is applied when the holder calls ButterKnife.bind on its item view.
 * A second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCodMessage$AdapterCodMessage$ViewHolder_ViewBinding implements Unbinder {
  private FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target;

  @UiThread
  public FragmentDialogCodMessage$AdapterCodMessage$ViewHolder_ViewBinding(FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
  }
}
