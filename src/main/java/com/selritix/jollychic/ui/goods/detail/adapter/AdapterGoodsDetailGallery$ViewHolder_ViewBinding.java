/*
 * Connects the gallery holder's view fields to the views inside an inflated item layout, and later
 * disconnects them. The constructor looks up each field's view by its resource id under the given
 * root and assigns it to the holder. unbind nulls the same fields and the stored target. Binding
 * happens once per instance, and unbind works only once after it.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

/**
 * Holds the bound holder only until unbind; a null target afterwards marks the bindings as
 * cleared.
 */
public class AdapterGoodsDetailGallery$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailGallery.ViewHolder target;

  @UiThread
  public AdapterGoodsDetailGallery$ViewHolder_ViewBinding(AdapterGoodsDetailGallery.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the field's type. If it doesn't, the
    // lookup fails with an exception that names the field from the description string, so a layout
    // missing any of these ids breaks holder creation.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods_gallery, "field 'vpGoods'", RtlViewPager.class);
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery_num, "field 'llGallery'", LinearLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_gallery_share, "field 'rlShare'", RelativeLayout.class);
    target.rlWish = Utils.findRequiredViewAsType(source, R.id.rl_gallery_wish, "field 'rlWish'", RelativeLayout.class);
    target.ivWish = Utils.findRequiredViewAsType(source, R.id.iv_gallery_wish, "field 'ivWish'", ImageView.class);
    target.llExtreme = Utils.findRequiredViewAsType(source, R.id.ll_extreme_gallery, "field 'llExtreme'", LinearLayout.class);
    target.tvExtreme = Utils.findRequiredViewAsType(source, R.id.tv_extreme, "field 'tvExtreme'", TextView.class);
    target.llNewUser = Utils.findRequiredViewAsType(source, R.id.ll_new_user_gallery, "field 'llNewUser'", LinearLayout.class);
    target.tvNewUser = Utils.findRequiredViewAsType(source, R.id.tv_new_users, "field 'tvNewUser'", TextView.class);
    target.flGuaranteed = Utils.findRequiredViewAsType(source, R.id.fl_guaranteed_tag, "field 'flGuaranteed'", FrameLayout.class);
    target.llGuaranteed = Utils.findRequiredViewAsType(source, R.id.ll_guaranteed_text, "field 'llGuaranteed'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_text, "field 'tvText'", TextView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_guaranteed_sub_text, "field 'tvSubText'", TextView.class);
    target.ivGuaranteedIcon = Utils.findRequiredViewAsType(source, R.id.iv_guaranteed, "field 'ivGuaranteedIcon'", ImageView.class);
    // vBackGround is declared as a plain View, so the untyped lookup is enough.
    target.vBackGround = Utils.findRequiredView(source, R.id.v_background, "field 'vBackGround'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailGallery.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind on this instance fail. Nulling the
    // fields then leaves the holder with no references to the views.
    this.target = null;

    target.rlContainer = null;
    target.vpGoods = null;
    target.llGallery = null;
    target.rlShare = null;
    target.rlWish = null;
    target.ivWish = null;
    target.llExtreme = null;
    target.tvExtreme = null;
    target.llNewUser = null;
    target.tvNewUser = null;
    target.flGuaranteed = null;
    target.llGuaranteed = null;
    target.tvText = null;
    target.tvSubText = null;
    target.ivGuaranteedIcon = null;
    target.vBackGround = null;
  }
}
