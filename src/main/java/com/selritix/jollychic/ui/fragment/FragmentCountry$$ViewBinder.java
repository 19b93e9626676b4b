/*
 * Fills the country screen's list, loading bar and letter side bar fields from the layout, and
 * returns an unbinder that clears them. Each view is looked up by id and cast to its field's type.
 * A missing id or a wrong type fails with the quoted field name.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountryViewSideBar;

public class FragmentCountry$$ViewBinder<T extends FragmentCountry> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rv_country, "field 'rvCountry'");
    target.rvCountry = finder.castView(view, R.id.rv_country, "field 'rvCountry'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.sb_country, "field 'cvsItem'");
    target.cvsItem = finder.castView(view, R.id.sb_country, "field 'cvsItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentCountry> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Clears the same three fields that bind set, so the fragment holds none of those views
      // afterwards.
      target.rvCountry = null;
      target.pbLoading = null;
      target.cvsItem = null;
    }
  }
}
