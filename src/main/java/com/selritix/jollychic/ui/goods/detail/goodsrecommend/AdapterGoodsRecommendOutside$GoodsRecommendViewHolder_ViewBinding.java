/*
 * Connects the outside recommend view holder to its layout. The constructor fetches the pager, the
 * indicator row and the more label by id into the holder's fields. unbind nulls those fields and
 * the stored holder, and it may be called only once.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class AdapterGoodsRecommendOutside$GoodsRecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Set to null by unbind, which marks the bindings as cleared.
   */
  private AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target;

  @UiThread
  public AdapterGoodsRecommendOutside$GoodsRecommendViewHolder_ViewBinding(
      AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an RtlViewPager, and names the field in the error
    // message.
    target.vpGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.vp_goods_detail_recommend, "field 'vpGoodsRecommend'", RtlViewPager.class);
    target.llRecommendPoint = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_recommend_point, "field 'llRecommendPoint'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more_recommend, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsRecommendOutside.GoodsRecommendViewHolder target = this.target;
    // A second unbind finds the holder already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGoodsRecommend = null;
    target.llRecommendPoint = null;
    target.tvMore = null;
  }
}
