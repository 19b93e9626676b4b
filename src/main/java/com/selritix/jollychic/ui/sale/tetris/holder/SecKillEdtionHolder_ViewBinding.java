/*
 * Connects the holder's three view fields to their views by id and releases them again. The
 * constructor looks up each required view and assigns it with a type check; unbind nulls the
 * fields and throws if called a second time, since it clears target on the first call.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class SecKillEdtionHolder_ViewBinding implements Unbinder {
  private SecKillEdtionHolder target;

  @UiThread
  public SecKillEdtionHolder_ViewBinding(SecKillEdtionHolder target, View source) {
    this.target = target;

    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_sec_kill_data_container, "field 'llDataContainer'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_edtion_sec_kill_content, "field 'rvContent'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_edtion_sec_kill_container, "field 'flContainer'", FrameLayoutForImageBg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillEdtionHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDataContainer = null;
    target.rvContent = null;
    target.flContainer = null;
  }
}
