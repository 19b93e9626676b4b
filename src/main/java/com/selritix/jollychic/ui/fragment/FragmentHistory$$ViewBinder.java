/*
 * Connects ten FragmentHistory view fields to the views with matching resource ids, and clears
 * those fields again on unbind. bind looks up each required view in source through the Finder,
 * casts it to the field's type and assigns it. It then returns an InnerUnbinder that holds the
 * target. The unbinder nulls the same ten fields and keeps no target afterwards, so a second
 * unbind throws.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentHistory$$ViewBinder<T extends FragmentHistory> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after every field is set.
    // createUnbinder is protected so a subclass can supply an unbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the Finder's failure message when the id is absent or
    // the view has the wrong type; it does not pick the field.
    view = finder.findRequiredView(source, R.id.llBottomOpt, "field 'llBottomOpt'");
    target.llBottomOpt = finder.castView(view, R.id.llBottomOpt, "field 'llBottomOpt'");
    view = finder.findRequiredView(source, R.id.llHistoryHasData, "field 'llHasHistory'");
    target.llHasHistory = finder.castView(view, R.id.llHistoryHasData, "field 'llHasHistory'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.cb_history_check_all, "field 'cbCheckAll'");
    target.cbCheckAll = finder.castView(view, R.id.cb_history_check_all, "field 'cbCheckAll'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.llHistoryNoData, "field 'llNoHistory'");
    target.llNoHistory = finder.castView(view, R.id.llHistoryNoData, "field 'llNoHistory'");
    // Field names and ids do not always match: rvRecommendGoods is bound to rv_history_no_history,
    // and llHasHistory to llHistoryHasData.
    view = finder.findRequiredView(source, R.id.rv_history_no_history, "field 'rvRecommendGoods'");
    target.rvRecommendGoods = finder.castView(view, R.id.rv_history_no_history, "field 'rvRecommendGoods'");
    view = finder.findRequiredView(source, R.id.srLayout_history_no_history, "field 'srLayoutRecommend'");
    target.srLayoutRecommend = finder.castView(view, R.id.srLayout_history_no_history, "field 'srLayoutRecommend'");
    view = finder.findRequiredView(source, R.id.srLayout_history_goods, "field 'srLayoutHasHistory'");
    target.srLayoutHasHistory = finder.castView(view, R.id.srLayout_history_goods, "field 'srLayoutHasHistory'");
    view = finder.findRequiredView(source, R.id.rv_history_goods, "field 'rvHasHistory'");
    target.rvHasHistory = finder.castView(view, R.id.rv_history_goods, "field 'rvHasHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; the final unbind() runs the overridable per-field
   * clearing once.
   */
  protected static class InnerUnbinder<T extends FragmentHistory> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the bindings are cleared at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overriding subclasses need to call this too, or the ten fields here stay set.
     */
    protected void unbind(T target) {
      target.llBottomOpt = null;
      target.llHasHistory = null;
      target.pbLoading = null;
      target.cbCheckAll = null;
      target.tvDelete = null;
      target.llNoHistory = null;
      target.rvRecommendGoods = null;
      target.srLayoutRecommend = null;
      target.srLayoutHasHistory = null;
      target.rvHasHistory = null;
    }
  }
}
