/*
 * Connects a TopCateViewHolder to the views of its item layout: the constructor finds four views
 * by id under the given root and stores them on the holder, and unbind drops them again.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class TopCateViewHolder_ViewBinding implements Unbinder {
    private TopCateViewHolder target;

    @UiThread
    public TopCateViewHolder_ViewBinding(TopCateViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view found is not a TextView; the quoted
        // text names the field in that error.
        target.tvTopCateName = Utils.findRequiredViewAsType(source, R.id.tv_home_category_left, "field 'tvTopCateName'", TextView.class);
        target.rlTopCateContainer = Utils.findRequiredViewAsType(source, R.id.rl_categories_first_list, "field 'rlTopCateContainer'", RelativeLayout.class);
        target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        target.viewSelected = Utils.findRequiredView(source, R.id.v_home_category_left_selected, "field 'viewSelected'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TopCateViewHolder target = this.target;
        // A second unbind call fails here, since the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopCateName = null;
        target.rlTopCateContainer = null;
        target.ivHot = null;
        target.viewSelected = null;
    }
}
