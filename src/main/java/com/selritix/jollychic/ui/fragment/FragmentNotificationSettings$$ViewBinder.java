/*
 * Binds six views of a FragmentNotificationSettings to its fields with ButterKnife. bind looks up
 * each view in the source by resource id, casts it to the field's widget type and assigns it to
 * the target. It then returns an unbinder that nulls those same six fields. The binding must run
 * before the fragment reads any of these fields, and the unbinder may be used only once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentNotificationSettings$$ViewBinder<T extends com.selritix.jollychic.ui.fragment.FragmentNotificationSettings> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // clears it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field name is the description the finder uses when
    // reporting a missing or mistyped view.
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rv_notification, "field 'rvNotification'");
    target.rvNotification = (RecyclerView) finder.castView(view, R.id.rv_notification, "field 'rvNotification'");
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = (RelativeLayout) finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry'");
    target.btnRetry = (Button) finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view = finder.findRequiredView(source, R.id.rv_failed, "field 'rvFailed'");
    target.rvFailed = (RelativeLayout) finder.castView(view, R.id.rv_failed, "field 'rvFailed'");
    view = finder.findRequiredView(source, R.id.rv_about, "field 'RvAbout'");
    target.RvAbout = (RelativeLayout) finder.castView(view, R.id.rv_about, "field 'RvAbout'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selritix.jollychic.ui.fragment.FragmentNotificationSettings> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is nulled after the first unbind, a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind; a field left out here stays referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.pbLoading = null;
      target.rvNotification = null;
      target.rvMessage = null;
      target.btnRetry = null;
      target.rvFailed = null;
      target.RvAbout = null;
    }
  }
}
