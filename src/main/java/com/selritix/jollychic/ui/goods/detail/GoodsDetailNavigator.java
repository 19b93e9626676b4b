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

    /**
     * Whether a share target app is one the share sheet offers (social, mail and message apps):
     * the package name only has to contain one of these names.
     */
    public static boolean isAllowedPackage(@NonNull String packageName) {
        return packageName.contains("com.twitter.android") ||
                packageName.contains("com.facebook.katana") ||
                packageName.contains("com.android.mms") ||
                packageName.contains("android.gm") ||
                packageName.contains("com.tumblr") ||
                packageName.contains("com.google.android.apps.plus") ||
                packageName.contains("com.pinterest");
    }
}
