/*
 * Binds the address-management fragment's four required views by resource id and returns an
 * unbinder that later clears them. bind looks up each view in the source through the Finder, casts
 * it to the field's declared type and stores it on the target. The returned InnerUnbinder keeps
 * the target until unbind is called, then nulls every bound field and drops its own reference, so
 * calling unbind a second time throws.
 */
package com.selritix.jollychic.ui.fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentAddressManage$$ViewBinder<T extends FragmentAddressManage> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained before any lookup through the protected createUnbinder, so a
    // subclass can return its own InnerUnbinder with extra clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rv_address_manage, "field 'rvAddressList'");
    target.rvAddressList = finder.castView(view, R.id.rv_address_manage, "field 'rvAddressList'");
    view = finder.findRequiredView(source, R.id.srl_address_manage, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_address_manage, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.fab_address_manage_add, "field 'fabAdd'");
    target.fabAdd = finder.castView(view, R.id.fab_address_manage_add, "field 'fabAdd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentAddressManage> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already released; because unbind is final, this
      // guard and the reset below run on each call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.pbLoading = null;
      target.rvAddressList = null;
      target.srlRefresh = null;
      target.fabAdd = null;
    }
  }
}
