/*
 * Fills the correction ViewHolder's two TextView fields from the item view by id, and clears them
 * on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type. A second
 * unbind throws IllegalStateException because the target reference is already null.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCorrectKeyword$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCorrectKeyword.ViewHolder target;

  @UiThread
  public AdapterCorrectKeyword$ViewHolder_ViewBinding(AdapterCorrectKeyword.ViewHolder target, View source) {
    this.target = target;

    target.tvCorrectWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_correct_word_tips, "field 'tvCorrectWord'", TextView.class);
    target.tvOriginWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_origin_word, "field 'tvOriginWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCorrectKeyword.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectWord = null;
    target.tvOriginWord = null;
  }
}
