/*
 * Connects the footer row's ended-list card, found in the source view by id rlEndedList, to the
 * rlEndedList field of RemindListFootViewHolder and returns an unbinder that later clears that
 * field.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterRemindList$RemindListFootViewHolder$$ViewBinder<T extends AdapterRemindList.RemindListFootViewHolder>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlEndedList, "field 'rlEndedList'");
    // castView converts the found view to the field's CardView type, and the quoted description is
    // used in the error if the view is missing or of another type.
    target.rlEndedList = finder.castView(view, R.id.rlEndedList, "field 'rlEndedList'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterRemindList.RemindListFootViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder drops its holder after the first unbind, so a second call throws instead of
      // silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rlEndedList = null;
    }
  }
}
