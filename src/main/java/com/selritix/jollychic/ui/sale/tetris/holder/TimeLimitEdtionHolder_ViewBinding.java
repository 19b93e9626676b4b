/*
 * Assigns the image, label, countdown text and time container of TimeLimitEdtionHolder from the
 * item view by id, and nulls them on unbind. Each lookup needs the view to exist with the declared
 * class. unbind works only once: it nulls its own target before the fields, so a repeat call
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class TimeLimitEdtionHolder_ViewBinding implements Unbinder {
  private TimeLimitEdtionHolder target;

  @UiThread
  public TimeLimitEdtionHolder_ViewBinding(TimeLimitEdtionHolder target, View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_time_limit, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_text, "field 'tvContent'", TextView.class);
    // This must be the custom TextViewTime, because the holder calls resetPaintColor on it and
    // hands it to the countdown as the time view.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_time, "field 'tvTime'", TextViewTime.class);
    target.rlTimeTextContainer = Utils.findRequiredViewAsType(source, R.id.rl_time_text_container, "field 'rlTimeTextContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitEdtionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rlTimeTextContainer = null;
  }
}
