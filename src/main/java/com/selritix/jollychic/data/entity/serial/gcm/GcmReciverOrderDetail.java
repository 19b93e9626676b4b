/*
 * Push payload that opens an order detail screen for orderId, refusing to jump when the id is not
 * positive.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Desc: 接收推送消息的进入订单详情页消息
 * <p>
 *
 */
public class GcmReciverOrderDetail extends BaseGcmReciverEntity {

    private int orderId;

    @Override
    public void doPushTaskThing(final Context context, final BaseFragment currentFragment) {

        // An orderId of 0, the default when the payload omits it, fails this check. ToolException
        // receives the class name and the bad value, and the return blocks the jump if that call
        // returns.
        if (orderId <= 0) {
            ToolException.throwIllegalStateExceptionError(GcmReciverOrderDetail.class.getSimpleName(),
                    "doPushTaskThing() -> orderId<=0, orderId:" + orderId);
            return;
        }

        BaseFragment fragment2Go = BusinessNotification.getOrderDetailFragment(orderId);
        BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
    }

    //Getter、Setter

    public int getOrderId() {
        return orderId;
    }
    
    @SuppressWarnings("unused")
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
