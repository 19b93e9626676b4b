/*
 * Connects an image divider view holder to its layout. The constructor assigns ivContent from
 * iv_edtion_img_div and throws if that view is missing or is not an ImageView.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterImgDivEdtion$ImgDivViewHolder_ViewBinding implements Unbinder {
    private AdapterImgDivEdtion.ImgDivViewHolder target;

    @UiThread
    public AdapterImgDivEdtion$ImgDivViewHolder_ViewBinding(AdapterImgDivEdtion.ImgDivViewHolder target, View source) {
        this.target = target;

        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_edtion_img_div, "field 'ivContent'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterImgDivEdtion.ImgDivViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the IllegalStateException check.
        this.target = null;

        target.ivContent = null;
    }
}
