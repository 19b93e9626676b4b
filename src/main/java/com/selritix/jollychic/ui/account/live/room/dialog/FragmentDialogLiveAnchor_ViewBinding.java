/*
 * Binds the anchor dialog's name, description, picture and follow button to fields of a
 * FragmentDialogLiveAnchor and clears them in unbind. All four ids come from this app's R class.
 */
package com.selritix.jollychic.ui.account.live.room.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentDialogLiveAnchor_ViewBinding implements Unbinder {
  private FragmentDialogLiveAnchor target;

  @UiThread
  public FragmentDialogLiveAnchor_ViewBinding(FragmentDialogLiveAnchor target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the dialog layout or the view there has another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_anchor_desc, "field 'tvDesc'", TextView.class);
    target.ivAnchor = Utils.findRequiredViewAsType(source, R.id.iv_anchor, "field 'ivAnchor'", ImageView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentDialogLiveAnchor target = this.target;
    // Only the first unbind succeeds; the target is then null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.ivAnchor = null;
    target.btnFollow = null;
  }
}
