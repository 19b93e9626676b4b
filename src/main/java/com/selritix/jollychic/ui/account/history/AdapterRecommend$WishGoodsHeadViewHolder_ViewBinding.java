/*
 * ButterKnife binding that fills the header holder's emptyView with the GlobalEmptyView found
 * under the emtpy_view_history id.
 */
package com.selritix.jollychic.ui.account.history;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

/**
 * Binds the empty-history header above the recommended goods.
 */
public final class AdapterRecommend$WishGoodsHeadViewHolder_ViewBinding implements Unbinder {
  private AdapterRecommend.WishGoodsHeadViewHolder target;

  @UiThread
  public AdapterRecommend$WishGoodsHeadViewHolder_ViewBinding(AdapterRecommend.WishGoodsHeadViewHolder target, View source) {
    this.target = target;
    // The class check fails at bind time if the layout puts another view class under this id.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emtpy_view_history, "field 'emptyView'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    // unbind works once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
