/*
 * Binds the hot-search block's flex container and its enclosing LinearLayout onto a SearchHotItem,
 * and nulls both on unbind.
 */
package com.selritix.jollychic.ui.sale.search.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public final class SearchHotItem_ViewBinding implements Unbinder {
  private SearchHotItem target;

  @UiThread
  public SearchHotItem_ViewBinding(SearchHotItem target, View source) {
    this.target = target;

    // Both ids must be found under source with the stated classes. If the second lookup fails,
    // construction stops with IllegalStateException after the first field has already been
    // assigned.
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.flex_search_hot, "field 'llHotSearch'", FlexboxLayout.class);
    target.laySearchHot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'laySearchHot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHotItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHotSearch = null;
    target.laySearchHot = null;
  }
}
