/*
 * Connects ActivityAlbum's rvAlbum field to the R.id.rv_album view at construction and clears the
 * field again on unbind.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityAlbum_ViewBinding implements Unbinder {
  private ActivityAlbum target;

  @UiThread
  public ActivityAlbum_ViewBinding(ActivityAlbum target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id, or if the view is not a RecyclerView.
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAlbum target = this.target;
    // A second unbind call throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
  }
}
