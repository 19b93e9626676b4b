/*
 * Wires the special-offer fragment's tab layout and view pager to the views in the inflated
 * layout, looked up by resource id, and returns an unbinder that later clears both fields. bind
 * fills the fields on the target, and createUnbinder supplies the unbinder that holds that target
 * until unbind runs.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;

public class FragmentSpecialOffer$$ViewBinder<T extends FragmentSpecialOffer> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup passes a string naming the target field, which the lookup uses in its
    // error message; castView then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tl_special_offer, "field 'tlSpecialOffer'");
    target.tlSpecialOffer = finder.castView(view, R.id.tl_special_offer, "field 'tlSpecialOffer'");
    view = finder.findRequiredView(source, R.id.vp_special_offer, "field 'vpSpecialOffer'");
    target.vpSpecialOffer = finder.castView(view, R.id.vp_special_offer, "field 'vpSpecialOffer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentSpecialOffer> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlSpecialOffer = null;
      target.vpSpecialOffer = null;
    }
  }
}
