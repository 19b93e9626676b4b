/*
 * Connects ActivityAddressStoreShipping to its layout. The constructor looks up each card by id
 * under the given root view and stores it in the activity's field. unbind nulls those fields so
 * the activity stops referencing the views.
 */
package com.selritix.jollychic.ui.account.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityAddressStoreShipping_ViewBinding implements Unbinder {
  private ActivityAddressStoreShipping activity;

  @UiThread
  public ActivityAddressStoreShipping_ViewBinding(ActivityAddressStoreShipping activity,
      View source) {
    this.activity = activity;

    // Fails if the id is absent or the view is not a CardView, and the quoted field name appears
    // in that error.
    activity.cvShipToStore = Utils.findRequiredViewAsType(source, R.id.cv_store_shipping_to_store, "field 'cvShipToStore'", CardView.class);
    activity.cvShipToHome = Utils.findRequiredViewAsType(source, R.id.cv_store_shipping_to_home, "field 'cvShipToHome'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAddressStoreShipping activity = this.activity;
    // A second unbind finds the reference already null and throws instead of silently passing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.cvShipToStore = null;
    activity.cvShipToHome = null;
  }
}
