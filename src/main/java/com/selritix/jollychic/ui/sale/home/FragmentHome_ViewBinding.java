/*
 * Binds the home fragment's view fields to views in an inflated layout and later releases them.
 * The constructor looks up each view by resource id and stores it in the matching fragment field;
 * ButterKnife's required lookups throw with the quoted field name if a view is missing or of the
 * wrong class. unbind detaches the fragment and nulls every field it filled, so the binding can be
 * released only once.
 */
package com.selritix.jollychic.ui.sale.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
   * released.
   */
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // vStatusBar is looked up as a plain View, so unlike the other fields no class check is made
    // for it.
    target.vStatusBar = Utils.findRequiredView(source, R.id.iv_home_status_bar, "field 'vStatusBar'");
    target.ivStatusBarBg = Utils.findRequiredViewAsType(source, R.id.iv_home_status_bar_bg, "field 'ivStatusBarBg'", ImageView.class);
    target.vsSuspendAd = Utils.findRequiredViewAsType(source, R.id.vs_home_suspend_ad, "field 'vsSuspendAd'", ViewStub.class);
    target.vfHomeSearch = Utils.findRequiredViewAsType(source, R.id.vf_home_search, "field 'vfHomeSearch'", ViewFlipper.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlTab'", TabLayout.class);
    target.ivTabBg = Utils.findRequiredViewAsType(source, R.id.iv_tab_bg, "field 'ivTabBg'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_home_search_scan, "field 'ivScan'", ImageView.class);
    target.ivSearchContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_home_search_container_bg, "field 'ivSearchContainerBg'", ImageView.class);
    target.ivTopMark = Utils.findRequiredViewAsType(source, R.id.iv_home_top_image, "field 'ivTopMark'", ImageView.class);
    target.rlBottomSuspend = Utils.findRequiredViewAsType(source, R.id.rl_home_bottom_suspend, "field 'rlBottomSuspend'", RelativeLayout.class);
    target.tvBottomSuspendTip = Utils.findRequiredViewAsType(source, R.id.tv_home_bottom_suspend_tip, "field 'tvBottomSuspendTip'", TextView.class);
    target.ivBottomSuspendGoods = Utils.findRequiredViewAsType(source, R.id.iv_home_bottom_suspend_goods, "field 'ivBottomSuspendGoods'", ImageView.class);
    target.flBottomSuspendClose = Utils.findRequiredViewAsType(source, R.id.fl_home_bottom_suspend_close, "field 'flBottomSuspendClose'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets unbind clear this.target before nulling the fields; a
    // second call then finds null and throws IllegalStateException instead of silently succeeding.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of the released layout, so the
    // fragment no longer holds them.
    target.vStatusBar = null;
    target.ivStatusBarBg = null;
    target.vsSuspendAd = null;
    target.vfHomeSearch = null;
    target.ivHomeSearch = null;
    target.tlTab = null;
    target.ivTabBg = null;
    target.ivScan = null;
    target.ivSearchContainerBg = null;
    target.ivTopMark = null;
    target.rlBottomSuspend = null;
    target.tvBottomSuspendTip = null;
    target.ivBottomSuspendGoods = null;
    target.flBottomSuspendClose = null;
  }
}
