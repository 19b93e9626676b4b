/*
 * ButterKnife view binding for ImgWithTxtFourDivisionHolder. The constructor finds each annotated
 * view in the source view by id and writes it into the holder's fields, and unbind sets those
 * fields back to null. findRequiredViewAsType fails with an exception naming the field when an id
 * is missing or the view has another type, so a layout lacking any of these ids cannot be bound.
 * unbind may be called once; a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class ImgWithTxtFourDivisionHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ImgWithTxtFourDivisionHolder target;

  @UiThread
  public ImgWithTxtFourDivisionHolder_ViewBinding(ImgWithTxtFourDivisionHolder target,
      View source) {
    // Kept so that unbind can later reach the same holder.
    this.target = target;

    // The quoted string only describes the field in the error message when the lookup fails.
    target.rlDivisionOne = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_one, "field 'rlDivisionOne'", RelativeLayout.class);
    target.ivDivisionOne = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_one, "field 'ivDivisionOne'", ImageView.class);
    target.tvDivisionOne = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_one, "field 'tvDivisionOne'", TextView.class);
    target.rlDivisionTwo = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_two, "field 'rlDivisionTwo'", RelativeLayout.class);
    target.ivDivisionTwo = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_two, "field 'ivDivisionTwo'", ImageView.class);
    target.tvDivisionTwo = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_two, "field 'tvDivisionTwo'", TextView.class);
    target.rlDivisionThree = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_three, "field 'rlDivisionThree'", RelativeLayout.class);
    target.ivDivisionThree = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_three, "field 'ivDivisionThree'", ImageView.class);
    target.tvDivisionThree = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_three, "field 'tvDivisionThree'", TextView.class);
    target.rlDivisionFour = Utils.findRequiredViewAsType(source, R.id.rl_edtion_four_division_txt_four, "field 'rlDivisionFour'", RelativeLayout.class);
    target.ivDivisionFour = Utils.findRequiredViewAsType(source, R.id.iv_edtion_four_division_txt_four, "field 'ivDivisionFour'", ImageView.class);
    target.tvDivisionFour = Utils.findRequiredViewAsType(source, R.id.tv_edtion_four_division_txt_four, "field 'tvDivisionFour'", TextView.class);
    // vLine is declared as a plain View, so findRequiredView is used with no type check or cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_edtion_four_division_txt_line, "field 'vLine'");
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_four_division_container, "field 'llContainer'", LinearLayout.class);
    target.flBgContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_four_division_bg_container, "field 'flBgContainer'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // holder.
    ImgWithTxtFourDivisionHolder target = this.target;
    // Guards against a second unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder keeps no reference to any of the fifteen bound views.
    target.rlDivisionOne = null;
    target.ivDivisionOne = null;
    target.tvDivisionOne = null;
    target.rlDivisionTwo = null;
    target.ivDivisionTwo = null;
    target.tvDivisionTwo = null;
    target.rlDivisionThree = null;
    target.ivDivisionThree = null;
    target.tvDivisionThree = null;
    target.rlDivisionFour = null;
    target.ivDivisionFour = null;
    target.tvDivisionFour = null;
    target.vLine = null;
    target.llContainer = null;
    target.flBgContainer = null;
  }
}
