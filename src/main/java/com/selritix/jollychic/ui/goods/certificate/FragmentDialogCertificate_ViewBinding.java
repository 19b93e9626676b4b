/*
 * Binds the five views of the certificate dialog from its inflated layout into the fragment's
 * fields, and nulls them again on unbind.
 */
package com.selritix.jollychic.ui.goods.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCertificate_ViewBinding implements Unbinder {
  private FragmentDialogCertificate target;

  @UiThread
  public FragmentDialogCertificate_ViewBinding(FragmentDialogCertificate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // all five ids must exist in fragment_dialog_certificate.
    target.tvCertificateTitle = Utils.findRequiredViewAsType(source, R.id.tv_certificate_title, "field 'tvCertificateTitle'", TextView.class);
    target.tvCertificateSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_certificate_sub_title, "field 'tvCertificateSubTitle'", TextView.class);
    target.ivDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    target.tvViewWarranty = Utils.findRequiredViewAsType(source, R.id.tv_view_warranty, "field 'tvViewWarranty'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_certificate_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCertificate target = this.target;
    // Unbinding is allowed only once; a second call throws because the target reference was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views it no longer displays.
    target.tvCertificateTitle = null;
    target.tvCertificateSubTitle = null;
    target.ivDialogClose = null;
    target.tvViewWarranty = null;
    target.rvContent = null;
  }
}
