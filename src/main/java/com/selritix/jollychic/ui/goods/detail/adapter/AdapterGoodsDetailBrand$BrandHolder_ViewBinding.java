/*
 * Looks up the five views of a brand-recommend row holder from its item view and assigns them to
 * the holder's fields, then nulls them again on unbind. The stored holder reference records
 * whether the binding is still active; once it is cleared, any further unbind is rejected.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailBrand$BrandHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailBrand.BrandHolder holder;

  @UiThread
  public AdapterGoodsDetailBrand$BrandHolder_ViewBinding(AdapterGoodsDetailBrand.BrandHolder holder,
      View source) {
    this.holder = holder;

    // Every lookup must find its id under source and match the given class, otherwise the call
    // throws with a message naming the quoted field. The layout and the holder therefore have to
    // agree on all five ids.
    holder.llBrandRecommend = Utils.findRequiredViewAsType(source, R.id.ll_brand_recommend, "field 'llBrandRecommend'", LinearLayout.class);
    holder.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brand_icon, "field 'ivBrandIcon'", ImageView.class);
    holder.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    holder.tvBrandNum = Utils.findRequiredViewAsType(source, R.id.tv_brand_num, "field 'tvBrandNum'", TextView.class);
    holder.rvBrandGoods = Utils.findRequiredViewAsType(source, R.id.rv_brand_goods, "field 'rvBrandGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailBrand.BrandHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before the fields are nulled makes any later unbind call throw
    // instead of clearing again.
    this.holder = null;

    holder.llBrandRecommend = null;
    holder.ivBrandIcon = null;
    holder.tvBrandName = null;
    holder.tvBrandNum = null;
    holder.rvBrandGoods = null;
  }
}
