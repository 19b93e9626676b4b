/*
 * Binds the refund fragment's view fields to views found in a layout source by resource id, and
 * returns an unbinder that later sets the same fields back to null. bind looks up each required
 * view through the Finder, casts it to the field's declared type and stores it on the target. The
 * unbinder keeps the target only until its first unbind call, so bindings can be cleared exactly
 * once. createUnbinder is the single point where bind obtains that unbinder.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentRefund$$ViewBinder<T extends FragmentRefund> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only after every field is set; the
    // quoted field description passed with each id is what Finder reports if that view is missing
    // or cannot be cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent from the source,
    // and castView then converts the found View to the type the target field declares.
    view = finder.findRequiredView(source, R.id.ll_refund_content_container, "field 'llRefundContent'");
    target.llRefundContent = finder.castView(view, R.id.ll_refund_content_container, "field 'llRefundContent'");
    view = finder.findRequiredView(source, R.id.ll_refund_bottom, "field 'llBtnBottom'");
    target.llBtnBottom = finder.castView(view, R.id.ll_refund_bottom, "field 'llBtnBottom'");
    view = finder.findRequiredView(source, R.id.tv_refund_return_num, "field 'tvReturnNum'");
    target.tvReturnNum = finder.castView(view, R.id.tv_refund_return_num, "field 'tvReturnNum'");
    view = finder.findRequiredView(source, R.id.tvIncrease, "field 'tvIncrease'");
    target.tvIncrease = finder.castView(view, R.id.tvIncrease, "field 'tvIncrease'");
    view = finder.findRequiredView(source, R.id.tvDecrease, "field 'tvDecrease'");
    target.tvDecrease = finder.castView(view, R.id.tvDecrease, "field 'tvDecrease'");
    view = finder.findRequiredView(source, R.id.etNum, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.rl_refund_add_camera, "field 'rlAddPhoto'");
    target.rlAddPhoto = finder.castView(view, R.id.rl_refund_add_camera, "field 'rlAddPhoto'");
    view = finder.findRequiredView(source, R.id.rl_refund_example_photo, "field 'rlExamplePhoto'");
    target.rlExamplePhoto = finder.castView(view, R.id.rl_refund_example_photo, "field 'rlExamplePhoto'");
    view = finder.findRequiredView(source, R.id.ll_photo_whole_container, "field 'llWholePhotoContainer'");
    target.llWholePhotoContainer = finder.castView(view, R.id.ll_photo_whole_container, "field 'llWholePhotoContainer'");
    view = finder.findRequiredView(source, R.id.cb_refund_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_refund_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_refund_return_policy, "field 'tvReturnPolicy'");
    target.tvReturnPolicy = finder.castView(view, R.id.tv_refund_return_policy, "field 'tvReturnPolicy'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.eit_refund_return_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.eit_refund_return_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.eit_refund_detail_description, "field 'eitDesc'");
    target.eitDesc = finder.castView(view, R.id.eit_refund_detail_description, "field 'eitDesc'");
    view = finder.findRequiredView(source, R.id.ll_refund_img_container, "field 'llPhotoContainer'");
    target.llPhotoContainer = finder.castView(view, R.id.ll_refund_img_container, "field 'llPhotoContainer'");
    view = finder.findRequiredView(source, R.id.ll_example_img_container, "field 'llExampleImgContainer'");
    target.llExampleImgContainer = finder.castView(view, R.id.ll_example_img_container, "field 'llExampleImgContainer'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rl_refund_container, "field 'rlRefundContainer'");
    target.rlRefundContainer = finder.castView(view, R.id.rl_refund_container, "field 'rlRefundContainer'");
    // viewAnchor is declared as a plain View, so it is assigned directly without a castView step.
    view = finder.findRequiredView(source, R.id.view_refund_add_camera_anchor, "field 'viewAnchor'");
    target.viewAnchor = view;
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own InnerUnbinder subclass; bind always
   * obtains its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment so unbind can clear the same fields bind filled; the reference is
   * dropped after clearing so the unbinder does not keep the fragment alive.
   */
  protected static class InnerUnbinder<T extends FragmentRefund> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of returning quietly, so double
      // unbinding is reported.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable per-field clearing that nulls every field bind assigned, leaving the fragment
     * with no view references after unbinding.
     */
    protected void unbind(T target) {
      target.llRefundContent = null;
      target.llBtnBottom = null;
      target.tvReturnNum = null;
      target.tvIncrease = null;
      target.tvDecrease = null;
      target.etNum = null;
      target.rlAddPhoto = null;
      target.rlExamplePhoto = null;
      target.llWholePhotoContainer = null;
      target.cbAgree = null;
      target.tvReturnPolicy = null;
      target.btnSubmit = null;
      target.etReason = null;
      target.eitDesc = null;
      target.llPhotoContainer = null;
      target.llExampleImgContainer = null;
      target.pbLoading = null;
      target.rlRefundContainer = null;
      target.viewAnchor = null;
    }
  }
}
