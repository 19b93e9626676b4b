/*
 * Binds and clears the image view field of a recommendation row holder, looking it up by id in the
 * row view.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend.addtobag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDialogRecommend$RecommendHolder_ViewBinding implements Unbinder {

    private AdapterDialogRecommend.RecommendHolder holder;

    @UiThread
    public AdapterDialogRecommend$RecommendHolder_ViewBinding(AdapterDialogRecommend.RecommendHolder recommendHolder,
                                                              View view) {
        this.holder = recommendHolder;

        // Throws if the row layout has no view with this id or if that view is not an ImageView.
        recommendHolder.ivRecommend = Utils.findRequiredViewAsType(view, R.id.iv_add_to_bag_recommend, "field 'ivRecommend'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterDialogRecommend.RecommendHolder recommendHolder = holder;
        // A second unbind finds holder already null and throws instead of clearing twice.
        if (recommendHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        holder = null;

        recommendHolder.ivRecommend = null;
    }

}
