/*
 * Binds the eight view fields of a FragmentHomePreview to views found by id in a source view, and
 * clears them again in unbind. The constructor looks up each id as a required view and casts it to
 * the field's type. unbind works once, and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.home.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;

public class FragmentHomePreview_ViewBinding implements Unbinder {
  private FragmentHomePreview target;

  @UiThread
  public FragmentHomePreview_ViewBinding(FragmentHomePreview target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws here with a message naming the field
    // instead of leaving that field null.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_home_status_bar, "field 'vStatusBar'");
    target.ivStatusBarBg = Utils.findRequiredViewAsType(source, R.id.iv_home_status_bar_bg, "field 'ivStatusBarBg'", ImageView.class);
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlTab'", TabLayout.class);
    target.ivTabBg = Utils.findRequiredViewAsType(source, R.id.vHomeTabBg, "field 'ivTabBg'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_home_search_scan, "field 'ivScan'", ImageView.class);
    target.ivSearchContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_home_search_container_bg, "field 'ivSearchContainerBg'", ImageView.class);
    target.ivTopMark = Utils.findRequiredViewAsType(source, R.id.iv_home_top_image, "field 'ivTopMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomePreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind reaches the null check above
    // and throws.
    this.target = null;

    target.vStatusBar = null;
    target.ivStatusBarBg = null;
    target.llHomeSearch = null;
    target.tlTab = null;
    target.ivTabBg = null;
    target.ivScan = null;
    target.ivSearchContainerBg = null;
    target.ivTopMark = null;
  }
}
