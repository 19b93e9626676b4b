/*
 * Wires the five views of a SKU row holder to their layout ids and releases them again. The
 * constructor looks up each view under source and stores it in the holder's field, and unbind
 * nulls the same fields and the target reference so the holder stops pointing at those views.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public class AdapterGoodsSku$SkuHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSku.SkuHolder target;

  @UiThread
  public AdapterGoodsSku$SkuHolder_ViewBinding(AdapterGoodsSku.SkuHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view has another class,
    // so the layout must hold all five ids.
    target.clSku = Utils.findRequiredViewAsType(source, R.id.cl_sku_select, "field 'clSku'", ConstraintLayout.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.clSkuColor = Utils.findRequiredViewAsType(source, R.id.cl_sku_color, "field 'clSkuColor'", LinearLayout.class);
    target.flColor = Utils.findRequiredViewAsType(source, R.id.fl_color_image, "field 'flColor'", FlexboxLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color_tips, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSku.SkuHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSku = null;
    target.tvGoodsSku = null;
    target.clSkuColor = null;
    target.flColor = null;
    target.tvColor = null;
  }
}
