package com.selritix.jollychic.data.net.api;

import java.util.Map;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase;

/**
 * Flash sale calls. RemoteApi extends this interface, so its implementations must supply them.
 */
public interface FlashSaleRemoteApi {

    Request<String> getFlashSaleTabInfo();

    Request<String> getFlashTopBanner(FlashTopBannerUseCase.FlashTopBannerRequest request);

    Request<String> getTabList();

    Request<String> getFlashSecKillList(FlashSecKillListUseCase.FlashSecKillRequest request);

    /** The older flash-sale list: one page of a tab's goods, exposure params added. */
    Request<String> getFlashSaleGoodsList(String twoCatId, int pageNum, long tabTime, Map<String, String> exposureDataMap);

    /** The older flash-sale remind list: one page of the followed goods. */
    Request<String> getFollowGoodsList(int pageNum, Map<String, String> exposureDataMap);

}
