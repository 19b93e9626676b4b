/*
 * Connects StoreListEdtionHolder's view fields to its layout and clears them again.
 * ButterKnife.bind in the holder's constructor creates this binder, whose constructor looks up
 * every field by id in the container view; unbind later drops those references.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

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

public class StoreListEdtionHolder_ViewBinding implements Unbinder {

    /**
     * Becomes null once unbind has run, and that null is how a second unbind is detected.
     */
    private StoreListEdtionHolder target;


    @UiThread
    public StoreListEdtionHolder_ViewBinding(StoreListEdtionHolder target, View source) {
        this.target = target;

        // Each lookup fails at once, with a message naming the field, when the id is missing or
        // the view has another type, so a layout change breaks construction rather than a later
        // bind.
        target.clExplore = Utils.findRequiredViewAsType(source,
                R.id.cl_explore_store, "field 'clExplore'", ConstraintLayout.class);
        target.ivStoreIcon = Utils.findRequiredViewAsType(source,
                R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source,
                R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.rbStore = Utils.findRequiredViewAsType(source,
                R.id.rb_store, "field 'rbStore'", ProgressBar.class);
        target.tvStoreScore = Utils.findRequiredViewAsType(source,
                R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
        // vLine is declared as a plain View, so this lookup has no type check.
        target.vLine = Utils.findRequiredView(source,
                R.id.v_line, "field 'vLine'");
        target.tvStoreFollowNum = Utils.findRequiredViewAsType(source,
                R.id.tv_store_follow_num, "field 'tvStoreFollowNum'", TextView.class);
        target.tvUnFollow = Utils.findRequiredViewAsType(source,
                R.id.tv_un_follow, "field 'tvUnFollow'", TextView.class);
        target.tvFollowing = Utils.findRequiredViewAsType(source,
                R.id.tv_following, "field 'tvFollowing'", TextView.class);
        target.rvStoreGoods = Utils.findRequiredViewAsType(source,
                R.id.rl_store_goods, "field 'rvStoreGoods'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException. Otherwise target is cleared first, and
        // then every field is nulled so the holder no longer references the views.
        StoreListEdtionHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        holder.clExplore = null;
        holder.ivStoreIcon = null;
        holder.tvStoreName = null;
        holder.rbStore = null;
        holder.tvStoreScore = null;
        holder.vLine = null;
        holder.tvStoreFollowNum = null;
        holder.tvUnFollow = null;
        holder.tvFollowing = null;
        holder.rvStoreGoods = null;
    }

}
