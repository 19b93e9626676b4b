/*
 * Extends BaseItem_ViewBinding. The superclass binds its own views first, then this class binds
 * the check-all box, the bottom bar and the delete text from the same source view.
 */
package com.selritix.jollychic.ui.account.history.history;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.history.base.BaseItem_ViewBinding;

/**
 * Binds the edit bar of the history list on top of the list views bound by BaseItem_ViewBinding.
 */
public class HistoryEditItem_ViewBinding extends BaseItem_ViewBinding {
  private HistoryEditItem target;

  @UiThread
  public HistoryEditItem_ViewBinding(HistoryEditItem target, View source) {
    // Java requires the super call first; the base fields come from the same source view.
    super(target, source);
    this.target = target;

    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_history_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_opt, "field 'llBottomOpt'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    // Each level keeps its own target, so this level checks and clears its own before the base
    // does the same.
    HistoryEditItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Reached only after this level's check passes, so a repeated unbind throws here, before the
    // base binding.
    super.unbind();
  }
}
