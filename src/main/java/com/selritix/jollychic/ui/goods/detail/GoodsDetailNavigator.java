package com.selritix.jollychic.ui.goods.detail;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;

/**
 * Opens the goods detail page.
 */
public final class GoodsDetailNavigator {

    private GoodsDetailNavigator() {
    }

    public static void openGoodsDetail(@NonNull IBaseView view, @NonNull GoodsDetailViewParams params) {
        view.getNavi().go("/app/ui/goods/detail/ActivityGoodsDetailContainer", params);
    }
}
