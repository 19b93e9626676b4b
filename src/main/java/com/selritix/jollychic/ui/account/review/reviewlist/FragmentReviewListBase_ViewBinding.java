/*
 * Binds the list, refresh, progress and empty-state views of FragmentReviewListBase and clears
 * them on unbind. Unlike the final bindings, this class is open to extension and its unbind is
 * marked @CallSuper. A subclass binding that clears its own fields must therefore also call
 * super.unbind() to release these four.
 */
package com.selritix.jollychic.ui.account.review.reviewlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentReviewListBase_ViewBinding implements Unbinder {
  private FragmentReviewListBase target;

  @UiThread
  public FragmentReviewListBase_ViewBinding(FragmentReviewListBase target, View source) {
    this.target = target;

    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerViewLoadMore.class);
    target.srlReviewList = Utils.findRequiredViewAsType(source, R.id.srl_review_list, "field 'srlReviewList'", SwipeRefreshLayoutForJollyChic.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.evEmptyView = Utils.findRequiredViewAsType(source, R.id.ev_review_list, "field 'evEmptyView'", GlobalEmptyView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentReviewListBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeated call, including one reached through a
    // subclass, throws at the check above.
    this.target = null;

    target.rvReviewList = null;
    target.srlReviewList = null;
    target.pbLoading = null;
    target.evEmptyView = null;
  }
}
