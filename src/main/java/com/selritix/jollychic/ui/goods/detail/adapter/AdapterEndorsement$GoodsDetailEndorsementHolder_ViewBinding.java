/*
 * Connects the inner tag RecyclerView and the content LinearLayout of the endorsement row to the
 * holder's fields by id, and fails if either is missing or has the wrong type. unbind sets both
 * back to null and releases the holder. Calling it twice throws.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEndorsement$GoodsDetailEndorsementHolder_ViewBinding implements Unbinder {
  private AdapterEndorsement.GoodsDetailEndorsementHolder target;

  @UiThread
  public AdapterEndorsement$GoodsDetailEndorsementHolder_ViewBinding(AdapterEndorsement.GoodsDetailEndorsementHolder target,
      View source) {
    this.target = target;

    target.rvEndorsementItem = Utils.findRequiredViewAsType(source, R.id.rl_endorsement_item, "field 'rvEndorsementItem'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.item_ll_endorsement, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEndorsement.GoodsDetailEndorsementHolder target = this.target;
    // Throws so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEndorsementItem = null;
    target.llContent = null;
  }
}
