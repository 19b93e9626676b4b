/*
 * ButterKnife view binding for the suggest-filter row holder: the constructor looks up the row's
 * text view in the inflated item view and stores it in the holder, and unbind clears it again.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSuggestFilter$SuggestFilterHolder_ViewBinding implements Unbinder {
  private AdapterSuggestFilter.SuggestFilterHolder target;

  @UiThread
  public AdapterSuggestFilter$SuggestFilterHolder_ViewBinding(
      AdapterSuggestFilter.SuggestFilterHolder target, View source) {
    this.target = target;

    target.tvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.tv_suggest_filter_item, "field 'tvSuggestFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestFilter.SuggestFilterHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestFilter = null;
  }
}
