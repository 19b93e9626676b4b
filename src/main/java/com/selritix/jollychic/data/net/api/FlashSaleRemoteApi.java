package com.selritix.jollychic.data.net.api;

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

}
