/*
 * Assigns the four photo-section views of ItemRefundPhotoHolder from the row's view tree, as
 * ButterKnife.bind does for that holder, and nulls them on unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemRefundPhotoHolder_ViewBinding implements Unbinder {
  private ItemRefundPhotoHolder target;

  @UiThread
  public ItemRefundPhotoHolder_ViewBinding(ItemRefundPhotoHolder target, View source) {
    this.target = target;

    // The separator needs no type check because its field is a plain View; the other lookups throw
    // if the id is missing or the view has another type.
    target.viewPhotoSeparate = Utils.findRequiredView(source, R.id.view_item_edit_return_goods_photo, "field 'viewPhotoSeparate'");
    target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_photo, "field 'tvPhotoHint'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_item_edit_return_goods_choose_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_photo_desc, "field 'tvPhotoDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemRefundPhotoHolder target = this.target;
    // Unbinding a second time throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPhotoSeparate = null;
    target.tvPhotoHint = null;
    target.rvPhoto = null;
    target.tvPhotoDesc = null;
  }
}
