/*
 * Wires ImgWithTxtTwoDivisionHolder's view fields to children of its item view, and later clears
 * them. The constructor looks up each child by resource id with ButterKnife's findRequiredView or
 * findRequiredViewAsType. The description string passed with each lookup names the field, so a
 * missing id or a view of the wrong type fails with an exception that names it. unbind nulls every
 * field it set, and it may run only once per binding.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class ImgWithTxtTwoDivisionHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ImgWithTxtTwoDivisionHolder holder;

  @UiThread
  public ImgWithTxtTwoDivisionHolder_ViewBinding(ImgWithTxtTwoDivisionHolder holder,
      View view) {
    // The holder is stored first so that unbind can later find the fields it must clear.
    this.holder = holder;

    // The border line is typed as a plain View, so it is looked up without a type check.
    holder.vEditionTwoDivisionExternalLine = Utils.findRequiredView(view, R.id.v_edition_two_division_external_line, "field 'vEditionTwoDivisionExternalLine'");
    // Each typed lookup checks the view's class as well as the id, and binding stops at the first
    // child that fails.
    holder.tvStartMainTitle = Utils.findRequiredViewAsType(view, R.id.tv_start_main_title, "field 'tvStartMainTitle'", TextView.class);
    holder.tvStartSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_start_sub_title, "field 'tvStartSubTitle'", TextView.class);
    holder.ivStartFirst = Utils.findRequiredViewAsType(view, R.id.iv_start_first, "field 'ivStartFirst'", ImageView.class);
    holder.ivStartSecond = Utils.findRequiredViewAsType(view, R.id.iv_start_second, "field 'ivStartSecond'", ImageView.class);
    holder.tvEndMainTitle = Utils.findRequiredViewAsType(view, R.id.tv_end_main_title, "field 'tvEndMainTitle'", TextView.class);
    holder.tvEndSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_end_sub_title, "field 'tvEndSubTitle'", TextView.class);
    holder.ivEndFirst = Utils.findRequiredViewAsType(view, R.id.iv_end_first, "field 'ivEndFirst'", ImageView.class);
    holder.ivEndSecond = Utils.findRequiredViewAsType(view, R.id.iv_end_second, "field 'ivEndSecond'", ImageView.class);
    holder.flContainer = Utils.findRequiredViewAsType(view, R.id.fl_container, "field 'flContainer'", FrameLayoutForImageBg.class);
    holder.flStartView = Utils.findRequiredViewAsType(view, R.id.fl_start_view, "field 'flStartView'", FrameLayoutForImageBg.class);
    holder.flEndView = Utils.findRequiredViewAsType(view, R.id.fl_end_view, "field 'flEndView'", FrameLayoutForImageBg.class);
    holder.ivStartFrontBg = Utils.findRequiredViewAsType(view, R.id.iv_start_front_bg_img, "field 'ivStartFrontBg'", ImageView.class);
    holder.ivEndFrontBg = Utils.findRequiredViewAsType(view, R.id.iv_end_front_bg_img, "field 'ivEndFrontBg'", ImageView.class);
    holder.tvStartFirstPromote = Utils.findRequiredViewAsType(view, R.id.tv_start_first_promote_price, "field 'tvStartFirstPromote'", TextView.class);
    holder.tvStartFirstShop = Utils.findRequiredViewAsType(view, R.id.tv_start_first_shop_price, "field 'tvStartFirstShop'", TextView.class);
    holder.tvStartSecondPromote = Utils.findRequiredViewAsType(view, R.id.tv_start_second_promote_price, "field 'tvStartSecondPromote'", TextView.class);
    holder.tvStartSecondShop = Utils.findRequiredViewAsType(view, R.id.tv_start_second_shop_price, "field 'tvStartSecondShop'", TextView.class);
    holder.tvEndFirstPromote = Utils.findRequiredViewAsType(view, R.id.tv_end_first_promote_price, "field 'tvEndFirstPromote'", TextView.class);
    holder.tvEndFirstShop = Utils.findRequiredViewAsType(view, R.id.tv_end_first_shop_price, "field 'tvEndFirstShop'", TextView.class);
    holder.tvEndSecondPromote = Utils.findRequiredViewAsType(view, R.id.tv_end_second_promote_price, "field 'tvEndSecondPromote'", TextView.class);
    holder.tvEndSecondShop = Utils.findRequiredViewAsType(view, R.id.tv_end_second_shop_price, "field 'tvEndSecondShop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgWithTxtTwoDivisionHolder holder = this.holder;
    // A second unbind finds no holder and throws, rather than clearing an already cleared holder
    // again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the guard above catches any
    // repeated call.
    this.holder = null;

    // Every field set in the constructor is cleared here, so the holder keeps no references to the
    // item view's children.
    holder.vEditionTwoDivisionExternalLine = null;
    holder.tvStartMainTitle = null;
    holder.tvStartSubTitle = null;
    holder.ivStartFirst = null;
    holder.ivStartSecond = null;
    holder.tvEndMainTitle = null;
    holder.tvEndSubTitle = null;
    holder.ivEndFirst = null;
    holder.ivEndSecond = null;
    holder.flContainer = null;
    holder.flStartView = null;
    holder.flEndView = null;
    holder.ivStartFrontBg = null;
    holder.ivEndFrontBg = null;
    holder.tvStartFirstPromote = null;
    holder.tvStartFirstShop = null;
    holder.tvStartSecondPromote = null;
    holder.tvStartSecondShop = null;
    holder.tvEndFirstPromote = null;
    holder.tvEndFirstShop = null;
    holder.tvEndSecondPromote = null;
    holder.tvEndSecondShop = null;
  }
}
