/*
 * Connects the eight-division data holder to its layout. The constructor finds the required image
 * and title views by id in the source view and assigns them to ivImg and tvTitle. unbind drops
 * both references and the target.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEightDivisionData$DataViewHolder_ViewBinding implements Unbinder {
  private AdapterEightDivisionData.DataViewHolder target;

  @UiThread
  public AdapterEightDivisionData$DataViewHolder_ViewBinding(AdapterEightDivisionData.DataViewHolder target,
      View source) {
    this.target = target;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_eight_division_item_data_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_eight_division_item_data_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEightDivisionData.DataViewHolder target = this.target;
    // This check makes unbind one-shot: later calls throw because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
  }
}
