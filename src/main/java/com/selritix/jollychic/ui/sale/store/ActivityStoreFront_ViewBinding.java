/*
 * Connects ActivityStoreFront's view fields to views in its layout and later releases them. The
 * constructor looks up each id under source and stores the view in the matching field of target.
 * findRequiredViewAsType throws if an id is absent or the view has another type, so a layout that
 * lacks any of these ids fails at bind time. unbind nulls the same fields so the activity stops
 * holding the views, and it can succeed only once per binding.
 */
package com.selritix.jollychic.ui.sale.store;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class ActivityStoreFront_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the binding as cleared.
   */
  private ActivityStoreFront target;

  @UiThread
  public ActivityStoreFront_ViewBinding(ActivityStoreFront target, View source) {
    this.target = target;

    // The string names the field so a failed lookup reports which binding broke.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'headLayout'", ConstraintLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_store, "field 'vpContent'", RtlViewPager.class);
    target.tlLabel = Utils.findRequiredViewAsType(source, R.id.tl_store, "field 'tlLabel'", TabLayout.class);
    target.ablHeader = Utils.findRequiredViewAsType(source, R.id.abl_store_container, "field 'ablHeader'", AppBarLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_title_loading, "field 'pbLoading'", ProgressBar.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_store_head_img, "field 'ivHeaderBg'", ImageView.class);
    target.ivHeaderLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_icon_img, "field 'ivHeaderLogo'", ImageView.class);
    target.flFollowContainer = Utils.findRequiredViewAsType(source, R.id.fl_follow_container, "field 'flFollowContainer'", FrameLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_store_follow, "field 'tvFollow'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.m_base_tb_title_container, "field 'tbTitle'", Toolbar.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.m_base_rl_title_left, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_center, "field 'tvTitle'", TextView.class);
    // Binds the stub itself, not the layout it may inflate later; views inside that layout are not
    // looked up here.
    target.vsStoreClosed = Utils.findRequiredViewAsType(source, R.id.vs_store_closed, "field 'vsStoreClosed'", ViewStub.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_store_header, "field 'rlHeader'", RelativeLayout.class);
    // findRequiredView returns a plain View with no type check, unlike the other lookups.
    target.vStatusBar = Utils.findRequiredView(source, R.id.view_status, "field 'vStatusBar'");
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.rlStoreScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlStoreScore'", RelativeLayout.class);
    target.pbStoreScore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'pbStoreScore'", ProgressBar.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    target.tvStoreFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tvStoreFollowers'", TextView.class);
    // The cast to RecyclerView is checked at runtime, so the view with this id must be a
    // RecyclerView or binding throws.
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.flCoupon = Utils.findRequiredViewAsType(source, R.id.fl_coupons, "field 'flCoupon'", FrameLayout.class);
    target.ivCouponBackground = Utils.findRequiredViewAsType(source, R.id.iv_coupon_background, "field 'ivCouponBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the fields are cleared, so a second call
    // finds null and throws.
    ActivityStoreFront target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a new binding added above needs a
    // matching line in this list.
    target.headLayout = null;
    target.vpContent = null;
    target.tlLabel = null;
    target.ablHeader = null;
    target.pbLoading = null;
    target.ivHeaderBg = null;
    target.ivHeaderLogo = null;
    target.flFollowContainer = null;
    target.tvFollow = null;
    target.tbTitle = null;
    target.rlTitleLeft = null;
    target.tvTitle = null;
    target.vsStoreClosed = null;
    target.rlHeader = null;
    target.vStatusBar = null;
    target.tvStoreName = null;
    target.rlStoreScore = null;
    target.pbStoreScore = null;
    target.tvStoreScore = null;
    target.tvStoreFollowers = null;
    target.rvCoupons = null;
    target.flCoupon = null;
    target.ivCouponBackground = null;
  }
}
