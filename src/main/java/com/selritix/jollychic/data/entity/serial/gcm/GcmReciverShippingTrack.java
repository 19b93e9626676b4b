/*
 * Push payload that opens shipping tracking for an order as a web view. After checking orderId, it
 * asks WebView4DisplayVHelper for a display model and jumps to FragmentWebView4Display through
 * BusinessNotification.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;

/**
 * Desc: 接收推送消息的进入物流追踪页(订单详情页)
 * <p>
 *
 */
public class GcmReciverShippingTrack extends BaseGcmReciverEntity {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void doPushTaskThing(Context context, BaseFragment currentFragment) {
        // Non-positive ids, including the default 0, are reported and stop the jump before any
        // helper is created.
        if (orderId <= 0) {
            ToolException.throwIllegalStateExceptionError(GcmReciverShippingTrack.class.getSimpleName(),
                    "doPushTaskThing() -> orderId<=0, orderId:" + orderId);
            return;
        }

        // A new helper is created on each call, and the model it returns depends on the context
        // and orderId.
        Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getShippingTrackModel(context, orderId);
        BusinessNotification.doJumpFragment(context, currentFragment, FragmentWebView4Display.getInstance(model));
    }


}
