/*
 * Copies the two views a TableGoodsEditionHolder needs from its item view into the holder's
 * fields, and clears them again on unbind. The constructor does every lookup at once, and each
 * lookup needs the id to be present with the stated class. unbind works only once: it nulls its
 * own target first, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TableRecyclerView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class TableGoodsEditionHolder_ViewBinding implements Unbinder {
  private TableGoodsEditionHolder target;

  @UiThread
  public TableGoodsEditionHolder_ViewBinding(TableGoodsEditionHolder target, View source) {
    this.target = target;

    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table_title, "field 'rvTable'", TableRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_edition_table_goods, "field 'viewPager'", RtlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableGoodsEditionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTable = null;
    target.viewPager = null;
  }
}
