/*
 * Butter Knife view binding for the other-services row holder: the constructor looks up its one
 * RecyclerView in the inflated row and stores it on the holder, and unbind sets it back to null.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterAccountOther.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterAccountOther$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAccountOther.ViewHolder target;

  @UiThread
  public AdapterAccountOther$ViewHolder_ViewBinding(AdapterAccountOther.ViewHolder target, View source) {
    this.target = target;

    target.rvAccountOther = Utils.findRequiredViewAsType(source, R.id.rv_account_other, "field 'rvAccountOther'", androidx.recyclerview.widget.RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterAccountOther.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching a
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccountOther = null;
  }
}
