/*
 * Looks up the required back icon, title and message texts in the message dialog's layout and
 * stores them in the FragmentDialogMessage fields, then clears them on unbind. The constructor
 * must run before those fields are read, and unbind may run only once.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogMessage_ViewBinding implements Unbinder {
    private FragmentDialogMessage target;

    @UiThread
    public FragmentDialogMessage_ViewBinding(FragmentDialogMessage target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail the null check above instead of
        // clearing twice.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMessage = null;
    }
}
