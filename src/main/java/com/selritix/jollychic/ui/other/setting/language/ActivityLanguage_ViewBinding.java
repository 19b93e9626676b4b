/*
 * Butter Knife binding for the language screen: the constructor fills listView from lv_language
 * and pbLoading from pb_loading as required views, and unbind nulls both.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/** @noinspection ALL*/
public class ActivityLanguage_ViewBinding implements Unbinder {
    private ActivityLanguage target;

    @UiThread
    public ActivityLanguage_ViewBinding(ActivityLanguage target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_language, "field 'listView'", ListView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityLanguage target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again. Because of CallSuper, subclasses that override unbind must call this version.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.pbLoading = null;
    }
}
