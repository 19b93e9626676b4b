/*
 * Sets GroupEdtionHolder's flGroup and rvGoods fields to views found by id under the source view,
 * each required to exist with the named type, and clears them in unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public final class GroupEdtionHolder_ViewBinding implements Unbinder {
  private GroupEdtionHolder target;

  @UiThread
  public GroupEdtionHolder_ViewBinding(GroupEdtionHolder target, View source) {
    this.target = target;

    target.flGroup = Utils.findRequiredViewAsType(source, R.id.fl_edtion_group_container, "field 'flGroup'", FrameLayoutForImageBg.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_edtion_group_data, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupEdtionHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flGroup = null;
    target.rvGoods = null;
  }
}
