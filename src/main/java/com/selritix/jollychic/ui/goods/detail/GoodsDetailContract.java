/*
 * Pairs the page's View with its Presenter. The presenter calls the View to hand over loaded data
 * (detail, main info, promotion, seckill, video, gallery, web content, bottom recommendations) and
 * to navigate. The page calls the Presenter to load, to react to clicks and to read models back.
 * Both extend the app's sub-view and sub-presenter bases.
 */
package com.selritix.jollychic.ui.goods.detail;


import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.GroupInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the goods detail page (FragmentGoodsDetail / GoodsDetailPresenter).
 */
public interface GoodsDetailContract {

    interface View extends IBaseView.ISubView {

        void openGoodsDetail(GoodsGeneralModel goods);

        void onBrandRecommendClick(GoodsBrandRecommendModel model);

        void onDeepLinkClick(String deepLink);

        void onDeepLinkClick(String deepLink, int position);

        /**
         * Updates the data of the adapter of the given item type in place.
         */
        <T> void refreshAdapterByType(T model, int type);

        /**
         * Puts a new adapter for the given item type in place of the old one.
         */
        <T> void replaceAdapterByType(T model, int type);

        void onDetailLoaded(GoodsDetailMainRemoteModel model);

        void setWebViewContent(ArrayList<String> list);

        void onMainInfoLoaded(GoodsDetailMainOperateModel operateModel);

        void showCertificate(CertificateModel certificate);

        void navigateToLogin();

        void setGalleryImages(ArrayList<GoodsDetailMainGalleryModel> list);

        /**
         * The parameter is written as android.view.View because the nested interface View hides
         * that name inside this contract.
         */
        void showFlashSaleInfo(android.view.View view, FlashSaleInfoModel flashSaleInfo);

        void onDetailDismissed();

        void setBottomRecommendGoods(List<GoodsGeneralModel> goodsList, int spanCount);

        /**
         * Lets the presenter read the page's vlayout adapters.
         */
        List<DelegateAdapter.Adapter> getAdapters();

        void setupVideo();

        void onVideoInfoLoaded(VideoInfoModel videoInfo);

        void startVideoPlayback();

        void refreshGallery();

        void onPromotionLoaded(PromotionAndEndorsementModel promoteModel);

        void onSecKillInfoLoaded(SecKillInfoModel secKillInfo);

        void addBottomListeners();
    }

    interface Presenter extends IBasePresenter.ISubPresenter {

        void initParams();

        void loadGoodsDetail();

        void toggleLike();

        GoodsBrandRecommendModel getBrandRecommend();

        GoodsDetailMainOperateModel getOperateModel();

        PromotionAndEndorsementModel getPromotionModel();

        ArrayList<String> getGalleryUrls();

        /**
         * Here and in onGroupAlertClick the clicked view is passed in, again written as
         * android.view.View for the same name clash.
         */
        void onRemindMeClick(android.view.View view);

        /**
         * The state is an int code; the contract defines no values for it.
         */
        int getSeckillStatus();

        boolean hasVideo();

        UseCaseBundle getUseCaseBundle();

        SecKillInfoModel getSeckillInfo();

        String getLiveChatUrl();

        void onGroupAlertClick(android.view.View view, GroupInfoModel groupInfoModel);

        /**
         * onBrandGoodsClick and onShopGoodsClick take only the tapped position; the goods list
         * itself is not passed.
         */
        void onBrandGoodsClick(int position);

        void onShopGoodsClick(int position);
    }
}
