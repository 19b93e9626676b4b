/*
 * Fills the eleven view fields of BottomHelper from the given root view and clears them all in
 * unbind. Every lookup is by id and class, and a missing view or one of another class throws with
 * the field named in the message. The screen's layout must therefore contain all of these ids.
 * After unbind the helper's fields are null, and a second unbind throws.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class BottomHelper_ViewBinding implements Unbinder {
  private BottomHelper target;

  @UiThread
  public BottomHelper_ViewBinding(BottomHelper target, View source) {
    this.target = target;

    target.llNormalBottom = Utils.findRequiredViewAsType(source, R.id.ll_normal_bottom, "field 'llNormalBottom'", LinearLayout.class);
    target.tvAddBagTip = Utils.findRequiredViewAsType(source, R.id.tv_add_bag_tip, "field 'tvAddBagTip'", TextView.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tv_add_to_bag, "field 'tvAddToBag'", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
    // The id ll_bag must resolve to a RelativeLayout for the field rlBag, whatever the id's prefix
    // suggests.
    target.rlBag = Utils.findRequiredViewAsType(source, R.id.ll_bag, "field 'rlBag'", RelativeLayout.class);
    // The flash sale and free panels are looked up alongside the normal one, so all three must
    // exist in the same layout even though only one shows at a time.
    target.rlSecKillBottom = Utils.findRequiredViewAsType(source, R.id.rl_sec_kill_bottom, "field 'rlSecKillBottom'", RelativeLayout.class);
    target.tvSecKillAddBag = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_add_bag, "field 'tvSecKillAddBag'", TextView.class);
    target.tvSecKillRemind = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_remind, "field 'tvSecKillRemind'", TextView.class);
    target.llFreeBottom = Utils.findRequiredViewAsType(source, R.id.ll_free_bottom, "field 'llFreeBottom'", LinearLayout.class);
    target.tvFreeGet = Utils.findRequiredViewAsType(source, R.id.tv_free_get, "field 'tvFreeGet'", TextView.class);
    target.tvFreeBuyDirect = Utils.findRequiredViewAsType(source, R.id.tv_free_buy_direct, "field 'tvFreeBuyDirect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeat call fails at the check above.
    this.target = null;

    target.llNormalBottom = null;
    target.tvAddBagTip = null;
    target.tvAddToBag = null;
    target.tvBagNum = null;
    target.rlBag = null;
    target.rlSecKillBottom = null;
    target.tvSecKillAddBag = null;
    target.tvSecKillRemind = null;
    target.llFreeBottom = null;
    target.tvFreeGet = null;
    target.tvFreeBuyDirect = null;
  }
}
