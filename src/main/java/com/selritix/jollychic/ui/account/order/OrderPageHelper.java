/*
 * Static helpers for order pages. They build tracking web params, create the live chat use case,
 * trim goods lists to the first two for display, wire the toolbar's live chat action view, and map
 * a raw order status to another int code.
 */
package com.selritix.jollychic.ui.account.order;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cache.LiveChatUseCase;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;

import java.util.ArrayList;

public class OrderPageHelper {
    /**
     * 最多展示两件商品
     */
    private static final int MAX_SHOW_SIZE = 2;

    /**
     * The track link passes through BusinessWeb before becoming the page URL, and the page is
     * titled with the order_tracking string.
     */
    public static WebViewParams buildTrackingParams(Context context, String trackLink) {
        return new WebViewParams.Builder(BusinessWeb.setLoadURL4ShippingTrack(trackLink))
                .setTitle(context.getString(R.string.order_tracking))
                .build();
    }

    /**
     * Synchronized on the class, so concurrent callers build use cases one at a time. Each call
     * returns a new instance.
     */
    public static  synchronized  LiveChatUseCase createOtherUseCase(UseCaseBundle interactor) {
        OtherRepository repository = RepositoryProvider.getOtherRepository();
        return new LiveChatUseCase(interactor, repository);
    }

    @NonNull
    public static ArrayList<OrderGoodsModel> limitToTwoGoods(ArrayList<OrderGoodsModel> originList) {
        // Null or empty input returns a fresh empty list from ToolListExt.
        if (CollectionUtil.isEmpty(originList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Returns a new list holding the same goods objects. Five goods give the first two, and
        // one good gives just that one.
        ArrayList<OrderGoodsModel> subList = new ArrayList<>();
        for (int i = 0; i < originList.size() && i < MAX_SHOW_SIZE; i++) {
            subList.add(originList.get(i));
        }

        return subList;
    }

    public static void bindLiveChatMenu(View view, Toolbar.OnMenuItemClickListener menuOnClickListener) {
        Toolbar toolbar = view.findViewById(R.id.m_base_tb_title_container);
        MenuItem item = toolbar.getMenu().findItem(R.id.menu_livechat_item);
        // No listener is attached when the menu item or its action view is missing. Action view
        // clicks are forwarded to the menu listener with the item, so the toolbar's menu handler
        // handles them too.
        if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(v -> handleLiveChatClick(actionView, menuOnClickListener, item, v));
            }
        }
    }

    private static void handleLiveChatClick(View actionView, Toolbar.OnMenuItemClickListener menuOnClickListener, MenuItem item, View v) {
        // Clicks that FastClickEventVManager flags as too fast on this view are dropped. A null
        // listener makes every click a no-op.
        if (!FastClickEventVManager.getInstance().isFastClick(actionView)) {
            if (menuOnClickListener != null) {
                menuOnClickListener.onMenuItemClick(item);
            }
        }
    }

    /**
     * Example: status 3 returns 2 and status 4 returns 4. Status 0 and any unlisted value both
     * return 6.
     */
    public static int mapOrderStatus(int status) {
        switch (status) {
            case 0:
                return 6;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            default:
                return 6;
        }
    }
}
