/*
 * Binds the two views of AdapterSubtractWords.ViewHolder by id and releases them again. The
 * constructor assigns tvTips and llAutoNewLine on the target. Butter Knife's required lookup
 * throws if either id is missing or holds a view of another type. unbind clears both fields and
 * the target reference.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

public class AdapterSubtractWords$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSubtractWords.ViewHolder target;

  @UiThread
  public AdapterSubtractWords$ViewHolder_ViewBinding(AdapterSubtractWords.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_search_result_subtract_words_tips, "field 'tvTips'", TextView.class);
    target.llAutoNewLine = Utils.findRequiredViewAsType(source, R.id.ll_search_result_subtract_words, "field 'llAutoNewLine'", LinearLayoutForAutoNewLine.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSubtractWords.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.llAutoNewLine = null;
  }
}
