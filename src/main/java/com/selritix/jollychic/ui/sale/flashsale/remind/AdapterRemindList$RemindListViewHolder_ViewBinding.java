/*
 * Binds the status tag and the item container of one reminder row to its view holder, and unbind
 * nulls both again. Both ids must exist in the row view, because findRequiredViewAsType throws for
 * a missing or wrongly typed view. Calling unbind after the target has been cleared throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRemindList$RemindListViewHolder_ViewBinding implements Unbinder {
  private AdapterRemindList.RemindListViewHolder target;

  @UiThread
  public AdapterRemindList$RemindListViewHolder_ViewBinding(AdapterRemindList.RemindListViewHolder target,
      View source) {
    this.target = target;

    target.tvStatusTag = Utils.findRequiredViewAsType(source, R.id.tv_flash_remind_list_tag, "field 'tvStatusTag'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llContainer'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, so the holder's view fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterRemindList.RemindListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusTag = null;
    target.llContainer = null;
  }
}
