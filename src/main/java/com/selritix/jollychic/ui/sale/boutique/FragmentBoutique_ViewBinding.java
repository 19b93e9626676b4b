/*
 * Binds FragmentBoutique's view fields from an inflated layout when constructed, and clears them
 * again in unbind. Each lookup is required, so a layout missing any listed id fails at bind time
 * instead of leaving a null field. The stored target lets unbind run exactly once; a second call
 * throws.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentBoutique_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how repeated unbinding is detected.
   */
  private FragmentBoutique target;

  @UiThread
  public FragmentBoutique_ViewBinding(FragmentBoutique target, View source) {
    this.target = target;

    // findRequiredView throws, using the quoted field description in its message, when the id is
    // absent from source. The AsType variants also cast the view and fail when it is not of the
    // given class.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_boutique_status_bar, "field 'vStatusBar'");
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.vsSuspendAd = Utils.findRequiredViewAsType(source, R.id.vs_boutique_suspend_ad, "field 'vsSuspendAd'", ViewStub.class);
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_boutique_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_boutique_title, "field 'ivTitle'", ImageView.class);
    target.flSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_boutique_search, "field 'flSearchContainer'", FrameLayout.class);
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_boutique_search, "field 'llSearchContent'", LinearLayout.class);
    target.vTopSpace = Utils.findRequiredView(source, R.id.v_boutique_top_space, "field 'vTopSpace'");
    target.clContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_boutique_content_container, "field 'clContentContainer'", CoordinatorLayout.class);
    target.vTitleBg = Utils.findRequiredView(source, R.id.v_boutique_title_bg, "field 'vTitleBg'");
    target.vSearchBg = Utils.findRequiredView(source, R.id.v_boutique_search_bg, "field 'vSearchBg'");
    target.flTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_boutique_title_search, "field 'flTitleSearch'", FrameLayout.class);
    target.ivTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_boutique_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBoutique target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call stops at the check above.
    this.target = null;

    // Nulling every field drops the fragment's references to the views so they can be released
    // with the layout.
    target.vStatusBar = null;
    target.pbLoading = null;
    target.vsSuspendAd = null;
    target.rlTitleContainer = null;
    target.ivTitle = null;
    target.flSearchContainer = null;
    target.llSearchContent = null;
    target.vTopSpace = null;
    target.clContentContainer = null;
    target.vTitleBg = null;
    target.vSearchBg = null;
    target.flTitleSearch = null;
    target.ivTitleSearch = null;
    target.tvSearch = null;
  }
}
