/*
 * Wires the forgot-password screen's view fields to their layout views and clears them again when
 * the screen lets go of its views. bind looks up each view by id in the source, casts it to the
 * field's type and assigns it to the target, then returns an unbinder that holds the same target.
 * Calling unbind on that unbinder nulls all fourteen fields. A second call throws, so the bind and
 * unbind calls must come in pairs.
 */
package com.selritix.jollychic.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CenterTextView;

public class ActivityForgetPassword$$ViewBinder<T extends ActivityForgetPassword> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and only holds the target, so it does not depend
    // on which views were found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent from the source, so a field is
    // never silently left null. The quoted field name is used only in that failure message.
    view = finder.findRequiredView(source, R.id.tvTitleLeft, "field 'tvTitleLeft'");
    target.tvTitleLeft = (TextView) finder.castView(view, R.id.tvTitleLeft, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    target.rlTitleLeft = (RelativeLayout) finder.castView(view, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    view = finder.findRequiredView(source, R.id.tvTitleCenter, "field 'tvTitleCenter'");
    target.tvTitleCenter = (TextView) finder.castView(view, R.id.tvTitleCenter, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (CenterTextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvContentDesc, "field 'tvContentDesc'");
    target.tvContentDesc = (TextView) finder.castView(view, R.id.tvContentDesc, "field 'tvContentDesc'");
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rlContent, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = (EditText) finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tilForgetPw, "field 'tilForgetPw'");
    target.tilForgetPw = (TextInputLayout) finder.castView(view, R.id.tilForgetPw, "field 'tilForgetPw'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.ll_forget_password_root, "field 'llForgetPasswordRoot'");
    target.llForgetPasswordRoot = (LinearLayout) finder.castView(view, R.id.ll_forget_password_root, "field 'llForgetPasswordRoot'");
    // The two separator fields are typed as plain View, so the found view is assigned as is, with
    // no cast step.
    view = finder.findRequiredView(source, R.id.v_separator_fine, "field 'vSeparatorFine'");
    target.vSeparatorFine = view;
    view = finder.findRequiredView(source, R.id.v_separator_rough, "field 'vSeparatorRough'");
    target.vSeparatorRough = view;
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
    target.ivClear = (ImageView) finder.castView(view, R.id.ivClear, "field 'ivClear'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target only until the first unbind. The null target then marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends ActivityForgetPassword> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice is treated as a caller error rather than a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fourteen fields that bind sets, so the activity keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.tvTitleLeft = null;
      target.rlTitleLeft = null;
      target.tvTitleCenter = null;
      target.tvContent = null;
      target.tvContentDesc = null;
      target.rlContent = null;
      target.tvTitle = null;
      target.etEmail = null;
      target.tilForgetPw = null;
      target.btnSubmit = null;
      target.llForgetPasswordRoot = null;
      target.vSeparatorFine = null;
      target.vSeparatorRough = null;
      target.ivClear = null;
    }
  }
}
