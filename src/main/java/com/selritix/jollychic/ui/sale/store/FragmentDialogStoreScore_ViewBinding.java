/*
 * Binds three views of FragmentDialogStoreScore by id and throws if any is missing or has the
 * wrong type. unbind clears them and throws if called a second time.
 */
package com.selritix.jollychic.ui.sale.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogStoreScore_ViewBinding implements Unbinder {
  private FragmentDialogStoreScore target;

  @UiThread
  public FragmentDialogStoreScore_ViewBinding(FragmentDialogStoreScore target, View source) {
    this.target = target;

    // Each lookup searches under source, the dialog's root view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentDialogStoreScore target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released once the dialog's view is destroyed.
    target.tvTitle = null;
    target.ivClose = null;
    target.tvContent = null;
  }
}
