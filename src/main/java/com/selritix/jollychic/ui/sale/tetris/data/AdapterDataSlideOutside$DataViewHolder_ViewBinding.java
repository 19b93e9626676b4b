/*
 * Binds and clears the image field of AdapterDataSlideOutside's DataViewHolder. The constructor
 * finds the required ImageView in the item view and stores it on the holder, and unbind clears it.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDataSlideOutside$DataViewHolder_ViewBinding implements Unbinder {
  private AdapterDataSlideOutside.DataViewHolder target;

  @UiThread
  public AdapterDataSlideOutside$DataViewHolder_ViewBinding(
      AdapterDataSlideOutside.DataViewHolder target, View source) {
    this.target = target;

    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_out_side_data_Img, "field 'ivData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDataSlideOutside.DataViewHolder target = this.target;
    // Unbinding works only once: a second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivData = null;
  }
}
