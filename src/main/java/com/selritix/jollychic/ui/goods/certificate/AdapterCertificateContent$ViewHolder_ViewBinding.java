/*
 * Binds the two views of an AdapterCertificateContent row holder from its item view, and clears
 * them again on unbind.
 */
package com.selritix.jollychic.ui.goods.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCertificateContent$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCertificateContent.ViewHolder target;

  @UiThread
  public AdapterCertificateContent$ViewHolder_ViewBinding(AdapterCertificateContent.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if the id is missing from the row layout or the view has a different type,
    // so the layout must keep both ids.
    target.ivContentIcon = Utils.findRequiredViewAsType(source, R.id.iv_content_icon, "field 'ivContentIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCertificateContent.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentIcon = null;
    target.tvContent = null;
  }
}
