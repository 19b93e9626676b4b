/*
 * Extends the goods-row binding with the group header views of a reminder row for
 * SecKillReminderGoodsHolder. super binds the shared row views first, then this constructor adds
 * four more. unbind nulls its own fields and then calls super.unbind, as the parent's @CallSuper
 * requires.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SecKillReminderGoodsHolder_ViewBinding extends SecKillGoodsHolder_ViewBinding {
  private SecKillReminderGoodsHolder target;

  @UiThread
  public SecKillReminderGoodsHolder_ViewBinding(SecKillReminderGoodsHolder target, View source) {
    super(target, source);
    this.target = target;

    target.llGroupContainer = Utils.findRequiredViewAsType(source, R.id.ll_group_container, "field 'llGroupContainer'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupTime = Utils.findRequiredViewAsType(source, R.id.tv_group_time, "field 'tvGroupTime'", TextView.class);
    // vDivider is untyped, so any View found under v_divider qualifies.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    SecKillReminderGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGroupContainer = null;
    target.tvGroupName = null;
    target.tvGroupTime = null;
    target.vDivider = null;

    // This runs after this level's own null check, so a repeated unbind throws at that check and
    // never reaches the parent.
    super.unbind();
  }
}
