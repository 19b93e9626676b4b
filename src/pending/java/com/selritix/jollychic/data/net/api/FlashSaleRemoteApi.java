package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase;

/**
 * Flash sale calls. RemoteApi extends this interface, so its implementations must supply them.
 */
public interface FlashSaleRemoteApi {

    a<String> getFlashSaleTabInfo();

    a<String> getFlashTopBanner(FlashTopBannerUseCase.FlashTopBannerRequest request);

    a<String> getTabList();

    a<String> getFlashSecKillList(FlashSecKillListUseCase.FlashSecKillRequest request);

}
