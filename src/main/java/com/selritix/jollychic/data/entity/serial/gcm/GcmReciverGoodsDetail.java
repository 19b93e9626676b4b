/*
 * Push payload that opens a goods detail screen: doPushTaskThing validates goodsId, substitutes a
 * default trace code when needed, then jumps through BusinessNotification.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Desc: 接收推送消息的进入商品详情页消息
 * <p>
 *
 */
public class GcmReciverGoodsDetail extends BaseGcmReciverEntity {

    private int goodsId;
    private String traceCode;

    @Override
    public void doPushTaskThing(final Context context, final BaseFragment currentFragment) {

        // Zero or negative ids, including an unset goodsId, are reported through ToolException;
        // the return then prevents the jump if that call comes back normally.
        if (goodsId <= 0) {
            ToolException.throwIllegalStateExceptionError(GcmReciverGoodsDetail.class.getSimpleName(),
                    "doPushTaskThing() -> goodsId<=0, goodsId:" + goodsId);
            return;
        }

        // A null or empty traceCode becomes the literal "None". For example, traceCode "" sends
        // "None", while "abc" is passed unchanged.
        BaseFragment fragment2Go = BusinessNotification.getGoodsDetailFragment(goodsId,
                TextUtils.isEmpty(traceCode) ? "None" : traceCode);

        BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
    }
    
    //Getter、Setter
    
    public int getGoodsId() {
        return goodsId;
    }

    @SuppressWarnings("unused")
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }
}
