/*
 * Binding for the score-store header views of AdapterScoreStore. The constructor finds each
 * required view in the source view by id, casting where a specific widget type is needed, and
 * assigns it to the matching field. unbind sets all of them to null so the views are no longer
 * referenced.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterScoreStore_ViewBinding implements Unbinder {
    private AdapterScoreStore target;

    @UiThread
    public AdapterScoreStore_ViewBinding(final AdapterScoreStore target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids makes the constructor
        // throw, with the quoted field name in the message, instead of leaving a null field.
        target.clStore = Utils.findRequiredViewAsType(source, R.id.cl_score_store_container, "field 'clStore'", ConstraintLayout.class);
        target.rvStoreGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'rvStoreGoods'", RecyclerView.class);
        target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", ProgressBar.class);
        target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
        // The divider is kept as a plain View, so no cast is made for it.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvStoreFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_store_follow_num, "field 'tvStoreFollowNum'", TextView.class);
        target.tvUnFollow = Utils.findRequiredViewAsType(source, R.id.tv_un_follow, "field 'tvUnFollow'", TextView.class);
        target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tvFollowing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterScoreStore target = this.target;
        // Setting target to null before the fields makes a repeated unbind hit this check instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clStore = null;
        target.rvStoreGoods = null;
        target.ivStoreIcon = null;
        target.tvStoreName = null;
        target.rbStore = null;
        target.tvStoreScore = null;
        target.vLine = null;
        target.tvStoreFollowNum = null;
        target.tvUnFollow = null;
        target.tvFollowing = null;
    }
}
