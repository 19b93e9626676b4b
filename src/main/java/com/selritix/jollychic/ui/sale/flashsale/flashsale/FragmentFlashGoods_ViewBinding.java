/*
 * Binds the goods list and progress bar of a FragmentFlashGoods by view id, and unbind clears them
 * again.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Applicable module: Flash Sale Goods List Fragment
 */
public final class FragmentFlashGoods_ViewBinding implements Unbinder {
  private FragmentFlashGoods target;

  @UiThread
  public FragmentFlashGoods_ViewBinding(FragmentFlashGoods target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must hold both views.
    target.rvFlashSaleGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_goods_list, "field 'rvFlashSaleGoodsList'", FlashInnerRecyclerView.class);
    target.pbFlashGoods = Utils.findRequiredViewAsType(source, R.id.pb_flash_goods, "field 'pbFlashGoods'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentFlashGoods target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFlashSaleGoodsList = null;
    target.pbFlashGoods = null;
  }
}
