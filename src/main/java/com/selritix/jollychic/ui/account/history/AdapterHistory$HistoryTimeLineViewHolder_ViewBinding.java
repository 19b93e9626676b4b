/*
 * ButterKnife binding for a history time title row. It puts the TextView found under
 * tv_history_item_time into the holder, and throws at bind time when that id is missing or is not
 * a TextView.
 */
package com.selritix.jollychic.ui.account.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the time title row of the history list.
 */
public final class AdapterHistory$HistoryTimeLineViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.HistoryTimeLineViewHolder target;

  @UiThread
  public AdapterHistory$HistoryTimeLineViewHolder_ViewBinding(AdapterHistory.HistoryTimeLineViewHolder target, View source) {
    this.target = target;
    target.tvHistoryTimeLine = Utils.findRequiredViewAsType(source, R.id.tv_history_item_time, "field 'tvHistoryTimeLine'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws. The holder's field keeps its view; only the binding's reference is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
