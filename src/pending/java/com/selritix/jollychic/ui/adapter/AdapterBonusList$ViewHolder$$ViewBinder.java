/*
 * Binds the seven row views of the bonus-list view holder to their fields by resource id, and
 * returns an unbinder that later clears those same fields. Each view is looked up as required,
 * then cast to the field's declared type. The unbinder holds the holder until unbind is called
 * once, after which it drops it.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterBonusList$ViewHolder$$ViewBinder<T extends AdapterBonusList.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at bind time if the layout lacks this id; the quoted field name is
    // the text used in that failure message.
    view = finder.findRequiredView(source, R.id.tvSymbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tvSymbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tvBonusPrice, "field 'tvBonusPrice'");
    target.tvBonusPrice = finder.castView(view, R.id.tvBonusPrice, "field 'tvBonusPrice'");
    view = finder.findRequiredView(source, R.id.rlBonus, "field 'rlBonus'");
    target.rlBonus = finder.castView(view, R.id.rlBonus, "field 'rlBonus'");
    view = finder.findRequiredView(source, R.id.tvBonusName, "field 'tvBonusName'");
    target.tvBonusName = finder.castView(view, R.id.tvBonusName, "field 'tvBonusName'");
    view = finder.findRequiredView(source, R.id.tvBonuStatus, "field 'tvBonuStatus'");
    target.tvBonuStatus = finder.castView(view, R.id.tvBonuStatus, "field 'tvBonuStatus'");
    view = finder.findRequiredView(source, R.id.tvBonusDeadline, "field 'tvBonusDeadline'");
    target.tvBonusDeadline = finder.castView(view, R.id.tvBonusDeadline, "field 'tvBonusDeadline'");
    view = finder.findRequiredView(source, R.id.tvBonusMinimum, "field 'tvBonusMinimum'");
    target.tvBonusMinimum = finder.castView(view, R.id.tvBonusMinimum, "field 'tvBonusMinimum'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterBonusList.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches here with target already null, so repeated unbinding fails
      // loudly rather than silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and marks this unbinder as spent for the check
      // above.
      target = null;
    }

    /**
     * Clears exactly the seven fields set in bind, so a later bind starts from null references.
     */
    protected void unbind(T target) {
      target.tvSymbol = null;
      target.tvBonusPrice = null;
      target.rlBonus = null;
      target.tvBonusName = null;
      target.tvBonuStatus = null;
      target.tvBonusDeadline = null;
      target.tvBonusMinimum = null;
    }
  }
}
