/*
 * Drives the goods detail screen: it loads a product's main data, derives the view models shown in
 * the page sections, and routes every follow-up result into the view by section type.
 * loadGoodsDetail starts the chain. Its result reaches handleDetailResult, which builds
 * operateModel, decides seckillStatus and then calls loadExtraInfo to start the promotion,
 * comments, shop, brand, advert and recommendation requests. Results from use cases arrive through
 * onResultOk by tag, while direct api() calls deliver through their own NetObserver callbacks.
 * Fields such as operateModel, seckillInfo, seckillStatus and promotionLoaded are shared across
 * these callbacks, so the promotion handler relies on the detail result having been handled first.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.ui.account.api.CommentApi;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.review.entity.GetGoodsDetailCommentParams;
import com.selritix.jollychic.ui.account.review.model.goodsdetail.GoodsDetailCommentRemoteBean;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailBrand;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailStore;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.GoodsDetailRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailHelper;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainBrandInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailShowPriceModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.AuthenticInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.entity.GoodsDetailRecommendParams;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;
import com.selritix.jollychic.ui.goods.detail.model.mapper.GoodsMainMapper;
import com.selritix.jollychic.ui.goods.detail.model.mapper.GoodsRecommendMapper;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.GroupInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;
import com.selritix.jollychic.ui.goods.recommend.GoodsRecommendRequests;
import com.selritix.jollychic.ui.other.api.OtherApi;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashGoodsFollowParams;
import com.selritix.jollychic.ui.sale.request.FlashSaleRequests;
import com.selritix.jollychic.ui.sale.request.SaleRequests;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter {

    /**
     * Product id read from the view params in initParams; every request and analytics event in
     * this presenter uses it.
     */
    private int goodsId;
    /**
     * Brand block data from the latest successful brand result; it may be null, and
     * onBrandGoodsClick checks for that.
     */
    private GoodsBrandRecommendModel brandRecommend;
    /**
     * Built from the detail result by GoodsMainMapper and then changed in place by the price, tag
     * and like logic. It stays null until the detail result arrives.
     */
    private GoodsDetailMainOperateModel operateModel;
    /**
     * Set only by a successful promotion result. The flash-sale follow methods read its flash sale
     * info.
     */
    private PromotionAndEndorsementModel promotionModel;
    /**
     * Shop block data from the latest successful shop result; onShopGoodsClick checks it for null.
     */
    private ShopRecommendModel shopRecommend;
    /**
     * Use case id of the related-goods request, compared with each incoming RelRecommendGoodsModel
     * to pick the section it belongs to.
     */
    private int recommendSeq;
    /**
     * Starts at 0. handleDetailResult sets it to 4 when the seckill info has type 1, and otherwise
     * 0. updateStatus may later change a non-4 value to 5 or 1.
     */
    private int seckillStatus;
    /**
     * Cleared when a promotion request starts and set once the promotion is handled. The delayed
     * showPrice checks it so it does not overwrite the richer price data.
     */
    private boolean promotionLoaded;
    /**
     * Decided in updateVideo from the detail result's video info.
     */
    private boolean hasVideo;
    /**
     * Seckill data from the detail result, or null when the view params type is 4. getSeckillInfo
     * may fill it with a placeholder.
     */
    private SecKillInfoModel seckillInfo;
    /**
     * Chooses the SCM prefix used when brand and shop clicks record a non-hereditary SPM value.
     */
    private boolean spmEnabled;
    /**
     * Null until the live chat link request succeeds for a shop whose live chat status is 1.
     */
    private String liveChatUrl;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // Returns this presenter through asSub, typed as the contract presenter.
        return asSub();
    }

    GoodsDetailPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Must run before any load method, because goodsId and spmEnabled are only assigned here.
     */
    @Override
    public void initParams() {
        goodsId = ((GoodsDetailViewParams) getView().getViewParams()).getGoodsId();
        spmEnabled = GoodsDetailNavigator.resolveScmEnabled((GoodsDetailViewParams) getView().getViewParams());
    }

    /**
     * Sends each use case result to its handler by use case tag. Both RelRecommendGoodsUseCase
     * requests arrive as RelRecommendGoodsModel and are told apart later by recommendSeq. Every
     * tag, including unknown ones, returns true.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        switch (resultModel.getUseCaseTag()) {
            case 174:
                handleDetailResult((GoodsDetailMainRemoteModel) resultModel.getResult());
                break;
            case 170:
                handleRelRecommend((RelRecommendGoodsModel) resultModel.getResult());
                break;
            case 128:
                showHomeAds((HomeAdContainerModel) resultModel.getResult());
                break;
            case 172:
                handlePromotion((PromotionAndEndorsementModel) resultModel.getResult());
                break;
            case 175:
                handleBrandRecommend((GoodsBrandRecommendRemoteModel) resultModel.getResult());
                break;
            case 173:
                handleShopRecommend((ShopRecommendRemoteModel) resultModel.getResult());
                break;

            case 259:
                handleSeckillRemind((SecKillRemindModel) resultModel.getResult());
                break;

            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        // Errors are not handled per tag; true is returned for every one.
        return true;
    }

    /**
     * Builds the main detail request from goodsId and the view params. The result comes back as a
     * GoodsDetailMainRemoteModel and is handled by handleDetailResult.
     */
    @Override
    public void loadGoodsDetail() {
        GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
        GoodsDetailMainUseCase useCase = new GoodsDetailMainUseCase(createUseCaseBundle(), repository);
        GoodsDetailMainUseCase.GoodsDetailMainRequestValues requestValues = new GoodsDetailMainUseCase.GoodsDetailMainRequestValues(goodsId);

        //添加秒杀code
        requestValues.setSpecId(((GoodsDetailViewParams) getView().getViewParams()).getSeckillCode());
        // The view params type goes into the request's quantity field, as set here.
        requestValues.setQuantity(((GoodsDetailViewParams) getView().getViewParams()).getType());

        executeUseCase(useCase, requestValues);
    }

    /*********************************************************
     *  Business Logic
     ***********************************************************/

    public void refreshPromotion() {
        // Delay in milliseconds before the fallback price display. For example, if the promotion
        // result arrives after 1 second, promotionLoaded is already true at 3 seconds and
        // showPrice does nothing. If it has not arrived by then, only the plain min/max price is
        // shown.
        int delayLoadTime = 3000;
        // Reset before the request so that a delayed showPrice from this refresh can still run if
        // the new promotion result is late.
        promotionLoaded = false;
        GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
        PromotionAndEndorsementUseCase useCase = new PromotionAndEndorsementUseCase(createUseCaseBundle(), repository);
        PromotionAndEndorsementUseCase.PromotionRequestValues requestValues = new PromotionAndEndorsementUseCase.PromotionRequestValues(goodsId);

        //添加秒杀code
        requestValues.setLabel(((GoodsDetailViewParams) getView().getViewParams()).getSeckillCode());
        // The view params type is sent as the promotion source.
        requestValues.setSource(((GoodsDetailViewParams) getView().getViewParams()).getType());

        executeUseCase(useCase, requestValues);

        // The fallback is scheduled only when isSeckill() is true, that is, when seckillStatus is
        // not 4.
        if (isSeckill()) {
            MainThreadExecutor.getInstance().executeDelayed(this::showOperateInfo, delayLoadTime);
        }
    }

    /**
     * Reads operateModel when the delay fires, not when it was scheduled.
     */
    private void showOperateInfo() {
        showPrice(operateModel);
    }

    /**
     * 点击喜欢
     */
    @Override
    public void toggleLike() {
        // There is nothing to toggle before the detail result has built operateModel.
        if (operateModel == null) {
            return;
        }

        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = operateModel.getGoodsDetailInfo();
        GoodsDetailMainExtInfoModel goodsDetailExtInfo = operateModel.getGoodsDetailExtInfo();
        boolean isLiked;

        if (UserSecurityManager.getInstance().isLogin()) {
            //登录用户
            isLiked = goodsDetailExtInfo.getIsLike() == 1;
        } else {
            //未登录用户的时候检测商品是否存在商品列表
            isLiked = WishListHelper.isGoodsCollected(String.valueOf(goodsId));
        }

        // calcLikeCount subtracts one when the product was liked and adds one when it was not, and
        // never goes below 0.
        int likeCount = calcLikeCount(goodsDetailInfo.getLikeCount(), isLiked);
        boolean nextLiked = !isLiked;
        int isLikeNext = nextLiked ? 1 : 0;

        goodsDetailInfo.setLikeCount(likeCount);
        goodsDetailExtInfo.setIsLike(isLikeNext);

        // The local wish list and (for a logged-in user) the server receive the new liked state.
        WishListHelper.updateCollectedGoods(!isLiked, goodsId);
        WishListHelper.sendLikeOrCancel(!isLiked, goodsId);
    }

    @Override
    public GoodsBrandRecommendModel getBrandRecommend() {
        return brandRecommend;
    }

    @Override
    public GoodsDetailMainOperateModel getOperateModel() {
        return operateModel;
    }

    @Override
    public PromotionAndEndorsementModel getPromotionModel() {
        return promotionModel;
    }

    /**
     * Returns null, not an empty list, when there is no operate model or no gallery entries.
     * Otherwise each entry's whole image link is combined with the server-configured picture
     * suffix, keeping gallery order.
     */
    @Override
    public ArrayList<String> getGalleryUrls() {
        if (operateModel == null || CollectionUtil.isEmpty(operateModel.getGalleryList())) {
            return null;
        }

        ArrayList<String> urlList = new ArrayList<>();
        for (GoodsDetailMainGalleryModel galleryModel : operateModel.getGalleryList()) {
            String img = BusinessUtils.buildImageUrl(galleryModel.getWholeImgLink(),
                    ServerConfigPrefs.getInstance().getPicSuffix5());
            urlList.add(img);
        }
        return urlList;
    }

    // <editor-fold desc="闪购">
    /**
     * 提醒我
     */
    @Override
    public void onRemindMeClick(final View view) {
        if (promotionModel == null) {
            return;
        }
        final FlashSaleInfoModel flashSaleInfo = promotionModel.getFlashSaleInfo();
        if (flashSaleInfo == null) {//数据异常
            return;
        }

        if (!UserSecurityManager.getInstance().isLogin()) {
            ((GoodsDetailContract.View) getView().getSub()).navigateToLogin();
            return;
        }

        if (!NotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
            FlashSaleHelper.showRemindSettingsDialog(getView());
            return;
        }

        // Flipped before isFollowNew is read, so the view, the request and the event label all get
        // the new state rather than the old one.
        toggleFlashFollow();
        //UI操作
        final int isFollowNew = flashSaleInfo.getIsFollow();
        ((GoodsDetailContract.View) getView().getSub()).showFlashSaleInfo(view, flashSaleInfo);
        //接口请求
        requestFlashFollow(isFollowNew, flashSaleInfo.getFlashSaleId(), flashSaleInfo.getGroupId());
        //统计
        getView().getAnaly().sendEvent(
                "goodsdetail_remindme_click", new String[]{"gid", "lbl"},
                new String[]{String.valueOf(goodsId), String.valueOf(isFollowNew)}
        );
    }

    @Override
    public int getSeckillStatus() {
        return seckillStatus;
    }

    /**
     * 是否有视频
     *
     * @return true 有视频
     */
    @Override
    public boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public UseCaseBundle getUseCaseBundle() {
        return createUseCaseBundle();
    }

    /**
     * Never returns null. When no seckill info is held, a placeholder with group code "0" is
     * created and stored in the field. Later seckillInfo != null checks then see it, until the
     * next detail result replaces it.
     */
    @NonNull
    @Override
    public SecKillInfoModel getSeckillInfo() {
        if (seckillInfo == null) {
            seckillInfo = new SecKillInfoModel();
            seckillInfo.setGroupCode("0");
        }
        return seckillInfo;
    }

    /**
     * lc聊天url（店铺联系我们）
     */
    @Override
    public String getLiveChatUrl() {
        return liveChatUrl;
    }
    //</editor-fold>

    // <editor-fold desc="提醒我">
    public void followAlert(int saleId) {
        api().postBody(SaleRequests.INSTANCE.reservationRequest(saleId))
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        onDefaultResult((DefaultRemoteBean) result);
                    }

                    protected void onDefaultResult(@NonNull DefaultRemoteBean result) {

                    }
                });
    }

    /**
     * 分会场提醒
     */
    @Override
    public void onGroupAlertClick(View view, GroupInfoModel groupInfoModel) {
        //1.请求
        followAlert(groupInfoModel.getSaleId());
        //2.关联商品
        groupInfoModel.setIsFollow(1);
        //3.UI操作
        if (view instanceof LinearLayout) {
            // The group info is only rebound when the clicked view is a LinearLayout. Other view
            // types keep their old display, although the model flag has already changed.
            GoodsDetailNavigator.bindGroupInfo(getActivityCtx(), (LinearLayout) view, groupInfoModel);
        }
        //4.统计
        getView().getAnaly().sendEvent("goods_alert_click", new String[]{"gid", "lbl"},
                new String[]{String.valueOf(goodsId), "2"});
    }
    //</editor-fold>

    /************************************************************
     *  Private
     ***********************************************************/

    /**
     * 关注取反
     */
    private void toggleFlashFollow() {
        int isFollowNew = promotionModel.getFlashSaleInfo().getIsFollow();
        promotionModel.getFlashSaleInfo().setIsFollow(GoodsDetailNavigator.isFollowed(isFollowNew) ? 0 : 1);
    }

    /**
     * 关注
     */
    private void requestFlashFollow(int isFollowNew, int saleId, int groupId) {
        FlashGoodsFollowParams followParams = new FlashGoodsFollowParams(
                GoodsDetailNavigator.isFollowed(isFollowNew) ? 1 : 0,
                saleId, groupId
        );
        api().postBody(FlashSaleRequests.followFlashGoods(followParams))
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        onDefaultResult((DefaultRemoteBean) result);
                    }

                    protected void onDefaultResult(@NonNull DefaultRemoteBean result) {
                    }
                });
    }

    /**
     * Handles the main detail result. A failed result only shows the server message. On success it
     * sets the seckill state, builds operateModel, fills the gallery, video, main info, size guide
     * and price sections, and only then calls loadExtraInfo. The promotion handler that follows
     * relies on operateModel and seckillInfo already being set.
     */
    private void handleDetailResult(GoodsDetailMainRemoteModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            ((GoodsDetailContract.View) getView().getSub()).addBottomListeners();
            /*------------------------------------ 秒杀信息 ----------------------------------*/
            seckillInfo = ((GoodsDetailViewParams) getView().getViewParams()).getType() == 4 ? null : remoteModel.getSeckillInfo();
            // Example: seckill info with type 1 gives status 4, and any other type gives 0. With
            // no seckill info the status is 0 as well.
            seckillStatus = seckillInfo != null ? (1 == seckillInfo.getType() ? 4 : 0) : 0;

            /*------------------------------------ gallery、价格等显示 ----------------------------------*/
            operateModel = new GoodsMainMapper().transformOperateModel(remoteModel);
            ((GoodsDetailContract.View) getView().getSub()).onDetailDismissed();
            ((GoodsDetailContract.View) getView().getSub()).setGalleryImages(remoteModel.getGalleryList());
            //视频
            updateVideo(remoteModel);

            ((GoodsDetailContract.View) getView().getSub()).onMainInfoLoaded(operateModel);
            loadSizeGuide(remoteModel);
            ((GoodsDetailContract.View) getView().getSub()).onDetailLoaded(remoteModel);

            // With status other than 4, the SKU section (type 7) is refreshed. With status 4, the
            // seckill price is drawn into section 20 from seckillInfo.
            if (isSeckill()) {
                ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(operateModel.getSkuInfo(), 7);
            } else {
                if (seckillInfo != null) {
                    applySeckillPrice(operateModel, seckillInfo);
                }
            }
            ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(operateModel, 1);
            // Runs after updateVideo, which has already set hasVideo.
            scheduleVideoPlay(remoteModel);
            // Must come after operateModel is assigned above, because handlePromotion reads
            // operateModel.getGoodsDetailExtInfo().
            loadExtraInfo(remoteModel);

            //Appsflyer
            double price = remoteModel.getGoodsDetailInfo().getShopPriceMin();
            AppsFlyerManager.getInstance().trackContentView(getActivityCtx(), price, goodsId);

            //firebase
            FirebaseTracker.getInstance().logEvent("view_item", params -> putItemBundle(params));
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * Item id is the current goodsId. The location id is always the constant "0".
     */
    private void putItemBundle(Bundle params) {
        params.putString("item_id", String.valueOf(goodsId));
        params.putString("item_location_id", "0");
    }

    /**
     * 品牌商品点击
     */
    @Override
    public void onBrandGoodsClick(int position) {
        if (brandRecommend == null) {
            return;
        }

        List<GoodsGeneralModel> goodsList = brandRecommend.getGoodsList();
        // The size > 0 test also rules out the case where position 0 would equal an empty list's
        // size.
        if (CollectionUtil.getSize(goodsList) > 0 && CollectionUtil.getSize(goodsList) > position) {
            //品牌商品
            GoodsGeneralModel goodsModel = goodsList.get(position);
            if (goodsModel == null) {
                return;
            }

            // The SPM item is recorded before navigating so the next page can pick it up.
            BusinessSpm.setNonhereditarySpm(getView().getViewTraceModel(),
                    BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(spmEnabled),
                            "BRAND", "BOTTOMLIST"));

            //其他
            ((GoodsDetailContract.View) getView().getSub()).openGoodsDetail(goodsModel);
            GoodsDetailNavigator.sendGoodsEvent(getView().getAnaly(), "goodsdetail_brandgoods_click", goodsModel.getGoodsId());

        } else if (CollectionUtil.getSize(goodsList) > 0 && CollectionUtil.getSize(goodsList) == position) {
            //Go brand
            ((GoodsDetailContract.View) getView().getSub()).onBrandRecommendClick(brandRecommend);
            //统计
            getView().getAnaly().sendEvent("goodsdetail_brand_click", GoodsDetailNavigator.buildBrandEventParams(goodsId, true));
        }
    }

    /**
     * 店铺商品点击
     */
    @Override
    public void onShopGoodsClick(int position) {
        if (shopRecommend == null) {
            return;
        }

        List<GoodsGeneralModel> goodsList = shopRecommend.getGoodsList();
        if (CollectionUtil.getSize(goodsList) > 0 && CollectionUtil.getSize(goodsList) > position) {
            //店铺商品
            GoodsGeneralModel goodsModel = goodsList.get(position);
            if (goodsModel == null) {
                return;
            }

            BusinessSpm.setNonhereditarySpm(getView().getViewTraceModel(),
                    BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(spmEnabled),
                            "STR" + shopRecommend.getShopId(), "BOTTOMLIST"));

            //其他
            ((GoodsDetailContract.View) getView().getSub()).onDeepLinkClick(shopRecommend.getDeepLink(), goodsModel.getGoodsId());
            // The user id is sent as returned by UserSecurityManager, whether or not the user is
            // logged in.
            getView().getAnaly().sendEvent(
                    "goodsdetail_shopgoods_click", new String[]{"gid", "uid"},
                    new String[]{String.valueOf(goodsModel.getGoodsId()), UserSecurityManager.getInstance().getUserId()}
            );

        } else if (CollectionUtil.getSize(goodsList) > 0 && CollectionUtil.getSize(goodsList) == position) {
            //Go store
            BusinessSpm.setNonhereditarySpm(getView().getViewTraceModel(),
                    BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(spmEnabled),
                            "STR" + shopRecommend.getShopId(), "BOTTOM"));

            ((GoodsDetailContract.View) getView().getSub()).onDeepLinkClick(shopRecommend.getDeepLink());
            // The label "1" marks this shop click in the built goods params.
            getView().getAnaly().sendEvent("goodsdetail_shop_click", new GoodsDetailHelper().buildGoodsParams(goodsId, "1"));
        }
    }

    /**
     * Starts every secondary request, but only when the detail result carries ext info. Brand info
     * may be null here; loadBrandInfo checks it. refreshPromotion goes first so its 3-second
     * fallback timer starts as early as possible.
     */
    private void loadExtraInfo(GoodsDetailMainRemoteModel remoteModel) {
        GoodsDetailMainExtInfoModel goodsDetailExtInfo = remoteModel.getGoodsDetailExtInfo();
        GoodsDetailMainBrandInfoModel brandInfo = remoteModel.getBrandInfo();
        if (goodsDetailExtInfo != null) {
            refreshPromotion();
            requestComments(1 == goodsDetailExtInfo.getIsComment());
            loadSimilarGoods();
            loadShopDetail(goodsDetailExtInfo.getShopId());
            loadBrandInfo(brandInfo);
            loadCategoryRecommend(1 == goodsDetailExtInfo.getIsAd(), remoteModel.getGoodsDetailInfo());
            loadRelatedGoods();
            loadRecommendGoods();
        }
    }

    /**
     * 加载横幅广告
     */
    private void loadCategoryRecommend(boolean isAd, GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo) {
        if (!isAd || goodsDetailInfo == null) {
            return;
        }
        int catId = goodsDetailInfo.getCatId();

        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        HomeAdUseCase.HomeAdRequest requestModel = new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(13)
                .setTitle(String.valueOf(catId))
                .setParams(createExposureMap())
                .build();

        executeUseCase(new HomeAdUseCase(createUseCaseBundle(), repository), requestModel);
    }

    /**
     * 显示价格信息
     */
    private void showPrice(GoodsDetailMainOperateModel operateModel) {
        boolean active = getView() != null && getView().isActive();
        if (!active || promotionLoaded) {
            return;
        }

        //只显示价格
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = operateModel.getGoodsDetailInfo();
        // Only min and max shop prices are set, because promotion prices are not known yet.
        GoodsDetailShowPriceModel priceModel = new GoodsDetailShowPriceModel();

        priceModel.setShopPriceMin(goodsDetailInfo.getShopPriceMin());
        priceModel.setShopPriceMax(goodsDetailInfo.getShopPriceMax());
        operateModel.setGoodsPrice(priceModel);
        operateModel.setNeedShowPriceInfo(true);

        ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(operateModel, 1);

        // After the plain price, the seckill price section is drawn when seckill data is held,
        // which includes the placeholder from getSeckillInfo.
        if (seckillInfo != null) {
            applySeckillPrice(this.operateModel, seckillInfo);
        }
    }

    /**
     * The request is sent only when the ext info flags isComment as 1. A successful list replaces
     * section 8.
     */
    private void requestComments(boolean isComment) {
        if (isComment) {
            GetGoodsDetailCommentParams commentParams = new GetGoodsDetailCommentParams(goodsId);
            api().postBody(CommentApi.getGoodsDetailCommentList(commentParams))
                    .subscribe(new NetObserver() {
                        @Override
                        protected void onSuccess(@NonNull IServerResult result) {
                            onCommentResult((GoodsDetailCommentRemoteBean) result);
                        }

                        protected void onCommentResult(@NonNull GoodsDetailCommentRemoteBean result) {
                            showComments(result);
                        }
                    });
        }
    }

    /**
     * 获取店铺详情
     */
    private void loadShopDetail(int shopId) {
        if (shopId != 0) {
            GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
            ShopRecommendUseCase.ShopRecommendRequestValues requestValues = new ShopRecommendUseCase.ShopRecommendRequestValues(goodsId, shopId);
            ShopRecommendUseCase detailUseCase = new ShopRecommendUseCase(createUseCaseBundle(), repository);
            executeUseCase(detailUseCase, requestValues);
        }
    }

    /**
     * 类似产品
     */
    private void loadSimilarGoods() {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        RelRecommendGoodsUseCase.RelRecommendGoodsRequest requestModel =
                new RelRecommendGoodsUseCase.RelRecommendGoodsRequest(1, 1, 0);
        requestModel.setPage(goodsId);
        requestModel.setParams(createExposureMap());
        executeUseCase(new RelRecommendGoodsUseCase(createUseCaseBundle(), repository), requestModel);
    }

    /**
     * 相关商品
     */
    private void loadRelatedGoods() {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        RelRecommendGoodsUseCase.RelRecommendGoodsRequest requestModel =
                new RelRecommendGoodsUseCase.RelRecommendGoodsRequest(5, 1, 0);
        requestModel.setPage(goodsId);
        requestModel.setParams(createExposureMap());
        RelRecommendGoodsUseCase useCase = new RelRecommendGoodsUseCase(createUseCaseBundle(), repository);
        executeUseCase(useCase, requestModel);
        // recommendSeq is overwritten by each call. An older related-goods result with a different
        // id would be treated as a similar-goods result.
        recommendSeq = useCase.getUseCaseId();
    }

    /**
     * 获取品牌相关信息
     */
    private void loadBrandInfo(GoodsDetailMainBrandInfoModel brandInfo) {
        if (brandInfo != null) {
            int brandId = brandInfo.getBrandId();
            if (brandId != 0) {
                GoodsDetailRepository repository = RepositoryProvider.getGoodsDetailRepository();
                GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues requestValues = new GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues(goodsId, brandId);
                GoodsBrandRecommendUseCase useCase = new GoodsBrandRecommendUseCase(createUseCaseBundle(), repository);
                executeUseCase(useCase, requestValues);
            }
        }
    }

    /**
     * 加载推荐商品
     */
    private void loadRecommendGoods() {
        GoodsDetailRecommendParams recommendParams = new GoodsDetailRecommendParams(String.valueOf(goodsId));
        api().postBody(GoodsRecommendRequests.buildDetailRecommendRequest(recommendParams))
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        onRecommendResult((GoodsDetailRecommendRemoteModel) result);
                    }

                    protected void onRecommendResult(@NonNull GoodsDetailRecommendRemoteModel result) {
                        ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(result, 21);
                    }
                });
    }

    /**
     * Replaces section 8 with the comment list.
     */
    private void showComments(GoodsDetailCommentRemoteBean commentRemoteBean) {
        ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(commentRemoteBean, 8);
    }

    // <editor-fold desc="请求结果处理">
    private void handlePromotion(PromotionAndEndorsementModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            this.promotionModel = remoteModel;
            this.promotionModel.setSeckillInfo(seckillInfo);
            this.promotionModel.setSaleCount(operateModel.getGoodsDetailExtInfo().getSalesCount());
            applyPriceInfo(remoteModel);
            updateStatus(remoteModel);
            // From here on, a pending delayed showPrice returns without drawing.
            promotionLoaded = true;

            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel, 4);
            //echo flash sale info

            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel, 6);

            //echo variantion
            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel.getSpecificationList(), 19);

            // updateStatus never assigns 4, so this branch matches the status decided in
            // handleDetailResult.
            if (4 != seckillStatus) {
                // With price type 3, the flash-sale and seckill data are removed from the model
                // before sections 20, 17 and 2 render it. That also stops sendFlashImpression from
                // firing below.
                if (remoteModel.getUserGoodsInfo() != null && 3 == remoteModel.getUserGoodsInfo().getPriceType()) {
                    remoteModel.setFlashSaleInfo(null);
                    remoteModel.setSeckillInfo(null);
                }
                ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(operateModel, 0);
                ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(operateModel, 1);
                ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(remoteModel, 20);
                ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(pickTagInfo(operateModel, remoteModel), 17);
                ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel, 2);
                ((GoodsDetailContract.View) getView().getSub()).onPromotionLoaded(remoteModel);
            }

            //弹出真品泡泡
            showAuthenticPopup(remoteModel);

            // Runs after the possible clearing above, so it only sees flash-sale data that was
            // kept.
            sendFlashImpression(remoteModel);

        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * On success, flips the seckill follow flag. Example: 1 becomes 0 and anything else becomes 1.
     * It then redraws the seckill info and shows a toast for the new state. seckillInfo must be
     * non-null, and getSeckillInfo guarantees that once called.
     */
    private void handleSeckillRemind(SecKillRemindModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            seckillInfo.setIsFollow(1 == seckillInfo.getIsFollow() ? 0 : 1);
            ((GoodsDetailContract.View) getView().getSub()).onSecKillInfoLoaded(seckillInfo);
            FlashSaleHelper.showRemindToast(1 == seckillInfo.getIsFollow());
        } else {
            getView().getMsgBox().showErrorMsg(remoteModel.getMessage());
        }
    }

    /**
     * Leaves status 4 alone. Otherwise price type 3 gives 5, group info gives 1, and anything else
     * keeps the current value, which is 0 after a detail load. Example: status 0 with group info
     * and price type 2 becomes 1.
     */
    private void updateStatus(PromotionAndEndorsementModel remoteModel) {
        if (4 != seckillStatus) {
            if (remoteModel.getUserGoodsInfo() != null && 3 == remoteModel.getUserGoodsInfo().getPriceType()) {
                seckillStatus = 5;
            } else if (remoteModel.getGroupInfo() != null) {
                seckillStatus = 1;
            }
        }
    }

    /**
     * When seckillStatus is not 4, the mapper merges promotion prices into operateModel. With
     * status 4, seckill prices are written into the promotion model instead; seckillInfo is
     * non-null there because status 4 is only set when it exists. Tag, extra tag, guarantee and
     * price-visibility mapping follow in both cases.
     */
    private void applyPriceInfo(PromotionAndEndorsementModel remoteModel) {
        GoodsMainMapper mapper = new GoodsMainMapper();
        if (isSeckill()) {
            mapper.changePriceInfo(operateModel, remoteModel);
        } else {
            fillSeckillPromotion(operateModel, seckillInfo, remoteModel);
        }
        mapper.transformTagInfo(operateModel, remoteModel);
        mapper.transformExtTagInfo(operateModel, remoteModel);
        mapper.transformGuaranteedInfo(operateModel, remoteModel);
        mapper.decidePriceNeedShow(operateModel, remoteModel);
    }
    // </editor-fold>

    private void showAuthenticPopup(PromotionAndEndorsementModel remoteModel) {
        if (remoteModel == null) {
            return;
        }
        AuthenticInfoModel authenticInfo = remoteModel.getAuthenticInfo();
        if (authenticInfo == null) {
            return;
        }
        CertificateModel certificateInfo = authenticInfo.getPopupInfo();
        if (certificateInfo != null) {
            ((GoodsDetailContract.View) getView().getSub()).showCertificate(certificateInfo);
        }
    }

    /**
     * The impression event is sent only when a flash sale exists and its deep link is non-empty.
     */
    private void sendFlashImpression(PromotionAndEndorsementModel remoteModel) {
        FlashSaleInfoModel flashSaleInfo = remoteModel.getFlashSaleInfo();
        if (flashSaleInfo != null && !TextUtils.isEmpty(flashSaleInfo.getDeepLink())) {
            getView().getAnaly().sendEvent("jumptoflash_impression");
        }
    }

    /**
     * Section 12 gets the banner list from the category advert request.
     */
    private void showHomeAds(HomeAdContainerModel result) {
        ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(result.getHomeAdList(), 12);
    }

    /**
     * Stores the brand data and sets the brand adapter's item width from the image show type
     * before checking for goods. So the width is set even when nothing is shown. Section 10 is
     * refreshed only when the goods list is non-empty.
     */
    private void handleBrandRecommend(GoodsBrandRecommendRemoteModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            brandRecommend = remoteModel.getRecommendBrandGoods();
            BaseAdapterGoodsDetail adapter = new GoodsDetailHelper().findAdapterById(10,
                    ((GoodsDetailContract.View) getView().getSub()).getAdapters());
            if (adapter instanceof AdapterGoodsDetailBrand) {
                ((AdapterGoodsDetailBrand) adapter).setItemWidth(remoteModel.getImgeShowType());
            }
            if (brandRecommend == null || !CollectionUtil.isNotEmpty(brandRecommend.getGoodsList())) {
                return;
            }
            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel.getRecommendBrandGoods(), 10);
        }
    }

    /**
     * Returns before touching any adapter when there is no shop data or its goods count is 0 or
     * less. Otherwise it configures the store adapter, refreshes section 9 and loads the live chat
     * link when live chat status is 1.
     */
    private void handleShopRecommend(ShopRecommendRemoteModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            shopRecommend = remoteModel.getRecommendShopGoods();
            if (shopRecommend == null || shopRecommend.getShopGoodsCount() <= 0) {
                return;
            }

            BaseAdapterGoodsDetail adapter = new GoodsDetailHelper().findAdapterById(9,
                    ((GoodsDetailContract.View) getView().getSub()).getAdapters());
            if (adapter instanceof AdapterGoodsDetailStore) {
                ((AdapterGoodsDetailStore) adapter).setRecommendSource(remoteModel.getImgeShowType());
            }

            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(shopRecommend, 9);
            if (shopRecommend.getLiveChatStatus() == 1) {
                loadLiveChat(shopRecommend.getShopId());
            }
        }
    }

    /**
     * 加载LiveChat链接信息
     */
    private void loadLiveChat(int shopId) {
        api().postBody(OtherApi.getLiveChatGroupInfo(String.valueOf(shopId)))
                .subscribe(new NetObserver() {
                    @Override
                    protected void onSuccess(@NonNull IServerResult result) {
                        onLiveChatResult((LiveChatLinkBean) result);
                    }

                    protected void onLiveChatResult(@NonNull LiveChatLinkBean result) {
                        setLiveChatUrl(result);
                    }
                });
    }

    /**
     * Builds a single-entry list with the size guide page URL. The size guide flag defaults to 0
     * when the result or its ext info is missing. The URL carries goodsId, the cookie id and that
     * flag, and ToolWebView formats it before the view loads it.
     */
    private void loadSizeGuide(GoodsDetailMainRemoteModel remoteModel) {
        int isSizeGuide = 0;
        if (remoteModel != null && remoteModel.getGoodsDetailExtInfo() != null) {
            isSizeGuide = remoteModel.getGoodsDetailExtInfo().getIsSizeGuide();
        }

        ArrayList<String> sizeGuideUrlList = new ArrayList<>(1);
        String sizeGuideUrl = NetUrls.URL_SIZE_GUIDE + "?goodsId=" + goodsId + "&cookieId=" + CookieManager.getInstance().getCookieId() + "&isSizeGuide=" + isSizeGuide;
        sizeGuideUrl = ToolWebView.processUrlFormat(getActivityCtx(), sizeGuideUrl);
        sizeGuideUrlList.add(sizeGuideUrl);
        ((GoodsDetailContract.View) getView().getSub()).setWebViewContent(sizeGuideUrlList);
    }

    /**
     * A result whose request seq matches the stored related-goods id goes to showRelGoods. Any
     * other result is treated as the similar-goods response.
     */
    private void handleRelRecommend(RelRecommendGoodsModel remoteModel) {
        if (recommendSeq == remoteModel.getRequestSeq()) {
            showRelGoods(remoteModel);
        } else {
            //load recommend goods
            showGoodsRecommend(remoteModel);
        }
    }

    /**
     * Empty results are ignored. Otherwise the same goods fill section 15 and the bottom
     * recommendation list.
     */
    private void showRelGoods(RelRecommendGoodsModel remoteModel) {
        if (CollectionUtil.isNotEmpty(remoteModel.getGoods())) {
            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(remoteModel, 15);
            ((GoodsDetailContract.View) getView().getSub()).setBottomRecommendGoods(remoteModel.getGoods(), remoteModel.getImgeShowType());
        }
    }

    /**
     * At least 6 goods are needed. Example: 5 goods show nothing, and 6 goods are mapped into a
     * GoodsRecommendModel for section 11.
     */
    private void showGoodsRecommend(RelRecommendGoodsModel remoteModel) {
        if (CollectionUtil.getSize(remoteModel.getGoods()) >= 6) {
            GoodsRecommendModel recommendModel = new GoodsRecommendMapper().transform(remoteModel);
            ((GoodsDetailContract.View) getView().getSub()).refreshAdapterByType(recommendModel, 11);
        }
    }

    /**
     * The suffix starts with "&", so the link is expected to already hold a query string. The
     * result is the link followed by the goods type and the current goodsId.
     */
    private void setLiveChatUrl(LiveChatLinkBean remoteModel) {
        liveChatUrl = remoteModel.getLink() + "&type=goods&tid=" + goodsId;
    }

    /**
     * Decides hasVideo from the video info and prepares the player only when a video is available.
     */
    private void updateVideo(GoodsDetailMainRemoteModel remoteModel) {
        // Set before setupVideo and scheduleVideoPlay read it through hasVideo().
        hasVideo = GoodsDetailNavigator.isVideoAvailable(remoteModel.getVideoInfo());
        if (hasVideo()) {
            ((GoodsDetailContract.View) getView().getSub()).setupVideo();
        }
    }

    /**
     * Auto-play happens only when there is a video and Wi-Fi is connected. The gallery is
     * refreshed first, and playback starts 1000 ms later.
     */
    private void scheduleVideoPlay(GoodsDetailMainRemoteModel remoteModel) {
        if (!hasVideo() || !NetworkUtil.isWifiConnected(getView().getActivityCtx())) {
            return;
        }

        ((GoodsDetailContract.View) getView().getSub()).refreshGallery();
        MainThreadExecutor.getInstance().executeDelayed(() -> playVideo(remoteModel), 1000);
    }

    /**
     * Checks the view again because the view may have closed or been hidden during the delay.
     */
    private void playVideo(GoodsDetailMainRemoteModel remoteModel) {
        if (getView() == null || !getView().isActive() || !getView().isViewVisible()) {
            return;
        }
        //显示播放器并播放
        ((GoodsDetailContract.View) getView().getSub()).startVideoPlayback();
        ((GoodsDetailContract.View) getView().getSub()).onVideoInfoLoaded(remoteModel.getVideoInfo());
    }

    /**
     * Picks the tag shown in section 17. With authentic info, the new-user tag wins and the
     * extreme tag is the fallback, which may be null. Without authentic info, the extreme tag is
     * used only when both tags exist, otherwise null. Example: only a new-user tag and no
     * authentic info gives null.
     */
    private PromotionTagExtModel pickTagInfo(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        PromotionTagExtModel freeTagInfoModel = operateModel.getNewUserInfo();
        PromotionTagExtModel extreTagInfoModel = operateModel.getExtremeInfo();

        boolean hasAuthentic = remoteModel.getAuthenticInfo() != null;
        if (hasAuthentic) {
            return freeTagInfoModel != null ? freeTagInfoModel : extreTagInfoModel;
        } else {
            return freeTagInfoModel != null && extreTagInfoModel != null ? extreTagInfoModel : null;
        }
    }

    /**
     * Draws the seckill price from a fresh promotion model, so the stored promotionModel is left
     * unchanged.
     */
    private void applySeckillPrice(GoodsDetailMainOperateModel operateModel, SecKillInfoModel seckillInfo) {
        PromotionAndEndorsementModel promotion = new PromotionAndEndorsementModel();
        fillSeckillPromotion(operateModel, seckillInfo, promotion);
        ((GoodsDetailContract.View) getView().getSub()).replaceAdapterByType(promotion, 20);
    }

    /**
     * Writes into the given promotion model and replaces its user goods info. The original price
     * is the detail's minimum shop price, and both promotion min and max are the seckill price.
     * Example: shop price 30 and seckill price 19 give min 30, promote 19 to 19.
     */
    private void fillSeckillPromotion(GoodsDetailMainOperateModel operateModel, SecKillInfoModel seckillInfo, PromotionAndEndorsementModel promotion) {
        //原价 + 秒杀价
        UserGoodsInfoModel userGoodsInfo = new UserGoodsInfoModel();
        userGoodsInfo.setShopPriceMin(operateModel.getGoodsDetailInfo().getShopPriceMin());
        userGoodsInfo.setPromotePriceMin(seckillInfo.getSeckillPrice());
        userGoodsInfo.setPromotePriceMax(seckillInfo.getSeckillPrice());
        promotion.setUserGoodsInfo(userGoodsInfo);

        promotion.setSeckillInfo(seckillInfo);
        promotion.setCurrency(operateModel.getCurrency());
    }

    // <editor-fold desc="工具方法">
    private boolean isSeckill() {
        return seckillStatus != 4;
    }

    /**
     * Example: liked with 3 likes gives 2; liked with 0 gives 0 rather than -1; not liked with 3
     * gives 4.
     */
    private int calcLikeCount(int currentLikeCount, boolean isLiked) {
        int likeCount;
        if (isLiked && currentLikeCount > 0) {
            //取消喜欢
            likeCount = currentLikeCount - 1;
        } else if (isLiked) {
            //避免喜欢数为负
            likeCount = 0;
        } else {
            //添加到喜欢
            likeCount = currentLikeCount + 1;
        }
        return likeCount;
    }
    // </editor-fold>

    public GoodsDetailContract.Presenter asSub() {
        return this;
    }

}
