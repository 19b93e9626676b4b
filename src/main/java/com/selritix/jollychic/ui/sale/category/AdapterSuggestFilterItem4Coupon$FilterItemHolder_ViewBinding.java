package com.selritix.jollychic.ui.sale.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the coupon suggest-filter holder's text view and check icon from its row view, and nulls
 * both in unbind. The target is cleared first, so a repeated unbind throws. Both ids are required,
 * so a row layout lacking either fails at bind time.
 */
public class AdapterSuggestFilterItem4Coupon$FilterItemHolder_ViewBinding implements Unbinder {
  private AdapterSuggestFilterItem4Coupon.FilterItemHolder target;

  @UiThread
  public AdapterSuggestFilterItem4Coupon$FilterItemHolder_ViewBinding(AdapterSuggestFilterItem4Coupon.FilterItemHolder target,
      View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_suggest_item, "field 'tvItem'", TextView.class);
    // Throws unless iv_suggest_check exists and is an ImageView.
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_suggest_check, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestFilterItem4Coupon.FilterItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.ivChecked = null;
  }
}
