/*
 * Copies four views of a group tab row from the source view into the holder's fields, found by id
 * and checked by type through Butter Knife's Utils.findRequiredViewAsType. A missing view or a
 * view of another type fails at construction. unbind nulls the same four fields and clears target.
 */
package com.selritix.jollychic.ui.sale.groupbuy.mine;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selritix.jollychic.ui.widget.TextViewTime;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterMyGroupList.GroupTabHolder; unbind clears them and may be called only once.
 */
public final class AdapterMyGroupList$GroupTabHolder_ViewBinding implements Unbinder {
  /**
   * Stays null after unbind. Its null check is what rejects a second unbind.
   */
  private AdapterMyGroupList.GroupTabHolder target;

  @UiThread
  public AdapterMyGroupList$GroupTabHolder_ViewBinding(AdapterMyGroupList.GroupTabHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing from the source
    // layout.
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_my_group_tab, "field 'clTab'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvStatus'", TextView.class);
    target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_group_time, "field 'tvtTime'", TextViewTime.class);
    target.tvTimeFront = Utils.findRequiredViewAsType(source, R.id.tv_group_time_front, "field 'tvTimeFront'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so any later unbind
    // finds null and throws.
    AdapterMyGroupList.GroupTabHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTab = null;
    target.tvStatus = null;
    target.tvtTime = null;
    target.tvTimeFront = null;
  }
}
