/*
 * Turns a flash sale deep link into view params for the flash sale container named in the
 * annotation. A tab value of 1 selects the special view params, which carry only the trace code.
 * Any other tab builds FlashSaleViewParams from a tab time, goods id, trace code and group id read
 * from the link.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGroupViewParams;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleViewParams;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashSpecialViewParams;

/**
 * Description：FlashSale DeepLink解析
 */
@DeepLinkParser(landingPath = "/app/ui/sale/flashsale/ActivityFlashSaleContainer",
        module = "flashsale")
public class FlashSaleParser extends JCDeepLinkParser{

    @Override
    public BaseViewParamsModel parse(@NonNull Uri deepLinkUri) {
        String tab = deepLinkUri.getQueryParameter("tab");
        // Only a tab that converts to 1 takes this branch; everything else falls through to the
        // flash sale params.
        if (1 == ConvertUtils.toInt((Object) tab)) {
            return new FlashSpecialViewParams.Builder()
                    .setTraceCode(deepLinkUri.getQueryParameter("tracecode"))
                    .build();
        }
        // Time comes first from the link's id value; when that converts to 0, the "time" query
        // parameter is used instead.
        long time = ConvertUtils.toLong(BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri));
        if (time == 0) {
            String timeStr = deepLinkUri.getQueryParameter("time");
            time = ConvertUtils.toLong(timeStr);
        }
        String groupId = deepLinkUri.getQueryParameter("groupid");
        // The builder's result is kept as FlashGroupViewParams and returned as the base params
        // type.
        FlashGroupViewParams params = new FlashSaleViewParams.Builder()
                .setTabTime(time)
                .setGoodsId(ConvertUtils.toInt((Object) deepLinkUri.getQueryParameter("goodsid")))
                .setTraceCode(deepLinkUri.getQueryParameter("tracecode"))
                .setGroupId(ConvertUtils.toInt((Object) groupId))
                .build();
        return params;
    }

}
