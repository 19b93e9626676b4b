/*
 * Binds a TagViewHolder's text label, description and image label by id, and clears all three on
 * unbind. The target is nulled before the fields, so a repeated unbind throws instead of clearing
 * twice.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsLabelInfo$TagViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsLabelInfo.TagViewHolder target;

  @UiThread
  public AdapterGoodsLabelInfo$TagViewHolder_ViewBinding(AdapterGoodsLabelInfo.TagViewHolder target,
      View source) {
    this.target = target;

    target.tvTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_text_label, "field 'tvTextLabel'", TextView.class);
    target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
    // ivImageLabel must be an ImageView in the layout; a missing id or wrong view class makes the
    // lookup throw IllegalStateException.
    target.ivImageLabel = Utils.findRequiredViewAsType(source, R.id.iv_image_label, "field 'ivImageLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsLabelInfo.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextLabel = null;
    target.tvLabelDesc = null;
    target.ivImageLabel = null;
  }
}
