package com.selritix.jollychic.domain.repository;

import java.util.Map;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase.FlashSecKillRequest;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase.FlashTopBannerRequest;

/**
 * <br> flash sale repo
 * <br>
 */
public interface FlashSaleRepository {


    /**
     * 闪购分类 tab 列表
     */
    Repo<Request<String>> getTabList();


    /**
     * 获取秒杀列表
     */
    Repo<Request<String>> getFlashSecKillList(FlashSecKillRequest params);


    /**
     * <>获取闪购Tab信息
     */
    Repo<Request<String>> getFlashSaleTabInfo();


    /**
     * <>获取闪购顶部Banner广告图
     */
    Repo<Request<String>> getFlashTopBanner(FlashTopBannerRequest params);

    /** The older flash-sale list page. */
    Repo<Request<String>> getFlashSaleGoodsList(String twoCatId, int pageNum, long tabTime, Map<String, String> exposureDataMap);

    /** The older remind list page. */
    Repo<Request<String>> getFollowGoodsList(int pageNum, Map<String, String> exposureDataMap);

}
