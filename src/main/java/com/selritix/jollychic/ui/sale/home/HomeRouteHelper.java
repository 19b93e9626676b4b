/*
 * Static helpers the home screens use to open goods details, mark goods as wished and return to
 * the main activity on a given tab path. jumpToPath picks one of three routes by caller type: a
 * fragment hosted in ActivityMain, ActivityMain itself, or any other view, which is sent back to
 * ActivityMain with the path stored in an intent. In the first two routes, an analytics event is
 * logged first when the main activity has no current fragment. The rest toggle between two text
 * views and return the home fragment's route path.
 */
package com.selritix.jollychic.ui.sale.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionTool;
import com.selritix.android.libs.common.tool.TextTool;
import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.base.base.fragment.FragmentLifecycleBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import java.util.List;

/**
 * @description Router tool
 */
public class HomeRouteHelper {

    /**
     * Jump to the commodity details page
     * */
    public static void openGoodsDetail(@NonNull final IBaseView view, final GoodsGeneralModel model) {
        // A null model opens nothing; otherwise the model is passed on as both model and
        // goodsModel.
        OptionalValue.ofNullable(model).ifPresent(goodsModel -> openGoodsDetailFor(model, view, goodsModel));
    }

    private static void openGoodsDetailFor(GoodsGeneralModel model, IBaseView view, GoodsGeneralModel goodsModel) {
        // The details page is opened from the goods id and the tracking code only.
        GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(model.getGoodsId())
                .setTracingCode(model.getBiTrackingCode())
                .build();
        launchGoodsDetail(view, viewParams);
    }

    private static void launchGoodsDetail(@NonNull IBaseView iView, @NonNull GoodsDetailViewParams viewParams) {
        GoodsDetailNavigator.openGoodsDetail(iView, viewParams);
    }

    /**
     * Synchronizes the wished state of the goods with the wishlist
     * */
    public static void syncWishState(List<? extends GoodsGeneralModel> list) {
        // With an empty goods list or an empty wishlist, the wished flags are left as they were
        // rather than reset to false.
        if (CollectionTool.isEmpty(list)) {
            return;
        }
        if (CollectionTool.isEmpty(WishListHelper.getAllGoods())) {
            return;
        }

        GoodsGeneralModel goodsModel;
        for (int i = 0; i < list.size(); i++) {
            goodsModel = list.get(i);
            // Each goods is looked up by its id as a string; for example, id 42 is checked as
            // "42".
            goodsModel.setWished(WishListHelper.isGoodsCollected(String.valueOf(goodsModel.getGoodsId())));
        }
    }

    /**
     * Return to the homepage and jump to the specified page
     * */
    public static void jumpToPath(@NonNull IBaseView iView, String jumpPath, String... clearPath){
        // Passes a null intent, so goBackHome creates a fresh one when that route is taken.
        jumpToPath(iView, jumpPath, null, clearPath);
    }

    public static void jumpToPath(@NonNull IBaseView iView, String jumpPath,
                                  @Nullable Intent intent, String... clearPath) {
        // A fragment inside ActivityMain switches tabs in place without leaving the screen; the
        // log type is 0 here and 1 when the caller is ActivityMain itself.
        if (iView instanceof FragmentLifecycleBase
            && ((FragmentLifecycleBase)iView).getActivity() instanceof ActivityMain) {
            FragmentLifecycleBase fragmentWrapper = ((FragmentLifecycleBase)iView);
            OptionalValue.ofNullable((ActivityMain)fragmentWrapper.getActivity()).ifPresent(main ->
                    jumpToPathInMain(iView, jumpPath, clearPath, main));
        } else if (iView instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain)iView;
            logGoBackMain(activityMain, iView, 1, jumpPath);
            activityMain.refreshTabs(jumpPath, clearPath);
        } else {
            // Any other caller goes back to ActivityMain, carrying the path in the intent.
            goBackHome(iView.getNavi(), jumpPath, intent, clearPath);
        }
    }

    private static void jumpToPathInMain(IBaseView iView, String jumpPath, String[] clearPath, ActivityMain main) {
        ActivityMain activityMain = main;
        logGoBackMain(activityMain, iView, 0, jumpPath);
        activityMain.refreshTabs(jumpPath, clearPath);
    }

    /**
     * Switches between two views
     * */
    public static TextView toggleViews(boolean flag, TextView tvFirst, TextView tvSecond) {
        // Example: a false flag shows tvFirst, hides tvSecond and returns tvFirst, so the returned
        // view is always the visible one.
        if (!flag) {
            ViewTool.show(tvFirst);
            ViewTool.hide(tvSecond);
            return tvFirst;
        } else {
            ViewTool.show(tvSecond);
            ViewTool.hide(tvFirst);
            return tvSecond;
        }
    }

    private static void logGoBackMain(ActivityMain main, @NonNull IBaseView iView, int type, String jumpPath) {
        // Logs only when the main activity has no current fragment; the message holds the caller's
        // class name, the path and the route type.
        if (main.getCurrentFragment() == null) {
            HitSender.sendEvent("Test", "goBackMain", "curView : " + iView.getClass().getSimpleName()
                    + " jumpPath : " + jumpPath + " type : " + type);
        }
    }

    private static void goBackHome(@NonNull INavigator iNavi, String jumpPath,
                                   @Nullable Intent bundle, String... clearPath) {
        // A missing intent is replaced by an empty one, so the navigator always gets an intent.
        if (bundle == null) {
            bundle = new Intent();
        }
        // With an empty path, neither extra is added and the navigation still runs; clearPath is
        // sent only alongside a path.
        if (TextTool.isNotEmpty(jumpPath)) {
            bundle.putExtra("key_return_home_view_path", jumpPath);
            bundle.putExtra("key_return_home_clear_path", clearPath);
        }
        iNavi.goBackMoreWithResult(ActivityMain.class, 1000, bundle);
    }

    public static String getRoutePath() {
        return "/app/ui/sale/home/FragmentHome";
    }

}
