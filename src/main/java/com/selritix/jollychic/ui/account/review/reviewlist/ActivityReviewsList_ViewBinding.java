/*
 * Attaches the TabLayout and RtlViewPager of ActivityReviewsList to its fields when constructed,
 * and nulls them on unbind, which throws if called a second time.
 */
package com.selritix.jollychic.ui.account.review.reviewlist;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class ActivityReviewsList_ViewBinding implements Unbinder {
  private ActivityReviewsList target;

  @UiThread
  public ActivityReviewsList_ViewBinding(ActivityReviewsList target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id, or a view of another class, throws here with the quoted
    // field name in the message.
    target.tlReviewList = Utils.findRequiredViewAsType(source, R.id.tl_review_list, "field 'tlReviewList'", TabLayout.class);
    target.vpReviewList = Utils.findRequiredViewAsType(source, R.id.vp_review_list, "field 'vpReviewList'", RtlViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityReviewsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlReviewList = null;
    target.vpReviewList = null;
  }
}
