/*
 * Binds the title, close icon and list views of FragmentDialogEndorsement from a root view, and
 * clears them again on unbind.
 */
package com.selritix.jollychic.ui.goods.detail.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogEndorsement_ViewBinding implements Unbinder {
  private FragmentDialogEndorsement target;

  @UiThread
  public FragmentDialogEndorsement_ViewBinding(FragmentDialogEndorsement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or if the view has another type. The
    // error message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_endorsement_dialog, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_endorsement_dialog, "field 'ivClose'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv_endorsement_dialog, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogEndorsement target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleView = null;
  }
}
