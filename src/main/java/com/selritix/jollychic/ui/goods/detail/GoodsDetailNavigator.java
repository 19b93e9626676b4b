package com.selritix.jollychic.ui.goods.detail;

import android.graphics.Bitmap;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the goods detail page.
 */
public final class GoodsDetailNavigator {

    private GoodsDetailNavigator() {
    }

    /**
     * Shows the bag's goods count in the view (capped at "99+"), or hides it when the bag is empty.
     */
    public static void refreshBagNum(@Nullable TextView bagNumView) {
        if (bagNumView == null) {
            return;
        }
        int count = UserConfig.getInstance().getKeySbCount();
        bagNumView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        bagNumView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * A goods has a video to play when its video info holds a video link.
     */
    public static boolean isVideoAvailable(VideoInfoModel videoInfo) {
        return videoInfo != null && videoInfo.getVideoLink() != null && !videoInfo.getVideoLink().isEmpty();
    }

    public static void openGoodsDetail(@NonNull IBaseView view, @NonNull GoodsDetailViewParams params) {
        view.getNavi().go("/app/ui/goods/detail/ActivityGoodsDetailContainer", params);
    }

    /**
     * Sends the click on a goods of a list (its id and tracking code) with the trace of the page
     * that lists it.
     */
    public static void sendGoodsClickEvent(ViewTraceModel viewTraceModel, String eventName, @NonNull GoodsGeneralModel goodsModel) {
        Map<String, String> params = new HashMap<>(2);
        params.put("gid", String.valueOf(goodsModel.getGoodsId()));
        params.put("alt", goodsModel.getBiTrackingCode());
        CountlySenderManager.getInstance().sendEventTrace(new EventTraceModel(eventName, viewTraceModel).setSegments(params));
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

    /**
     * The adapter position of the first item the list shows (vlayout's manager is a linear one
     * too), or -1 while it shows none or has no linear layout manager.
     */
    public static int getFirstVisiblePosition(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }
    /**
     * The adapter view type of the first item the list shows, or -1 while it shows none.
     */
    public static int getFirstViewType(@NonNull RecyclerView recyclerView) {
        int position = getFirstVisiblePosition(recyclerView);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount()) {
            return -1;
        }
        return adapter.getItemViewType(position);
    }

    /**
     * Saves a picture of the goods into the app's cache folder under name; null when it could
     * not be written.
     */
    public static File saveBitmapToFile(Bitmap bitmap, @NonNull String name) {
        return ToolSdCardFile.saveBitmap(bitmap, "cache", name);
    }
}
