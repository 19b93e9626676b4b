/*
 * Fills ScoreStoreEdtionHolder's pager and LinearLayout fields from the item view by resource id
 * and nulls them on unbind; both lookups are required and typed. unbind nulls target before the
 * fields, so a second call throws IllegalStateException instead of running again.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ScoreStoreEdtionHolder_ViewBinding implements Unbinder {
    private ScoreStoreEdtionHolder target;

    @UiThread
    public ScoreStoreEdtionHolder_ViewBinding(ScoreStoreEdtionHolder target, View source) {
        this.target = target;

        target.vpStore = Utils.findRequiredViewAsType(source, R.id.vp_score_store, "field 'vpStore'", RtlViewPager.class);
        target.llStorePoint = Utils.findRequiredViewAsType(source, R.id.ll_store_point, "field 'llStorePoint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreStoreEdtionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpStore = null;
        target.llStorePoint = null;
    }
}
