/*
 * Fills the three view fields of an endorsement row holder from its item view, then nulls them
 * again on unbind. The stored holder reference is what marks the binding as still active between
 * the two steps.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEndorsementItem$EndorsementItemHolder_ViewBinding implements Unbinder {
  private AdapterEndorsementItem.EndorsementItemHolder holder;

  @UiThread
  public AdapterEndorsementItem$EndorsementItemHolder_ViewBinding(
      AdapterEndorsementItem.EndorsementItemHolder holder, View source) {
    this.holder = holder;

    // Each lookup finds the view by id under source and checks it against the given class; if
    // either fails, the call throws with a message naming the quoted field.
    holder.clEndorsement = Utils.findRequiredViewAsType(source, R.id.cl_endorsement, "field 'clEndorsement'", ConstraintLayout.class);
    holder.ivEndorsementTag = Utils.findRequiredViewAsType(source, R.id.iv_endorsement_tag, "field 'ivEndorsementTag'", ImageView.class);
    holder.tvEndorsementTag = Utils.findRequiredViewAsType(source, R.id.tv_endorsement_tag, "field 'tvEndorsementTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEndorsementItem.EndorsementItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a second unbind call hits the
    // exception above instead of repeating the work.
    this.holder = null;

    holder.clEndorsement = null;
    holder.ivEndorsementTag = null;
    holder.tvEndorsementTag = null;
  }
}
