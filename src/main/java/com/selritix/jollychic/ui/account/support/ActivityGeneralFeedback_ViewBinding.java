/*
 * Looks up the eight views that ActivityGeneralFeedback declares with @BindView in the source view
 * and assigns them to its fields, then nulls them in unbind. Unlike the item bindings, the class
 * is not final and unbind is marked @CallSuper, so a subclass that overrides unbind has to call
 * this version.
 */
package com.selritix.jollychic.ui.account.support;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.GridViewHeight;

public class ActivityGeneralFeedback_ViewBinding implements Unbinder {
  private ActivityGeneralFeedback target;

  @UiThread
  public ActivityGeneralFeedback_ViewBinding(ActivityGeneralFeedback target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here, naming the field in the message.
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.tv_feedback_function, "field 'btnFunction'", TextView.class);
    target.btnOperation = Utils.findRequiredViewAsType(source, R.id.tv_feedback_operation, "field 'btnOperation'", TextView.class);
    target.btnOther = Utils.findRequiredViewAsType(source, R.id.tv_feedback_other, "field 'btnOther'", TextView.class);
    target.etWhatHappen = Utils.findRequiredViewAsType(source, R.id.et_feedback_what_happen, "field 'etWhatHappen'", EditText.class);
    // The contact field is looked up as a TextView because the activity field etMobileOrEmail has
    // that type.
    target.etMobileOrEmail = Utils.findRequiredViewAsType(source, R.id.et_feedback_contact, "field 'etMobileOrEmail'", TextView.class);
    target.tvEmailHint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tvEmailHint'", TextView.class);
    target.gvHeightGoodsImg = Utils.findRequiredViewAsType(source, R.id.gvh_feedback_screenshots, "field 'gvHeightGoodsImg'", GridViewHeight.class);
    target.tvScreenShotsNumTip = Utils.findRequiredViewAsType(source, R.id.tv_feedback_screenshots_num, "field 'tvScreenShotsNumTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGeneralFeedback target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFunction = null;
    target.btnOperation = null;
    target.btnOther = null;
    target.etWhatHappen = null;
    target.etMobileOrEmail = null;
    target.tvEmailHint = null;
    target.gvHeightGoodsImg = null;
    target.tvScreenShotsNumTip = null;
  }
}
