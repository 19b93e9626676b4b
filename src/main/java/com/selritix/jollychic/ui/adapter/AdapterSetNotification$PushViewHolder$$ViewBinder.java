/*
 * Binds a notification row's switch and title onto a PushViewHolder and returns an Unbinder that
 * clears them. Each view is found by id in the source, cast to its field type and stored. unbind
 * clears both fields once and then drops the target.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterSetNotification$PushViewHolder$$ViewBinder<T extends AdapterSetNotification.PushViewHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the returned unbinder refers to this target.
    AdapterSetNotification$PushViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name appears in its
    // error.
    view = finder.findRequiredView(source, R.id.sc_item_notification, "field 'scNotification'");
    target.scNotification = finder.castView(view, R.id.sc_item_notification, "field 'scNotification'");
    view = finder.findRequiredView(source, R.id.tv_item_notification_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_item_notification_name, "field 'tvName'");
    return unbinder;
  }

  protected AdapterSetNotification$PushViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AdapterSetNotification$PushViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSetNotification.PushViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      // Throws on a second call, since the first one sets the stored target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.scNotification = null;
      target.tvName = null;
    }
  }
}
