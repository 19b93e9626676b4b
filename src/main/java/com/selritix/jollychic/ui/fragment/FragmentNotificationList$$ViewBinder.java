/*
 * Binds the notification list fragment's five view fields to views looked up by id, and clears
 * them again later. bind finds each required view through the Finder, casts it to the field's type
 * and stores it on the fragment, then returns an InnerUnbinder that holds that fragment. Calling
 * unbind on it sets the same five fields to null.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentNotificationList$$ViewBinder<T extends FragmentNotificationList> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups. It only keeps the target, and the target's
    // fields are filled by the lines below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is ButterKnife's required lookup and fails when the id is missing from the
    // layout. The quoted field name is the description used in that failure.
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rl_message_new_message_tip, "field 'rlNewMessageTip'");
    target.rlNewMessageTip = (RelativeLayout) finder.castView(view, R.id.rl_message_new_message_tip, "field 'rlNewMessageTip'");
    view = finder.findRequiredView(source, R.id.srLayout_notification_list, "field 'srcDailySelection'");
    target.srcDailySelection = (SwipeRefreshLayoutForJollyChic) finder.castView(view, R.id.srLayout_notification_list, "field 'srcDailySelection'");
    view = finder.findRequiredView(source, R.id.rv_notification_list, "field 'rvNotificationList'");
    target.rvNotificationList = (RecyclerViewLoadMore) finder.castView(view, R.id.rv_notification_list, "field 'rvNotificationList'");
    view = finder.findRequiredView(source, R.id.message_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (RelativeLayout) finder.castView(view, R.id.message_empty_view, "field 'layoutEmptyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentNotificationList> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns. A field added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.pbLoading = null;
      target.rlNewMessageTip = null;
      target.srcDailySelection = null;
      target.rvNotificationList = null;
      target.layoutEmptyView = null;
    }
  }
}
