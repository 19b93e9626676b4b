/*
 * Looks up three required views in a source by resource id, casts each to its field type and
 * assigns it to the fragment, then returns an unbinder that clears the same fields. The fields
 * hold views only between bind and unbind.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentFlashSaleRemind$$ViewBinder<T extends FragmentFlashSaleRemind> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.srLayout_flash_sale_goods_list, "field 'srLayoutReminderList'");
    target.srLayoutReminderList = finder.castView(view, R.id.srLayout_flash_sale_goods_list, "field 'srLayoutReminderList'");
    view = finder.findRequiredView(source, R.id.rv_flash_sale_goods_list, "field 'rvReminderList'");
    target.rvReminderList = finder.castView(view, R.id.rv_flash_sale_goods_list, "field 'rvReminderList'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for example one whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentFlashSaleRemind> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder clears its bindings
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind set; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.pbLoading = null;
      target.srLayoutReminderList = null;
      target.rvReminderList = null;
    }
  }
}
