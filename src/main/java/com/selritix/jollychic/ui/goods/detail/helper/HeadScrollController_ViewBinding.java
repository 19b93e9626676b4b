/*
 * Fills the title bar fields of HeadScrollController from a root view and clears them in unbind.
 * Two fields, vStatusBar and vTabLine, are looked up as plain View with no class check. The others
 * must match their stated class, or the lookup throws and names the field.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;

public final class HeadScrollController_ViewBinding implements Unbinder {
  private HeadScrollController target;

  @UiThread
  public HeadScrollController_ViewBinding(HeadScrollController target, View source) {
    this.target = target;

    // A missing id still throws here; only the class check is skipped.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_good_detail_status_bar, "field 'vStatusBar'");
    target.llTitleContain = Utils.findRequiredViewAsType(source, R.id.ll_title_contain, "field 'llTitleContain'", LinearLayout.class);
    // rl_goods_detail_title is bound to rlTitleContainer, which is a separate view from
    // llTitleContain above.
    target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_title, "field 'rlTitleContainer'", RelativeLayout.class);
    target.rlTitleBack = Utils.findRequiredViewAsType(source, R.id.rl_title_back, "field 'rlTitleBack'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.ivTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'ivTitleShare'", ImageView.class);
    target.ivTitleWish = Utils.findRequiredViewAsType(source, R.id.iv_title_wish, "field 'ivTitleWish'", ImageView.class);
    // The tab layout comes from the Material components library, so the layout must use that class
    // for this id.
    target.tlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tl_goods_detail, "field 'tlGoodsDetail'", TabLayout.class);
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView.class);
    target.vTabLine = Utils.findRequiredView(source, R.id.v_tab_line, "field 'vTabLine'");
  }

  @Override
  public void unbind() {
    HeadScrollController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target null and throws.
    this.target = null;

    target.vStatusBar = null;
    target.llTitleContain = null;
    target.rlTitleContainer = null;
    target.rlTitleBack = null;
    target.ivBack = null;
    target.ivTitleShare = null;
    target.ivTitleWish = null;
    target.tlGoodsDetail = null;
    target.ivTitleImg = null;
    target.vTabLine = null;
  }
}
