/*
 * Finds the three views that ActivityReloadCard marks with @BindView inside the inflated source
 * view and assigns them to the activity's fields. unbind sets those fields back to null.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or its view has a different
 * type.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityReloadCard_ViewBinding implements Unbinder {
  private ActivityReloadCard target;

  @UiThread
  public ActivityReloadCard_ViewBinding(ActivityReloadCard target, View source) {
    this.target = target;

    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_reload_card_apply, "field 'btnApply'", Button.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.eitReloadCard = Utils.findRequiredViewAsType(source, R.id.cet_reload_card, "field 'eitReloadCard'", CustomEditInputBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityReloadCard target = this.target;
    // A second call to unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApply = null;
    target.ivClear = null;
    target.eitReloadCard = null;
  }
}
