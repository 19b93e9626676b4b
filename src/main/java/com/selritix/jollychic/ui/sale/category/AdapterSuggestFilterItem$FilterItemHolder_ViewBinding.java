/*
 * Fills the single text field of the suggest-filter row holder from its inflated item view, and
 * nulls it in unbind. A second unbind throws because the target is cleared first.
 */
package com.selritix.jollychic.ui.sale.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSuggestFilterItem$FilterItemHolder_ViewBinding implements Unbinder {
  private AdapterSuggestFilterItem.FilterItemHolder target;

  @UiThread
  public AdapterSuggestFilterItem$FilterItemHolder_ViewBinding(AdapterSuggestFilterItem.FilterItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_suggest_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestFilterItem.FilterItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
