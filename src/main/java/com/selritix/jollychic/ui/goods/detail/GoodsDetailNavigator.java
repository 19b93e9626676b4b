package com.selritix.jollychic.ui.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailHelper;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailShowPriceModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.GroupInfoModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper;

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
     * How far the list has scrolled down from its top, in pixels.
     */
    public static int getScrollY(@NonNull RecyclerView recyclerView) {
        return recyclerView.computeVerticalScrollOffset();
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

    /**
     * The page's spm root: "DETS" on a detail opened with an algorithm tracing code (scm on),
     * else "DET".
     */
    public static String getScmPrefix(boolean scmEnabled) {
        return scmEnabled ? "DETS" : "DET";
    }

    /**
     * The scm marks are on for a detail opened from a recommendation, which hands it its
     * algorithm tracing code.
     */
    public static boolean resolveScmEnabled(GoodsDetailViewParams params) {
        return params != null && !TextUtils.isEmpty(params.getTracingCode());
    }

    public static String getScreenName(GoodsDetailViewParams params) {
        return "GoodsDetail";
    }

    /** The trace view name of a detail page: the screen name with its goods id. */
    public static String buildViewName(@NonNull GoodsDetailViewParams params) {
        return getScreenName(params) + "_" + params.getGoodsId();
    }

    /** 1 is followed. */
    public static boolean isFollowed(int isFollow) {
        return 1 == isFollow;
    }

    public static void sendGoodsEvent(IViewAnalytics analytics, String event, int goodsId) {
        analytics.sendEvent(event, new String[]{"gid"}, new String[]{String.valueOf(goodsId)});
    }

    /** A goods event with the page's tracing code and search id. */
    public static void sendParamsEvent(IViewAnalytics analytics, GoodsDetailViewParams params, String event) {
        analytics.sendEvent(event, new String[]{"gid", "lcm", "srid"},
                new String[]{String.valueOf(params.getGoodsId()), params.getTracingCode(), params.getTimeStamp()});
    }

    /** Brand click params: lbl 1 from a brand goods cell, 0 from the brand header. */
    public static Map<String, String> buildBrandEventParams(int goodsId, boolean fromGoods) {
        return new GoodsDetailHelper().buildGoodsParams(goodsId, fromGoods ? "1" : "0");
    }

    /** A recommended goods tapped on the page, with its place in the list, sent with the page's trace. */
    public static void sendGoodsClick(ViewTraceModel traceModel, String event, GoodsGeneralModel goods, int position) {
        Map<String, String> params = new HashMap<>(3);
        params.put("gid", String.valueOf(goods.getGoodsId()));
        params.put("pos", String.valueOf(position));
        params.put("alt", goods.getBiTrackingCode());
        CountlySenderManager.getInstance().sendEventTrace(new EventTraceModel(event, traceModel).setSegments(params));
    }

    /**
     * The id the share request carries (the stand-in and server build the link from it); the
     * shown price is not part of it.
     */
    public static String buildShareUrl(int shareId, String priceText) {
        return String.valueOf(shareId);
    }

    /** The price the page shows: the lowest promote price, else the lowest shop price; "" before the detail loaded. */
    public static String getPriceText(GoodsDetailMainOperateModel operateModel) {
        GoodsDetailShowPriceModel price = operateModel == null ? null : operateModel.getGoodsPrice();
        if (price == null) {
            return "";
        }
        return String.valueOf(price.getPromotePriceMin() > 0 ? price.getPromotePriceMin() : price.getShopPriceMin());
    }

    /** After the SKU dialog added to the bag: the add is reported with the page's trace. */
    public static void dispatchEventModel(@NonNull IBaseView view, @NonNull GoodsDetailEventModel eventModel, Intent data) {
        SkuAddCallBackParamsModel added = data == null ? null : data.getParcelableExtra("key_sku_add_call_back");
        if (added == null || added.getResultCode() != 0) {
            return;
        }
        view.getAnaly().sendEvent("addtobag_success", new String[]{"gid", "sku", "num", "srid"},
                new String[]{String.valueOf(added.getGoodsId()), String.valueOf(added.getSkuId()),
                        String.valueOf(added.getGoodsNum()), eventModel.getTimeStamp()});
    }

    /** The goods title's long-press menu: copy link, copy title. */
    public static void showCopyMenu(Activity activity, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        if (activity == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.getMenu().add(0, R.id.menu_copy_link, 0, R.string.copy);
        menu.getMenu().add(0, R.id.menu_copy_title, 1, R.string.goods_detail_copy_title);
        menu.setOnMenuItemClickListener(listener);
        menu.show();
    }

    // <editor-fold desc="remind views">

    /** Shows the follow state in a remind view: selected and "Cancel reminder" when followed, else "Remind me". */
    private static void bindFollowState(Context context, LinearLayout remindView, int isFollow) {
        if (context == null || remindView == null) {
            return;
        }
        TextView label = remindView.findViewById(R.id.tv_remind_label);
        if (label == null) {
            label = new TextView(context);
            label.setId(R.id.tv_remind_label);
            remindView.addView(label);
        }
        remindView.setSelected(isFollowed(isFollow));
        label.setText(isFollowed(isFollow) ? R.string.cancel_remind : R.string.remind_me);
    }

    public static void bindFlashSaleInfo(Context context, LinearLayout remindView, FlashSaleInfoModel flashSaleInfo) {
        bindFollowState(context, remindView, flashSaleInfo.getIsFollow());
    }

    public static void bindGroupInfo(Context context, LinearLayout remindView, GroupInfoModel groupInfo) {
        bindFollowState(context, remindView, groupInfo.getIsFollow());
    }

    /** Tells the user the flash sale reminder is now on or off. */
    public static void updateFlashFollow(Context context, int isFollow) {
        FlashSaleHelper.showRemindToast(isFollowed(isFollow));
    }

    public static void bindLeftDays(Context context, TextView dayValue, TextView dayUnit, int days) {
        FlashSaleHelper.setCountdownDays(context, dayValue, dayUnit, days);
    }
    // </editor-fold>

    // <editor-fold desc="bottom bar">

    public static void setDisabledStyle(Context context, TextView button) {
        button.setEnabled(false);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.goods_button_disabled));
    }

    public static void setEnabledStyle(Context context, TextView button) {
        button.setEnabled(true);
        button.setBackgroundColor(ContextCompat.getColor(context, R.color.goods_button_enabled));
    }
    // </editor-fold>

    /** The adapter position of the first item the list shows (0 when it shows none). */
    public static int scrollPositionOf(@NonNull RecyclerView recyclerView) {
        return Math.max(getFirstVisiblePosition(recyclerView), 0);
    }

    /** How far the first shown item has scrolled out at the top, in pixels. */
    public static int scrollOffsetOf(@NonNull RecyclerView recyclerView) {
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        return first == null ? 0 : -first.getTop();
    }
}
