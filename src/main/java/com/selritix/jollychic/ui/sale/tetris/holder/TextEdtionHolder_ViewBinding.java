/*
 * Looks up the six views of TextEdtionHolder by id in the item view and assigns them to the
 * holder's package-visible fields, then nulls them all in unbind. The constructor must run before
 * the holder touches those fields. unbind clears its own target before the fields, so a repeat
 * call throws instead of clearing twice.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class TextEdtionHolder_ViewBinding implements Unbinder {
  private TextEdtionHolder target;

  @UiThread
  public TextEdtionHolder_ViewBinding(TextEdtionHolder target, View source) {
    this.target = target;

    target.tvEdtionName = Utils.findRequiredViewAsType(source, R.id.tv_native_edtion_text_name, "field 'tvEdtionName'", TextView.class);
    // Uses the plain lookup with no cast, because vLine is declared as a bare View. Any view type
    // is therefore accepted for this id, despite its tv prefix.
    target.vLine = Utils.findRequiredView(source, R.id.tv_native_edtion_text_line, "field 'vLine'");
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_native_edtion_text_container, "field 'flContainer'", FrameLayoutForImageBg.class);
    target.llTxtIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_native_edtion_text_icon_container, "field 'llTxtIconContainer'", LinearLayout.class);
    target.ivIconOne = Utils.findRequiredViewAsType(source, R.id.iv_native_edtion_text_icon_one, "field 'ivIconOne'", ImageView.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_native_edtion_text_icon_two, "field 'ivIconTwo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextEdtionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdtionName = null;
    target.vLine = null;
    target.flContainer = null;
    target.llTxtIconContainer = null;
    target.ivIconOne = null;
    target.ivIconTwo = null;
  }
}
