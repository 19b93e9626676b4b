/*
 * Finds five views of the fragment's layout by id and stores them in the fragment's fields. In
 * unbind it clears those fields and its own reference, so the fragment keeps no views after
 * unbinding.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the @BindView fields of FragmentGoodsDetail (the detail list and the add-to-bag
 * recommendation panel) and clears them in unbind.
 */
public class FragmentGoodsDetail_ViewBinding implements Unbinder {
  private FragmentGoodsDetail target;

  @UiThread
  public FragmentGoodsDetail_ViewBinding(FragmentGoodsDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // source lacks the id or the view is not of the given class. The layout must therefore hold
    // all five ids.
    target.rvGoodsDetailView = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvGoodsDetailView'", RecyclerView.class);
    target.rvRecommendDialogGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_dialog_goods, "field 'rvRecommendDialogGoods'", RecyclerView.class);
    target.clRecommendDialog = Utils.findRequiredViewAsType(source, R.id.cl_goods_detail_recommend_dialog, "field 'clRecommendDialog'", RelativeLayout.class);
    target.ivRecommendDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_recommend_dialog_close, "field 'ivRecommendDialogClose'", ImageView.class);
    target.clRecommendMore = Utils.findRequiredViewAsType(source, R.id.cl_recommend_more, "field 'clRecommendMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoodsDetail target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsDetailView = null;
    target.rvRecommendDialogGoods = null;
    target.clRecommendDialog = null;
    target.ivRecommendDialogClose = null;
    target.clRecommendMore = null;
  }
}
