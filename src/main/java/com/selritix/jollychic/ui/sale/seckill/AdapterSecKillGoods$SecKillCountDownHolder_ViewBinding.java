/*
 * Connects the countdown row's end label and timer view to the holder's fields when the binding is
 * built. On unbind it detaches the holder and nulls both fields.
 */
package com.selritix.jollychic.ui.sale.seckill;

import android.view.View;
import android.widget.TextView;
import com.selritix.jollychic.ui.widget.TextViewTime;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterSecKillGoods.SecKillCountDownHolder; unbind clears them and may be called only once.
 */
public final class AdapterSecKillGoods$SecKillCountDownHolder_ViewBinding implements Unbinder {
  private AdapterSecKillGoods.SecKillCountDownHolder target;

  @UiThread
  public AdapterSecKillGoods$SecKillCountDownHolder_ViewBinding(AdapterSecKillGoods.SecKillCountDownHolder target, View source) {
    this.target = target;

    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    // tvt_time must be a TextViewTime in the layout, or the required lookup throws.
    target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_time, "field 'tvtTime'", TextViewTime.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so its views can still be
    // cleared after this binding lets go of it.
    AdapterSecKillGoods.SecKillCountDownHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnd = null;
    target.tvtTime = null;
  }
}
