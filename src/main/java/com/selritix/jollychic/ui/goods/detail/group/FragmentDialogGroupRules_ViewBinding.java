/*
 * Finds the dialog's RecyclerView and close button in its root view and assigns them to the
 * fragment's fields; unbind sets both back to null.
 */
package com.selritix.jollychic.ui.goods.detail.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogGroupRules_ViewBinding implements Unbinder {
  private FragmentDialogGroupRules target;

  @UiThread
  public FragmentDialogGroupRules_ViewBinding(FragmentDialogGroupRules target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, naming the field in the message.
    target.rvGroupRules = Utils.findRequiredViewAsType(source, R.id.rv_group_rules, "field 'rvGroupRules'", RecyclerView.class);
    target.tvGot = Utils.findRequiredViewAsType(source, R.id.tv_got_it, "field 'tvGot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogGroupRules target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupRules = null;
    target.tvGot = null;
  }
}
