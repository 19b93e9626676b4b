/*
 * Connects the ad banner holder to its layout by finding the required image view by id and storing
 * it in ivAd. unbind nulls that field and the target, and throws if it is called a second time.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEdtionRecommendGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterEdtionRecommendGoods.ViewHolder target;

  @UiThread
  public AdapterEdtionRecommendGoods$ViewHolder_ViewBinding(AdapterEdtionRecommendGoods.ViewHolder target,
      View source) {
    this.target = target;
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEdtionRecommendGoods.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
  }
}
