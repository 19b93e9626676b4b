/*
 * Binds eighteen views of a login screen's layout into fields of its activity and returns an
 * object that later clears them. bind looks up each view by resource id in the given source, casts
 * it to the field's declared type and assigns it. createUnbinder runs first so a subclass can
 * supply its own unbinder. The returned InnerUnbinder holds the target until unbind runs once,
 * which nulls the same eighteen fields so the activity stops referencing its views.
 */
package com.selritix.jollychic.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

/**
 * The type parameter T lets subclasses of ActivityLogin reuse these bindings. Every field assigned
 * here must be accessible from this package, since it is set directly.
 */
public class ActivityLogin$$ViewBinder<T extends ActivityLogin> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, though nothing is registered on it during binding; it only
    // captures target so it can be cleared later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The third argument names the field in the error that findRequiredView raises when the id is
    // absent from source, so a layout missing any one of these views fails here rather than later
    // through a null field.
    view = finder.findRequiredView(source, R.id.tvWelcomeFacebook, "field 'tvFacebook'");
    target.tvFacebook = finder.castView(view, R.id.tvWelcomeFacebook, "field 'tvFacebook'");
    view = finder.findRequiredView(source, R.id.tvWelcomeGoogle, "field 'tvGoogle'");
    target.tvGoogle = finder.castView(view, R.id.tvWelcomeGoogle, "field 'tvGoogle'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.ivClearEmail, "field 'ivClearEmail'");
    target.ivClearEmail = finder.castView(view, R.id.ivClearEmail, "field 'ivClearEmail'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tvHideOrShow, "field 'tvHideOrShow'");
    target.tvHideOrShow = finder.castView(view, R.id.tvHideOrShow, "field 'tvHideOrShow'");
    view = finder.findRequiredView(source, R.id.ivClearPassword, "field 'ivClearPassword'");
    target.ivClearPassword = finder.castView(view, R.id.ivClearPassword, "field 'ivClearPassword'");
    view = finder.findRequiredView(source, R.id.tvPassword, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tvPassword, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tvWelcomeLogIn, "field 'tvLogIn'");
    target.tvLogIn = finder.castView(view, R.id.tvWelcomeLogIn, "field 'tvLogIn'");
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    target.tvForgetPassword = finder.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'");
    view = finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tvChange, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tvBack, "field 'tvBack'");
    // The field and id names differ here, as in the welcome ids above; the id decides which view
    // is fetched, and the string only labels the field in errors.
    view = finder.findRequiredView(source, R.id.tvWelcomeFirstOff, "field 'tvDisCount'");
    target.tvDisCount = finder.castView(view, R.id.tvWelcomeFirstOff, "field 'tvDisCount'");
    view = finder.findRequiredView(source, R.id.ll_login_container, "field 'llLoginContainer'");
    target.llLoginContainer = finder.castView(view, R.id.ll_login_container, "field 'llLoginContainer'");
    view = finder.findRequiredView(source, R.id.iv_login_jollychic_logo, "field 'ivJollychicLogo'");
    target.ivJollychicLogo = finder.castView(view, R.id.iv_login_jollychic_logo, "field 'ivJollychicLogo'");
    // The caller must keep this object to release the views later through unbind.
    return unbinder;
  }

  /**
   * An override can return a subclass whose unbind(T) also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActivityLogin> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Without this check, a second call would pass null to unbind(T) and fail with a
      // NullPointerException instead of this message.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even while this unbinder is still
      // held, and arms the check above.
      target = null;
    }

    /**
     * Any field added to bind needs a matching line here, or its view stays referenced after
     * unbind.
     */
    protected void unbind(T target) {
      target.tvFacebook = null;
      target.tvGoogle = null;
      target.etEmail = null;
      target.ivClearEmail = null;
      target.tvEmail = null;
      target.etPassword = null;
      target.tvHideOrShow = null;
      target.ivClearPassword = null;
      target.tvPassword = null;
      target.tvRegister = null;
      target.tvLogIn = null;
      target.tvAgreement = null;
      target.tvForgetPassword = null;
      target.tvChange = null;
      target.tvBack = null;
      target.tvDisCount = null;
      target.llLoginContainer = null;
      target.ivJollychicLogo = null;
    }
  }
}
