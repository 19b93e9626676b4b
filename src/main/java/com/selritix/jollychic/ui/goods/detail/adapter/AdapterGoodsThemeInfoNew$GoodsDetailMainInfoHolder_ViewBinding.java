/*
 * Butter Knife view binding for the goods-detail main info holder. The constructor looks up each
 * view by id in the inflated item and stores it in the matching field of the holder. unbind()
 * later drops every one of those references. Call unbind() only once for each constructed binding;
 * a second call throws.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterGoodsThemeInfoNew$GoodsDetailMainInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind(); null means the bindings were already
   * cleared.
   */
  private AdapterGoodsThemeInfoNew.GoodsDetailMainInfoHolder target;

  /**
   * Every field is fetched with a required lookup, so a layout missing any of these ids, or
   * holding a view of another class, fails here at bind time rather than later with a null field.
   */
  @UiThread
  public AdapterGoodsThemeInfoNew$GoodsDetailMainInfoHolder_ViewBinding(
      AdapterGoodsThemeInfoNew.GoodsDetailMainInfoHolder target, View source) {
    this.target = target;

    // vTopLine is declared as a plain View, so it needs no cast check and uses findRequiredView
    // instead of the typed variant.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // The quoted field name is only used in the error message when the lookup fails.
    target.ivFestivalTag = Utils.findRequiredViewAsType(source, R.id.iv_festival_tag, "field 'ivFestivalTag'", ImageView.class);
    target.clFlashFront = Utils.findRequiredViewAsType(source, R.id.cl_flash_front, "field 'clFlashFront'", ConstraintLayout.class);
    target.ivFrontMark = Utils.findRequiredViewAsType(source, R.id.iv_front_mark, "field 'ivFrontMark'", ImageView.class);
    target.tvThemeFrontDes = Utils.findRequiredViewAsType(source, R.id.tv_theme_front_des, "field 'tvThemeFrontDes'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    // TextViewTime is the app's own countdown text widget; the class argument makes the lookup
    // check the view's type before assigning it.
    target.tvThemeFrontTime = Utils.findRequiredViewAsType(source, R.id.tv_theme_front_time, "field 'tvThemeFrontTime'", TextViewTime.class);
    target.tvFrontDayString = Utils.findRequiredViewAsType(source, R.id.tv_front_day_string, "field 'tvFrontDayString'", TextView.class);
    target.tvFrontDayValue = Utils.findRequiredViewAsType(source, R.id.tv_front_day_value, "field 'tvFrontDayValue'", TextView.class);
    target.rlSecondFront = Utils.findRequiredViewAsType(source, R.id.rl_second_front, "field 'rlSecondFront'", RelativeLayout.class);
    target.tvSecKillPrice = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_price, "field 'tvSecKillPrice'", TextView.class);
    target.rlFlashEnd = Utils.findRequiredViewAsType(source, R.id.rl_flash_end, "field 'rlFlashEnd'", RelativeLayout.class);
    target.tvFlashEnd = Utils.findRequiredViewAsType(source, R.id.tv_flash_end, "field 'tvFlashEnd'", TextView.class);
    target.rlThemeGeneral = Utils.findRequiredViewAsType(source, R.id.rl_theme_general, "field 'rlThemeGeneral'", RelativeLayout.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_promote_price, "field 'tvPromotePrice'", AppCompatTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvPriceDiscount = Utils.findRequiredViewAsType(source, R.id.tv_price_discount, "field 'tvPriceDiscount'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
    target.tvThemeDes = Utils.findRequiredViewAsType(source, R.id.tv_theme_des, "field 'tvThemeDes'", AppCompatTextView.class);
    target.tvThemeName = Utils.findRequiredViewAsType(source, R.id.tv_theme_name, "field 'tvThemeName'", AppCompatTextView.class);
    target.llTimeCounter = Utils.findRequiredViewAsType(source, R.id.ll_time_counter, "field 'llTimeCounter'", LinearLayout.class);
    target.tvThemeLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_theme_left_day, "field 'tvThemeLeftDay'", TextView.class);
    target.tvtThemeTime = Utils.findRequiredViewAsType(source, R.id.tvt_theme_time, "field 'tvtThemeTime'", TextViewTime.class);
    target.tvSecondEnd = Utils.findRequiredViewAsType(source, R.id.tv_second_end, "field 'tvSecondEnd'", TextView.class);
    target.tvEndIn = Utils.findRequiredViewAsType(source, R.id.tv_end_in, "field 'tvEndIn'", TextView.class);
    target.llFreeGift = Utils.findRequiredViewAsType(source, R.id.ll_free_gift, "field 'llFreeGift'", LinearLayout.class);
  }

  /**
   * Must run on the same holder that was passed to the constructor; it clears exactly the fields
   * the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsThemeInfoNew.GoodsDetailMainInfoHolder target = this.target;
    // Guards against a double unbind: after the first call target is null, so a second call ends
    // up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips even if a later step throws.
    this.target = null;

    // Nulling each field drops the holder's references to the old item views, so a holder that
    // outlives its layout does not keep those views reachable.
    target.vTopLine = null;
    target.ivFestivalTag = null;
    target.clFlashFront = null;
    target.ivFrontMark = null;
    target.tvThemeFrontDes = null;
    target.llRemind = null;
    target.tvThemeFrontTime = null;
    target.tvFrontDayString = null;
    target.tvFrontDayValue = null;
    target.rlSecondFront = null;
    target.tvSecKillPrice = null;
    target.rlFlashEnd = null;
    target.tvFlashEnd = null;
    target.rlThemeGeneral = null;
    target.tvPromotePrice = null;
    target.tvShopPrice = null;
    target.tvPriceDiscount = null;
    target.tvSoldNum = null;
    target.tvThemeDes = null;
    target.tvThemeName = null;
    target.llTimeCounter = null;
    target.tvThemeLeftDay = null;
    target.tvtThemeTime = null;
    target.tvSecondEnd = null;
    target.tvEndIn = null;
    target.llFreeGift = null;
  }
}
