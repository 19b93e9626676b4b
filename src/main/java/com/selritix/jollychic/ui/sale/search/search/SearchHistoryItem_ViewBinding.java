/*
 * Binds the three views of a search-history block onto a SearchHistoryItem and clears them on
 * unbind, with the same required lookups and one-shot release as the search fragment binding.
 */
package com.selritix.jollychic.ui.sale.search.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public final class SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryItem target;

  @UiThread
  public SearchHistoryItem_ViewBinding(SearchHistoryItem target, View source) {
    this.target = target;

    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.flex_search_history, "field 'llHistorySearch'", FlexboxLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_history_delete, "field 'ivDelete'", ImageView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHistoryItem target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistorySearch = null;
    target.ivDelete = null;
    target.llHistory = null;
  }
}
