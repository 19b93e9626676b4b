/*
 * Fronts the app's remote request layer by forwarding each call to one of the domain-specific
 * sub-APIs that RemoteApiFactory exposes through getters such as getOrderRemoteApi,
 * getPayRemoteApi and getNewCartRemoteApi. No method here adds, checks or transforms an argument,
 * and each returns the Request<String> its sub-API builds as is, so URLs, parameters and response
 * handling are defined in the sub-APIs. Every overriding method is synchronized on this instance,
 * so threads asking for requests at the same moment run one after another, including the inherited
 * getter call each one makes. The sub-API that handles a call does not always match the method's
 * name, so check the getter in the body before moving or adding a method. The class declares no
 * fields; the RequestConfig given to the constructor goes straight to the factory.
 */
package com.selritix.jollychic.data.net.remote;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase.AddOrEditAddressRequestValues;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase.CartCouponListParams;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase.CartDetailParams;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase.CartFreeShippingParams;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase.CollectGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase.FreeShippingPriceParams;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase.CartRecommendGoodsParams;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase.RefreshCouponParams;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase.CheckoutParams;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;
import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase.FeedBackParams;
import com.selritix.jollychic.domain.usecase.support.UploadFeedbackPicUseCase.UploadPicParams;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase.AreaCodeParams;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase.PhoneRegisterParams;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase.RegisterParams;
import com.selritix.jollychic.domain.order.CancelOrderUseCase.CancelOrderValues;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase.InvoiceFlagValues;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase.OrderCancelReasonValues;
import com.selritix.jollychic.domain.order.GetOrderListUseCase.OrderListValues;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.order.CouponCompensateUseCase;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase.SubmitParams;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase.ReviewOptionValues;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase.SubmitReviewValues;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase.BindPhoneValues;
import com.selritix.jollychic.domain.usecase.profile.EditUserInfoUseCase.EditUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.GetCoinsUseCase.GetCoinsValues;
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase.UserAllowanceValues;
import com.selritix.jollychic.domain.usecase.profile.GetUserInfoUseCase.GetUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase.LogoutValues;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase.PhoneBindCodValues;
import com.selritix.jollychic.domain.usecase.profile.ResetMvPasswordUseCase.ResetMvPasswordValues;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase.SmsCodeValues;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase.GoodsDetailMainRequestValues;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase.PromotionRequestValues;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase.ShopRecommendRequestValues;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase.RelRecommendGoodsRequest;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase.GoodsShareRequest;
import com.selritix.jollychic.domain.cache.HomeAdUseCase.HomeAdRequest;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase.CodAuditRequestValues;
import com.selritix.jollychic.domain.pay.cod.PayCodUseCase.PayCodParams;
import com.selritix.jollychic.domain.pay.cod.CodSendSmsCodeUseCase.SendSmsCodeParams;
import com.selritix.jollychic.domain.pay.cod.CodVerifySmsCodeUseCase.VerifySmsCodeParams;
import com.selritix.jollychic.domain.creditpay.CreditPayInfoUseCase.CreditPayInfoParams;
import com.selritix.jollychic.domain.creditpay.FingerPrintUseCase.FingerPrintParams;
import com.selritix.jollychic.domain.paymethod.JPSdkPayStatusUseCase.JPSdkPayStatusParams;
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase.OrderPaymentInfoParams;
import com.selritix.jollychic.domain.paymethod.PrepareBrivaNorSdkUseCase.PrepareBrivaNorSdkParams;
import com.selritix.jollychic.domain.pay.wallet.GetOrderPayStatusUseCase.OrderPayStatusRequestValues;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase.FirstNavMenuRequest;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase.NavMenuRequest;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase.CouponRequestValues;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase.FlashSecKillRequest;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase.FlashTopBannerRequest;
import com.selritix.jollychic.domain.search.HotSearchUseCase.HotSearchRequestValues;
import com.selritix.jollychic.domain.search.SearchTipsUseCase.SearchTipsRequestValues;
import com.selritix.jollychic.domain.search.SetCouponStatusUseCase.SetCouponStatusRequestValues;
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase.RemindRequest;
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase.GoodsListRequest;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase.SimilarGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase.FollowingStoreRequest;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase.RecommendStoreRequest;
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase.StoreCategoryListRequest;
import com.selritix.jollychic.domain.usecase.store.EdtionContainerUseCase.EdtionContainerRequest;
import com.selritix.jollychic.domain.usecase.store.StoreGoodsListUseCase.StoreGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.StoreNewGoodsUseCase.StoreNewGoodsRequest;
import com.selritix.jollychic.domain.usecase.store.ScoreStoreUseCase.ScoreStoreRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extending the factory gives access to the sub-API getters, and implementing RemoteApi lets
 * callers depend on one interface. A method added to RemoteApi must be forwarded here and should
 * keep the synchronized modifier so it shares the same instance lock as the rest.
 */
public class RemoteApiImpl extends RemoteApiFactory implements RemoteApi {

    /**
     * Passes the configuration to RemoteApiFactory unchanged and keeps no copy; whatever the
     * sub-API getters rely on comes from the superclass state set up by this call.
     */
    public RemoteApiImpl(RequestConfig requestConfig) {
        super(requestConfig);
    }

    /**
     * Takes no arguments and goes through the catch-all other sub-API, like the general app calls
     * in this first group.
     */
    @Override
    public synchronized Request<String> getExchangeRate() {
        return getOtherRemoteApi().getExchangeRate();
    }

    /**
     * Nothing in this class compares maxSize with the file's length; maxSize, file and type all
     * reach the other sub-API unchanged, in that order.
     */
    @Override
    public synchronized Request<String> uploadFile(long maxSize, File file, int type) {
        return getOtherRemoteApi().uploadFile(maxSize, file, type);
    }

    /**
     * Takes no parameters; the other sub-API decides the whole request content.
     */
    @Override
    public synchronized Request<String> requestShowMember() {
        return getOtherRemoteApi().requestShowMember();
    }

    /**
     * The hasUnique flag is forwarded as given; its effect on the properties request is decided by
     * the other sub-API.
     */
    @Override
    public synchronized Request<String> getProperties(boolean hasUnique) {
        return getOtherRemoteApi().getProperties(hasUnique);
    }

    /**
     * Because offset is a double, a fractional value reaches the other sub-API intact; no rounding
     * or range check happens here.
     */
    @Override
    public synchronized Request<String> setUserTimeZone(double offset) {
        return getOtherRemoteApi().setUserTimeZone(offset);
    }

    @Override
    public synchronized Request<String> getLanguageList() {
        return getOtherRemoteApi().getLanguageList();
    }

    /**
     * type arrives as a raw String, so a null or unexpected value is passed on unchecked.
     */
    @Override
    public synchronized Request<String> getResourceSync(String type) {
        return getOtherRemoteApi().getResourceSync(type);
    }

    /**
     * Only the picture parameters go through the other sub-API; the feedback text is sent
     * separately through the help sub-API in feedBack, so the two are independent requests.
     */
    @Override
    public synchronized Request<String> uploadFeedbackPic(UploadPicParams feedbackPicParams) {
        return getOtherRemoteApi().uploadFeedbackPic(feedbackPicParams);
    }

    @Override
    public synchronized Request<String> getLiveChatGroupInfo() {
        return getOtherRemoteApi().getLiveChatGroupInfo();
    }

    /**
     * Both navigation menu calls go to the other sub-API, not the goods sub-API. This one takes
     * the first-level request object, and the next one fetches children by parent id.
     */
    @Override
    public synchronized Request<String> getAllFirstNavMenu(FirstNavMenuRequest requestParams) {
        return getOtherRemoteApi().getAllFirstNavMenu(requestParams);
    }

    @Override
    public synchronized Request<String> getNavMenuByParentId(NavMenuRequest requestParams) {
        return getOtherRemoteApi().getNavMenuByParentId(requestParams);
    }

    @Override
    public synchronized Request<String> requestVersionUpgrade() {
        return getOtherRemoteApi().requestVersionUpgrade();
    }

    /**
     * The scanned text is forwarded without parsing; interpreting it is left to the other sub-API
     * and the server.
     */
    @Override
    public synchronized Request<String> requestScanResult(String scanResult) {
        return getOtherRemoteApi().requestScanResult(scanResult);
    }

    /**
     * The two deep-link calls are unrelated requests. This one takes no input, and
     * recordOutDeepLink below forwards a caller-supplied link String.
     */
    @Override
    public synchronized Request<String> getGoogleDeferredDeepLink() {
        return getOtherRemoteApi().getGoogleDeferredDeepLink();
    }

    @Override
    public synchronized Request<String> recordOutDeepLink(String deepLink) {
        return getOtherRemoteApi().recordOutDeepLink(deepLink);
    }

    /**
     * Start of the order group. Order ids here are Strings, while the refund and return calls near
     * the end take int orderId and orderGoodsId, so convert at the call site when switching
     * between them.
     */
    @Override
    public synchronized Request<String> getOrderReviewGoodsList(String orderId) {
        return getOrderRemoteApi().getOrderReviewGoodsList(orderId);
    }

    @Override
    public synchronized Request<String> getOrderDetail(String orderId) {
        return getOrderRemoteApi().getOrderDetail(orderId);
    }

    /**
     * Cancellation details travel in CancelOrderValues; confirmOrder below needs only the id.
     */
    @Override
    public synchronized Request<String> cancelOrder(CancelOrderValues requestParams) {
        return getOrderRemoteApi().cancelOrder(requestParams);
    }

    @Override
    public synchronized Request<String> confirmOrder(String orderId) {
        return getOrderRemoteApi().confirmOrder(orderId);
    }

    @Override
    public synchronized Request<String> getOrderList(OrderListValues requestParams) {
        return getOrderRemoteApi().getOrderList(requestParams);
    }

    @Override
    public synchronized Request<String> getOrderCancelReason(OrderCancelReasonValues requestParams) {
        return getOrderRemoteApi().getOrderCancelReason(requestParams);
    }

    /**
     * The parameter type is the nested Params class of ReturnOrderInfoUseCase, so that use case
     * defines what this request can carry.
     */
    @Override
    public synchronized Request<String> getReturnOrderInfo(ReturnOrderInfoUseCase.Params requestParams) {
        return getOrderRemoteApi().getReturnOrderInfo(requestParams);
    }

    /**
     * Sends many return items in one request through the order sub-API; submitReturnOrderGoods
     * near the end sends a single item with its fields as separate arguments.
     */
    @Override
    public synchronized Request<String> batchSubmitReturnOrderGoods(SubmitParams requestParams) {
        return getOrderRemoteApi().batchSubmitReturnOrderGoods(requestParams);
    }

    /**
     * countryId is an int passed straight to the order sub-API.
     */
    @Override
    public synchronized Request<String> getAvailablePickupTime(int countryId) {
        return getOrderRemoteApi().getAvailablePickupTime(countryId);
    }

    /**
     * Order-page recommendations go through the order sub-API, unlike most other recommendation
     * calls, which the goods sub-API handles.
     */
    @Override
    public synchronized Request<String> getOrderRecommendGoods(OrderRecommendGoodsUseCase.Params requestParams) {
        return getOrderRemoteApi().getOrderRecommendGoods(requestParams);
    }

    /**
     * The parameter class lives in the pay result package, but the request is built by the order
     * sub-API.
     */
    @Override
    public synchronized Request<String> getCodOrderSysAuditResult(CodAuditRequestValues requestParams) {
        return getOrderRemoteApi().getCodOrderSysAuditResult(requestParams);
    }

    @Override
    public synchronized Request<String> getInvoiceFlag(InvoiceFlagValues requestParams) {
        return getOrderRemoteApi().getInvoiceFlag(requestParams);
    }

    @Override
    public synchronized Request<String> getGoodsCollect(int page, @NonNull Map<String, String> params) {
        return getWishListRemoteApi().getGoodsCollect(page, params);
    }

    /**
     * One of two getRecommendGoods overloads. Java picks by parameter list: a String page plus a
     * map lands here and reaches the wish-list sub-API, while type, boutique, an int page and a
     * map land at the four-argument version, which the goods sub-API handles.
     */
    @Override
    public synchronized Request<String> getRecommendGoods(String page, @NonNull Map<String, String> params) {
        return getWishListRemoteApi().getRecommendGoods(page, params);
    }

    /**
     * Several goods are added in one request by passing the whole list; an empty list is forwarded
     * like any other.
     */
    @Override
    public synchronized Request<String> addGoodsCollect(List<WishGoodsCollectParamModel> goodsList) {
        return getWishListRemoteApi().addGoodsCollect(goodsList);
    }

    @Override
    public synchronized Request<String> getShopsCollect(int page) {
        return getWishListRemoteApi().getShopsCollect(page);
    }

    /**
     * One call covers both adding and cancelling a followed shop; status is forwarded as given and
     * its values are interpreted by the wish-list sub-API.
     */
    @Override
    public synchronized Request<String> cancelOrAddShopsCollect(int status, String storeId) {
        return getWishListRemoteApi().cancelOrAddShopsCollect(status, storeId);
    }

    /**
     * Browsing history goes through the goods sub-API rather than the wish list, although it takes
     * the same page-plus-map shape as getGoodsCollect.
     */
    @Override
    public synchronized Request<String> getHistoryGoods(int page, @NonNull Map<String, String> parap) {
        return getGoodsRemoteApi().getHistoryGoods(page, parap);
    }

    /**
     * goodsIds is a single String, so any joining of several ids has to happen before this call.
     */
    @Override
    public synchronized Request<String> deleteHistory(String goodsIds) {
        return getGoodsRemoteApi().deleteHistory(goodsIds);
    }

    /**
     * Four-argument overload routed to the goods sub-API; the argument order is type, boutique,
     * page, then the extra map.
     */
    @Override
    public synchronized Request<String> getRecommendGoods(int type, int boutique, int page,
                                                    @NonNull Map<String, String> params) {
        return getGoodsRemoteApi().getRecommendGoods(type, boutique, page, params);
    }

    /**
     * Start of the address group. The phone rules list takes no input.
     */
    @Override
    public synchronized Request<String> getPhoneRulesList() {
        return getAddressRemoteApi().getPhoneRulesList();
    }

    @Override
    public synchronized Request<String> addOrEditAddress(@NonNull AddOrEditAddressRequestValues requestParams) {
        return getAddressRemoteApi().addOrEditAddress(requestParams);
    }

    /**
     * IdNumberParams comes from the checkout package, but the request is built by the address
     * sub-API.
     */
    @Override
    public synchronized Request<String> saveIdNumber(IdNumberParams requestParams) {
        return getAddressRemoteApi().saveIdNumber(requestParams);
    }

    /**
     * fincode is forwarded as an opaque String to the message sub-API.
     */
    @Override
    public synchronized Request<String> getSettingsList(String fincode) {
        return getMessageRemoteApi().getSettingsList(fincode);
    }

    /**
     * The full list of push settings is sent in one request; each PushSettingsModel is passed
     * through untouched.
     */
    @Override
    public synchronized Request<String> setPushSetting(List<PushSettingsModel> pushSettings) {
        return getMessageRemoteApi().setPushSetting(pushSettings);
    }

    @Override
    public synchronized Request<String> getHasNewMessage() {
        return getMessageRemoteApi().getHasNewMessage();
    }

    /**
     * Only the category id is sent, and the message sub-API builds the rest of the notification
     * edit.
     */
    @Override
    public synchronized Request<String> editNotification(String categoryId) {
        return getMessageRemoteApi().editNotification(categoryId);
    }

    /**
     * Start of the profile group, the largest in this class; login, registration, phone and email
     * binding, and the later location and allowance calls all go through it.
     */
    @Override
    public synchronized Request<String> editAlias(String alias) {
        return getProfileRemoteApi().editAlias(alias);
    }

    /**
     * Parameter order matters: the current password comes first and the new one second, and
     * swapping them at the call site would still compile.
     */
    @Override
    public synchronized Request<String> changePassword(String password, String newPassword) {
        return getProfileRemoteApi().changePassword(password, newPassword);
    }

    @Override
    public synchronized Request<String> getUserInfo(GetUserInfoValues userInfoValues) {
        return getProfileRemoteApi().getUserInfo(userInfoValues);
    }

    @Override
    public synchronized Request<String> editUserInfo(EditUserInfoValues userValues) {
        return getProfileRemoteApi().editUserInfo(userValues);
    }

    /**
     * Registration with RegisterParams; requestPhoneRegister below is a separate phone-based
     * request with its own parameter type.
     */
    @Override
    public synchronized Request<String> requestRegister(RegisterParams registerParams) {
        return getProfileRemoteApi().requestRegister(registerParams);
    }

    @Override
    public synchronized Request<String> requestLogin(RequestLoginParamsModel loginParams) {
        return getProfileRemoteApi().requestLogin(loginParams);
    }

    /**
     * Social login uses its own parameter model and is independent of requestLogin above.
     */
    @Override
    public synchronized Request<String> requestSocialLogin(SocialLoginParamModel socialLoginParamModel) {
        return getProfileRemoteApi().requestSocialLogin(socialLoginParamModel);
    }

    /**
     * Password recovery by email needs only the address; the phone route is
     * requestSetNewPswByPhone further down.
     */
    @Override
    public synchronized Request<String> requestForgetPassword(String email) {
        return getProfileRemoteApi().requestForgetPassword(email);
    }

    /**
     * The avatar File goes to the profile sub-API as is, while generic uploads go through
     * uploadFile in the other sub-API.
     */
    @Override
    public synchronized Request<String> uploadUserAvatar(File file) {
        return getProfileRemoteApi().uploadUserAvatar(file);
    }

    @Override
    public synchronized Request<String> resetMVPassword(ResetMvPasswordValues requestParams) {
        return getProfileRemoteApi().resetMVPassword(requestParams);
    }

    /**
     * Profile SMS codes go through here; the payment flow has its own requestSendCodCode in the
     * pay group, which builds a different request.
     */
    @Override
    public synchronized Request<String> sendSmsCode(SmsCodeValues requestParams) {
        return getProfileRemoteApi().sendSmsCode(requestParams);
    }

    /**
     * Takes only the email, whereas bindEmail below takes the email plus a bindCode.
     */
    @Override
    public synchronized Request<String> sendBindEmail(String email) {
        return getProfileRemoteApi().sendBindEmail(email);
    }

    @Override
    public synchronized Request<String> requestPhoneRegister(PhoneRegisterParams requestParams) {
        return getProfileRemoteApi().requestPhoneRegister(requestParams);
    }

    @Override
    public synchronized Request<String> bindPhone(BindPhoneValues requestParams) {
        return getProfileRemoteApi().bindPhone(requestParams);
    }

    @Override
    public synchronized Request<String> bindEmail(String email, String bindCode) {
        return getProfileRemoteApi().bindEmail(email, bindCode);
    }

    @Override
    public synchronized Request<String> requestSetNewPswByPhone(SetNewPhoneRequestModel requestModel) {
        return getProfileRemoteApi().requestSetNewPswByPhone(requestModel);
    }

    @Override
    public synchronized Request<String> getCoins(GetCoinsValues requestParams) {
        return getProfileRemoteApi().getCoins(requestParams);
    }

    /**
     * Takes no arguments; phoneBindCod right after it sends the phone details in
     * PhoneBindCodValues.
     */
    @Override
    public synchronized Request<String> checkCodBindPhone() {
        return getProfileRemoteApi().checkCodBindPhone();
    }

    @Override
    public synchronized Request<String> phoneBindCod(PhoneBindCodValues requestParams) {
        return getProfileRemoteApi().phoneBindCod(requestParams);
    }

    /**
     * Logout sends LogoutValues instead of taking no arguments, so the caller has to supply them.
     */
    @Override
    public synchronized Request<String> logout(LogoutValues requestParams) {
        return getProfileRemoteApi().logout(requestParams);
    }

    @Override
    public synchronized Request<String> getAppealFunction() {
        return getProfileRemoteApi().getAppealFunction();
    }

    /**
     * Checks a number with phoneNo alone, whereas verifyPhoneExists below also sends an areaCode.
     */
    @Override
    public synchronized Request<String> verifyCurrentPhone(String phoneNo) {
        return getProfileRemoteApi().verifyCurrentPhone(phoneNo);
    }

    @Override
    public synchronized Request<String> verifyPhoneExists(String phoneNo, String areaCode) {
        return getProfileRemoteApi().verifyPhoneExists(phoneNo, areaCode);
    }

    /**
     * The area code list is requested through the profile sub-API, not the address sub-API.
     */
    @Override
    public synchronized Request<String> requestAreaCodeList(AreaCodeParams requestParams) {
        return getProfileRemoteApi().requestAreaCodeList(requestParams);
    }

    /**
     * Start of the flash-sale group. The tab list and tab info take no arguments, and the list and
     * banner calls take request objects.
     */
    @Override
    public synchronized Request<String> getTabList() {
        return getFlashSaleRemoteApi().getTabList();
    }

    @Override
    public synchronized Request<String> getFlashSecKillList(FlashSecKillRequest requestParams) {
        return getFlashSaleRemoteApi().getFlashSecKillList(requestParams);
    }

    @Override
    public synchronized Request<String> getFlashTopBanner(FlashTopBannerRequest requestParams) {
        return getFlashSaleRemoteApi().getFlashTopBanner(requestParams);
    }

    @Override
    public synchronized Request<String> getFlashSaleTabInfo() {
        return getFlashSaleRemoteApi().getFlashSaleTabInfo();
    }

    /**
     * The body is a prebuilt JSON String; this class neither parses nor validates it.
     */
    @Override
    public synchronized Request<String> requestRecharge(String json) {
        return getPayRemoteApi().requestRecharge(json);
    }

    /**
     * Sending and verifying the payment SMS code are two separate requests through the pay
     * sub-API, using SendSmsCodeParams and VerifySmsCodeParams.
     */
    @Override
    public synchronized Request<String> requestSendCodCode(SendSmsCodeParams requestParams) {
        return getPayRemoteApi().requestSendCodCode(requestParams);
    }

    @Override
    public synchronized Request<String> verifyCodCode(VerifySmsCodeParams requestParams) {
        return getPayRemoteApi().verifyCodCode(requestParams);
    }

    /**
     * Despite its name, requestParams is a plain String forwarded unchanged.
     */
    @Override
    public synchronized Request<String> getOrderPayResult(String requestParams) {
        return getPayRemoteApi().getOrderPayResult(requestParams);
    }

    @Override
    public synchronized Request<String> getOrderPayInfo(OrderPaymentInfoParams requestParams) {
        return getPayRemoteApi().getOrderPayInfo(requestParams);
    }

    /**
     * Balance payment is keyed only by paySn, the same key getPayStatus uses.
     */
    @Override
    public synchronized Request<String> payBalance(String paySn) {
        return getPayRemoteApi().payBalance(paySn);
    }

    /**
     * The same CreditCardPayParamModel can go to this method or to requestCreditCardPayEncrypted
     * below; nothing here chooses between them, so the caller picks the sub-API method.
     */
    @Override
    public synchronized Request<String> requestCreditCardPay(CreditCardPayParamModel paramModel) {
        return getPayRemoteApi().requestCreditCardPay(paramModel);
    }

    /**
     * Three payment status queries exist: this one by paySn, getOrderPayStatus with a values
     * object and getJPSdkPayStatus with its own params, each a distinct sub-API method.
     */
    @Override
    public synchronized Request<String> getPayStatus(String paySn) {
        return getPayRemoteApi().getPayStatus(paySn);
    }

    @Override
    public synchronized Request<String> requestCreditCardPayEncrypted(CreditCardPayParamModel paramModel) {
        return getPayRemoteApi().requestCreditCardPayEncrypted(paramModel);
    }

    @Override
    public synchronized Request<String> getPaymentFingerprint(FingerPrintParams requestParams) {
        return getPayRemoteApi().getPaymentFingerprint(requestParams);
    }

    @Override
    public synchronized Request<String> payCod(PayCodParams payCodParams) {
        return getPayRemoteApi().payCod(payCodParams);
    }

    @Override
    public synchronized Request<String> getCreditPayInfo(CreditPayInfoParams creditPayInfoParams) {
        return getPayRemoteApi().getCreditPayInfo(creditPayInfoParams);
    }

    @Override
    public synchronized Request<String> getOrderPayStatus(OrderPayStatusRequestValues requestParams) {
        return getPayRemoteApi().getOrderPayStatus(requestParams);
    }

    /**
     * Parameters for the BrivaNor SDK preparation are passed as given; the name is used here as it
     * stands.
     */
    @Override
    public synchronized Request<String> prepareBrivaNorSdk(PrepareBrivaNorSdkParams requestParams) {
        return getPayRemoteApi().prepareBrivaNorSdk(requestParams);
    }

    @Override
    public synchronized Request<String> getJPSdkPayStatus(JPSdkPayStatusParams params) {
        return getPayRemoteApi().getJPSdkPayStatus(params);
    }

    /**
     * The two wallet calls take no arguments and are independent requests on the pay sub-API.
     */
    @Override
    public synchronized Request<String> showMyWallet() {
        return getPayRemoteApi().showMyWallet();
    }

    @Override
    public synchronized Request<String> prepareWallet() {
        return getPayRemoteApi().prepareWallet();
    }

    /**
     * Start of the cart and checkout calls on the new cart sub-API. couponCode and the int
     * quantity are forwarded in that order.
     */
    @Override
    public synchronized Request<String> getBonusFromCoupon(String couponCode, int quantity) {
        return getNewCartRemoteApi().getBonusFromCoupon(couponCode, quantity);
    }

    /**
     * CheckoutParams comes from the checkout domain; the cart page's own requestCartCheckoutV4
     * takes a CartCheckoutParamModel instead.
     */
    @Override
    public synchronized Request<String> requestCheckoutV4(CheckoutParams requestParams) {
        return getNewCartRemoteApi().requestCheckoutV4(requestParams);
    }

    @Override
    public synchronized Request<String> submitOrder(SubmitOrderParamModel paramModel) {
        return getNewCartRemoteApi().submitOrder(paramModel);
    }

    /**
     * Start of the goods-detail group on the goods-detail sub-API. Share data is requested
     * separately from the main detail payload.
     */
    @Override
    public synchronized Request<String> getGoodsShare(GoodsShareRequest requestParams) {
        return getGoodsDetailRemoteApi().getGoodsShare(requestParams);
    }

    @Override
    public synchronized Request<String> getBrandRecommend(GoodsBrandRecommendRequestValues request) {
        return getGoodsDetailRemoteApi().getBrandRecommend(request);
    }

    @Override
    public synchronized Request<String> receiveCoupon(ReceiveCouponRequestValues requestParams) {
        return getGoodsDetailRemoteApi().receiveCoupon(requestParams);
    }

    @Override
    public synchronized Request<String> getShopRecommend(ShopRecommendRequestValues requestParams) {
        return getGoodsDetailRemoteApi().getShopRecommend(requestParams);
    }

    /**
     * The main goods detail and the promotion info on the next method are separate requests, so a
     * page needing both issues two.
     */
    @Override
    public synchronized Request<String> getGoodsDetailMain(GoodsDetailMainRequestValues requestParams) {
        return getGoodsDetailRemoteApi().getGoodsDetailMain(requestParams);
    }

    @Override
    public synchronized Request<String> getPromotionInfo(PromotionRequestValues requestParams) {
        return getGoodsDetailRemoteApi().getPromotionInfo(requestParams);
    }

    /**
     * Adding and editing a cart item share the AddOrEditCartRequestParams type but call different
     * sub-API methods, so the method chosen decides the operation.
     */
    @Override
    public synchronized Request<String> addGoodsToCart(AddOrEditCartRequestParams paramModel) {
        return getNewCartRemoteApi().addGoodsToCart(paramModel);
    }

    @Override
    public synchronized Request<String> editGoodsFromCart(AddOrEditCartRequestParams paramModel) {
        return getNewCartRemoteApi().editGoodsFromCart(paramModel);
    }

    /**
     * Adds a group of goods in one request built from GroupAddToBagParamModel.
     */
    @Override
    public synchronized Request<String> requestGroupAddBag(GroupAddToBagParamModel paramModel) {
        return getNewCartRemoteApi().requestGroupAddBag(paramModel);
    }

    /**
     * Count and price are fetched with no arguments, so the cart they describe is chosen by the
     * sub-API and the request config.
     */
    @Override
    public synchronized Request<String> getCartNumPrice() {
        return getNewCartRemoteApi().getCartNumPrice();
    }

    /**
     * The cart page's checkout uses CartCheckoutParamModel; compare requestCheckoutV4 above, which
     * uses CheckoutParams.
     */
    @Override
    public synchronized Request<String> requestCartCheckoutV4(CartCheckoutParamModel paramModel) {
        return getNewCartRemoteApi().requestCartCheckoutV4(paramModel);
    }

    @Override
    public synchronized Request<String> requestDeleteGoods(DeleteGoodsParamModel paramModel) {
        return getNewCartRemoteApi().requestDeleteGoods(paramModel);
    }

    /**
     * Moving goods to the wish list goes through the cart sub-API, not the wish-list sub-API.
     */
    @Override
    public synchronized Request<String> requestMoveToWish(MoveToWishParamModel paramModel) {
        return getNewCartRemoteApi().requestMoveToWish(paramModel);
    }

    @Override
    public synchronized Request<String> getPromoteGiftList(GetPromoteGiftListParamModel paramModel) {
        return getNewCartRemoteApi().getPromoteGiftList(paramModel);
    }

    /**
     * Sync takes no input, so the sub-API decides what bag state it sends.
     */
    @Override
    public synchronized Request<String> syncShoppingBag() {
        return getNewCartRemoteApi().syncShoppingBag();
    }

    @Override
    public synchronized Request<String> getCartDetail(CartDetailParams requestParams) {
        return getNewCartRemoteApi().getCartDetail(requestParams);
    }

    /**
     * The int param is forwarded as is; the help rule request belongs to the cart sub-API, not the
     * help sub-API.
     */
    @Override
    public synchronized Request<String> getHelpRule(int param) {
        return getNewCartRemoteApi().getHelpRule(param);
    }

    /**
     * Three free-shipping calls follow, covering the collect-free-shipping state, the price list
     * and the goods list; each has its own params type from the cart use cases.
     */
    @Override
    public synchronized Request<String> getCollectFreeShipping(CartFreeShippingParams param) {
        return getNewCartRemoteApi().getCollectFreeShipping(param);
    }

    @Override
    public synchronized Request<String> getFreeShippingPriceList(FreeShippingPriceParams param) {
        return getNewCartRemoteApi().getFreeShippingPriceList(param);
    }

    @Override
    public synchronized Request<String> getFreeShippingCollectGoodsList(CollectGoodsParams param) {
        return getNewCartRemoteApi().getFreeShippingCollectGoodsList(param);
    }

    @Override
    public synchronized Request<String> getCartCouponList(CartCouponListParams param) {
        return getNewCartRemoteApi().getCartCouponList(param);
    }

    /**
     * RefreshCouponParams comes from the checkout package, and the request is built by the cart
     * sub-API like getCartCouponList.
     */
    @Override
    public synchronized Request<String> refreshCoupon(RefreshCouponParams requestParams) {
        return getNewCartRemoteApi().refreshCoupon(requestParams);
    }

    @Override
    public synchronized Request<String> getHomeAdInfo(@NonNull HomeAdRequest requestParams) {
        return getGoodsRemoteApi().getHomeAdInfo(requestParams);
    }

    /**
     * Review options and review submission go through the goods sub-API; order-based reviews in
     * the comment group near the end use a different sub-API.
     */
    @Override
    public synchronized Request<String> getReviewOption(ReviewOptionValues values) {
        return getGoodsRemoteApi().getReviewOption(values);
    }

    @Override
    public synchronized Request<String> submitReview(@NonNull SubmitReviewValues values) {
        return getGoodsRemoteApi().submitReview(values);
    }

    /**
     * Two related-goods requests use different types: RelRecommendGoodsRequest here and
     * RelRecommendGoodsParams in getStyleRecommendGoods, each from a different use-case package.
     */
    @Override
    public synchronized Request<String> getGoodsRelRecommend(@NonNull RelRecommendGoodsRequest params) {
        return getGoodsRemoteApi().getGoodsRelRecommend(params);
    }

    /**
     * One call both likes and cancels; the direction is carried in LikeCollectRequestValues.
     */
    @Override
    public synchronized Request<String> likeOrCancelCollectGoods(LikeCollectRequestValues requestParams) {
        return getGoodsRemoteApi().likeOrCancelCollectGoods(requestParams);
    }

    /**
     * Cart recommendations are built by the goods sub-API, not the cart sub-API.
     */
    @Override
    public synchronized Request<String> requestCartRecommendGoods(CartRecommendGoodsParams requestParams) {
        return getGoodsRemoteApi().requestCartRecommendGoods(requestParams);
    }

    @Override
    public synchronized Request<String> getSimilarGoodsListNew(SimilarGoodsRequest requestParams) {
        return getGoodsRemoteApi().getSimilarGoodsListNew(requestParams);
    }

    @Override
    public synchronized Request<String> getStyleRecommendGoods(RelRecommendGoodsParams requestParams) {
        return getGoodsRemoteApi().getStyleRecommendGoods(requestParams);
    }

    /**
     * urlType is an int passed straight through to select the category relation request.
     */
    @Override
    public synchronized Request<String> getCurrentCategoryRelation(int urlType) {
        return getGoodsRemoteApi().getCurrentCategoryRelation(urlType);
    }

    /**
     * Start of the native edition group. channelType comes before channelId; both are ints, so
     * swapping them would still compile.
     */
    @Override
    public synchronized Request<String> getNativeEdtion(int channelType, int channelId) {
        return getNativeEditionRemoteApi().getNativeEdtion(channelType, channelId);
    }

    @Override
    public synchronized Request<String> getEdtionRecommendGoods(RecommendGoodsRequestValues requestParams) {
        return getNativeEditionRemoteApi().getEdtionRecommendGoods(requestParams);
    }

    /**
     * The following-store and recommended-store requests go through the native edition sub-API,
     * not the store sub-API further down.
     */
    @Override
    public synchronized Request<String> getFollowingStore(FollowingStoreRequest requestParams) {
        return getNativeEditionRemoteApi().getFollowingStore(requestParams);
    }

    @Override
    public synchronized Request<String> getRecommendStore(RecommendStoreRequest requestParams) {
        return getNativeEditionRemoteApi().getRecommendStore(requestParams);
    }

    @Override
    public synchronized Request<String> getEdtionCoupon(CouponRequestValues requestParams) {
        return getNativeEditionRemoteApi().getEdtionCoupon(requestParams);
    }

    /**
     * The flash sale block for an edition takes no arguments, unlike the flash-sale group's own
     * list calls.
     */
    @Override
    public synchronized Request<String> getEdtionFlashSale() {
        return getNativeEditionRemoteApi().getEdtionFlashSale();
    }

    /**
     * Start of the search group, which handles hot words, word tips and search results.
     */
    @Override
    public synchronized Request<String> getHotSearchWords(HotSearchRequestValues requestParams) {
        return getSearchRemoteApi().getHotSearchWords(requestParams);
    }

    @Override
    public synchronized Request<String> requestSearchWordTip(SearchTipsRequestValues requestParams) {
        return getSearchRemoteApi().requestSearchWordTip(requestParams);
    }

    @Override
    public synchronized Request<String> requestSearchResult(GetSearchResultParamModel paramModel) {
        return getSearchRemoteApi().requestSearchResult(paramModel);
    }

    /**
     * Coupon listing and coupon status changes are built by the search sub-API, not the coupon
     * sub-API.
     */
    @Override
    public synchronized Request<String> listDiscountCoupon(String couponCode) {
        return getSearchRemoteApi().listDiscountCoupon(couponCode);
    }

    @Override
    public synchronized Request<String> setCouponStatus(SetCouponStatusRequestValues params) {
        return getSearchRemoteApi().setCouponStatus(params);
    }

    /**
     * The only call routed to the help sub-API.
     */
    @Override
    public synchronized Request<String> feedBack(FeedBackParams feedBackParams) {
        return getHelpRemoteApi().feedBack(feedBackParams);
    }

    /**
     * Start of the store group. Each method takes its own request type from the store use cases.
     */
    @Override
    public synchronized Request<String> getStoreGoodsList(StoreGoodsRequest requestParams) {
        return getStoreRemoteApi().getStoreGoodsList(requestParams);
    }

    @Override
    public synchronized Request<String> getStoreCategoryList(StoreCategoryListRequest requestParams) {
        return getStoreRemoteApi().getStoreCategoryList(requestParams);
    }

    @Override
    public synchronized Request<String> getStoreNewGoods(StoreNewGoodsRequest requestParams) {
        return getStoreRemoteApi().getStoreNewGoods(requestParams);
    }

    @Override
    public synchronized Request<String> getStoresByScore(ScoreStoreRequest requestParams) {
        return getStoreRemoteApi().getStoresByScore(requestParams);
    }

    /**
     * Edition info for a store goes through the store sub-API, while other edition calls use the
     * native edition sub-API.
     */
    @Override
    public synchronized Request<String> getStoreEdtionInfo(EdtionContainerRequest requestParams) {
        return getStoreRemoteApi().getStoreEdtionInfo(requestParams);
    }

    /**
     * Start of the coupon sub-API calls. This one is keyed by orderId, and the next by orderSn,
     * two different String identifiers.
     */
    @Override
    public synchronized Request<String> getCouponByOrderId(String orderId) {
        return getCouponRemoteApi().getCouponByOrderId(orderId);
    }

    @Override
    public synchronized Request<String> getOrderCompensateDelayCoupon(String orderSn) {
        return getCouponRemoteApi().getOrderCompensateDelayCoupon(orderSn);
    }

    /**
     * The params type is the nested Params class of CouponCompensateUseCase.
     */
    @Override
    public synchronized Request<String> receiveCompensateDelayCoupon(CouponCompensateUseCase.Params requestParams) {
        return getCouponRemoteApi().receiveCompensateDelayCoupon(requestParams);
    }

    /**
     * The location arrives as one prebuilt String and is forwarded without parsing.
     */
    @Override
    public synchronized Request<String> updateLocation(String params) {
        return getProfileRemoteApi().updateLocation(params);
    }

    @Override
    public synchronized Request<String> getUserAllowance(UserAllowanceValues requestParams) {
        return getProfileRemoteApi().getUserAllowance(requestParams);
    }

    @Override
    public synchronized Request<String> getLastLoginInfo() {
        return getProfileRemoteApi().getLastLoginInfo();
    }

    @NotNull
    @Override
    public synchronized Request<String> getUnReviewedOrderInfo(@NonNull String orderId) {
        return getCommentRemoteApi().getUnReviewedOrderInfo(orderId);
    }

    @NotNull
    @Override
    public synchronized Request<String> getCommentedGoodsList(int page) {
        return getCommentRemoteApi().getCommentedGoodsList(page);
    }

    /**
     * Submits the review data for a not-yet-reviewed order through the comment sub-API, separate
     * from submitReview in the goods sub-API.
     */
    @NotNull
    @Override
    public synchronized Request<String> submitUnReviewedOrderInfo(@NonNull SubmitReviewRequestValues requestValues) {
        return getCommentRemoteApi().submitUnReviewedOrderInfo(requestValues);
    }

    @NotNull
    @Override
    public synchronized Request<String> getBottomIcon() {
        return getSecondKillRemoteApi().getBottomIcon();
    }

    @Nullable
    @Override
    public synchronized Request<String> getTimeTab(String time) {
        return getSecondKillRemoteApi().getTimeTab(time);
    }

    /**
     * GoodsListRequest comes from the seckill package and goes to the second-kill sub-API.
     */
    @NotNull
    @Override
    public synchronized Request<String> getGoodsList(GoodsListRequest request) {
        return getSecondKillRemoteApi().getGoodsList(request);
    }

    @NotNull
    @Override
    public synchronized Request<String> getReminderList(int timeType) {
        return getSecondKillRemoteApi().getReminderList(timeType);
    }

    @NotNull
    @Override
    public synchronized Request<String> followSecKillGoods(@NonNull RemindRequest requestParams) {
        return getSecondKillRemoteApi().followSecKillGoods(requestParams);
    }

    /**
     * The region list is keyed by an int parentId, and getCountryList next takes no arguments;
     * both use the address sub-API.
     */
    @Override
    public synchronized Request<String> getRegionList(int parentId) {
        return getAddressRemoteApi().getRegionList(parentId);
    }

    @Override
    public synchronized Request<String> getCountryList() {
        return getAddressRemoteApi().getCountryList();
    }

    /**
     * Argument order is twoCatId, pageNum, tabTime, then the exposure map, and it must stay in
     * step with the flash-sale sub-API's signature.
     */
    @Override
    public synchronized Request<String> getFlashSaleGoodsList(String twoCatId, int pageNum, long tabTime,
                                                              Map<String, String> exposureDataMap) {
        return getFlashSaleRemoteApi().getFlashSaleGoodsList(twoCatId, pageNum, tabTime, exposureDataMap);
    }

    /**
     * Uses the same page-plus-exposure-map pattern as getFlashSaleGoodsList, without a category or
     * tab time.
     */
    @Override
    public synchronized Request<String> getFollowGoodsList(int pageNum, Map<String, String> exposureDataMap) {
        return getFlashSaleRemoteApi().getFollowGoodsList(pageNum, exposureDataMap);
    }

    /**
     * Refund and return calls from here on take int ids, unlike the String order ids used in the
     * order group above.
     */
    @Override
    public synchronized Request<String> getRefundDetail(int orderId, int orderGoodsId) {
        return getOrderRemoteApi().getRefundDetail(orderId, orderGoodsId);
    }

    @Override
    public synchronized Request<String> getReturnOrderGoods(int orderId, int orderGoodsId) {
        return getOrderRemoteApi().getReturnOrderGoods(orderId, orderGoodsId);
    }

    /**
     * returnRecId identifies the return record alongside the order and goods ids; all three are
     * forwarded in this order.
     */
    @Override
    public synchronized Request<String> cancelReturn(int orderId, int orderGoodsId, int returnRecId) {
        return getOrderRemoteApi().cancelReturn(orderId, orderGoodsId, returnRecId);
    }

    /**
     * trackNum comes before shippingName; both are Strings, so swapping them would still compile.
     */
    @Override
    public synchronized Request<String> sendBack(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName) {
        return getOrderRemoteApi().sendBack(orderId, orderGoodsId, returnRecId, trackNum, shippingName);
    }

    /**
     * Single-item return with reason, description, quantity and image list as separate arguments;
     * compare batchSubmitReturnOrderGoods, which takes SubmitParams.
     */
    @Override
    public synchronized Request<String> submitReturnOrderGoods(int orderId, int orderGoodsId, int reasonId, String desc,
                                                               int returnGoodsNum, List<String> imageList) {
        return getOrderRemoteApi().submitReturnOrderGoods(orderId, orderGoodsId, reasonId, desc, returnGoodsNum, imageList);
    }

    /**
     * The full bonus list is requested with no arguments through the profile sub-API.
     */
    @Override
    public synchronized Request<String> requestAllBonusList() {
        return getProfileRemoteApi().requestAllBonusList();
    }

}
