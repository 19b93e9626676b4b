/*
 * Connects the views of the flash-sale reminder screen to the fields of ActivityFlashSaleRemind,
 * in the same way ButterKnife-generated bindings do. The constructor looks up each view by id in
 * the source view and assigns it to the target. findRequiredViewAsType throws when an id is
 * missing or the view has the wrong type, so the layout must contain all four views. unbind nulls
 * the fields again.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivityFlashSaleRemind_ViewBinding implements Unbinder {
  private ActivityFlashSaleRemind target;

  @UiThread
  public ActivityFlashSaleRemind_ViewBinding(ActivityFlashSaleRemind target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.srLayoutReminderList = Utils.findRequiredViewAsType(source, R.id.srlayout_flash_sale_goods_list, "field 'srLayoutReminderList'", SwipeRefreshLayoutForJollyChic.class);
    target.rvReminderList = Utils.findRequiredViewAsType(source, R.id.rv_flash_sale_goods_list, "field 'rvReminderList'", RecyclerViewLoadMore.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_remind_list_empty_view, "field 'llEmptyView'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    ActivityFlashSaleRemind target = this.target;
    // The target reference is cleared just below, so calling unbind a second time reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.srLayoutReminderList = null;
    target.rvReminderList = null;
    target.llEmptyView = null;
  }
}
