/*
 * Looks up the four views of one price-range row inside a source view and stores them in the
 * matching fields of an AdapterTitleTable.ViewHolder. unbind later nulls those fields and drops
 * the stored holder, so a second unbind throws instead of running silently.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterTitleTable$ViewHolder_ViewBinding implements Unbinder {

  private AdapterTitleTable.ViewHolder target;

  @UiThread
  public AdapterTitleTable$ViewHolder_ViewBinding(AdapterTitleTable.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted string
    // names the field in that error message.
    target.tvTableTitleMin = Utils.findRequiredViewAsType(source, R.id.tv_table_title_min, "field 'tvTableTitleMin'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvTableTitleMax = Utils.findRequiredViewAsType(source, R.id.tv_table_title_max, "field 'tvTableTitleMax'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTitleTable.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, and the null check above is what turns a
    // repeated unbind into an IllegalStateException.
    this.target = null;

    target.tvTableTitleMin = null;
    target.tvMid = null;
    target.tvTableTitleMax = null;
    target.llTable = null;
  }
}
