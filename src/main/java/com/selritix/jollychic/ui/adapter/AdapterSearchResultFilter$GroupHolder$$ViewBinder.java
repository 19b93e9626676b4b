/*
 * Binds the eight views of a filter group row onto a GroupHolder: the name, the expand and clear
 * icons, the selection summary, the price and normal containers, and the two price inputs. bind
 * fills each field in turn and returns an Unbinder. Calling unbind on it clears the same fields
 * and drops the target, and any later call throws.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterSearchResultFilter$GroupHolder$$ViewBinder<T extends AdapterSearchResultFilter.GroupHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // Create the unbinder first so it can clear this target's fields later.
    AdapterSearchResultFilter$GroupHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id, and the quoted field name is what its error message
    // reports, so a layout lacking any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_search_filter_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_search_filter_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.iv_search_filter_expand_down, "field 'ivExpandIcon'");
    target.ivExpandIcon = finder.castView(view, R.id.iv_search_filter_expand_down, "field 'ivExpandIcon'");
    view = finder.findRequiredView(source, R.id.iv_search_filter_clear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.iv_search_filter_clear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.tv_search_filter_select_content, "field 'tvSelectContent'");
    target.tvSelectContent = finder.castView(view, R.id.tv_search_filter_select_content, "field 'tvSelectContent'");
    view = finder.findRequiredView(source, R.id.rl_search_filter_price_type, "field 'rlPriceType'");
    target.rlPriceType = finder.castView(view, R.id.rl_search_filter_price_type, "field 'rlPriceType'");
    view = finder.findRequiredView(source, R.id.tv_min_price, "field 'etMinPrice'");
    target.etMinPrice = finder.castView(view, R.id.tv_min_price, "field 'etMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_max_price, "field 'etMaxPrice'");
    target.etMaxPrice = finder.castView(view, R.id.tv_max_price, "field 'etMaxPrice'");
    view = finder.findRequiredView(source, R.id.rl_search_filter_normal_type, "field 'rlNormalType'");
    target.rlNormalType = finder.castView(view, R.id.rl_search_filter_normal_type, "field 'rlNormalType'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an InnerUnbinder subclass whose unbind(T) clears
   * extra fields.
   */
  protected AdapterSearchResultFilter$GroupHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AdapterSearchResultFilter$GroupHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSearchResultFilter.GroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target after clearing makes unbind one-shot and releases the holder.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvGroupName = null;
      target.ivExpandIcon = null;
      target.ivClear = null;
      target.tvSelectContent = null;
      target.rlPriceType = null;
      target.etMinPrice = null;
      target.etMaxPrice = null;
      target.rlNormalType = null;
    }
  }
}
