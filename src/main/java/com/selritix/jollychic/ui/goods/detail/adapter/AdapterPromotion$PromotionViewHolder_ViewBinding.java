/*
 * Binds the promotion holder's title row and tag list container to their layout ids, and clears
 * both on unbind so the holder no longer keeps the views.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPromotion$PromotionViewHolder_ViewBinding implements Unbinder {
  private AdapterPromotion.PromotionViewHolder target;

  @UiThread
  public AdapterPromotion$PromotionViewHolder_ViewBinding(AdapterPromotion.PromotionViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, raises an error naming the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_gd_promote_title, "field 'rlTitle'", RelativeLayout.class);
    target.llPromote = Utils.findRequiredViewAsType(source, R.id.ll_gd_promote_tag_list, "field 'llPromote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPromotion.PromotionViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llPromote = null;
  }
}
