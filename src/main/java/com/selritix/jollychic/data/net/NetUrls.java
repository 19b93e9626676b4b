/*
 * Holds the addresses of the older requests and web pages as static fields. Each field joins a
 * path to a host through AppHost: app2 for API calls and for the help pages ending the first
 * section, search for the suggestion endpoint, and h5 for the web pages. The values come from
 * method calls, not literals, so they are not compile-time constants. Other classes read them at
 * run time, and the first read of any one field runs every initializer in the order written. A
 * host value that changes after that moment is not seen here; the strings keep what AppHost
 * returned then.
 */
package com.selritix.jollychic.data.net;

import com.selritix.jollychic.base.net.http.AppHost;

/**
 * The URLs of the Volley RemoteApi requests (data/net/remote/impl) and of the server pages the
 * app opens in its web view. They are built on the hosts of base/net/http/AppHost, so the Volley
 * and Retrofit requests reach the same server: API calls on the API host (app2), web pages on the
 * H5 host and search suggestions on the search host. The hosts come from the system config, so
 * this class must not be loaded before the application has set it.
 */
public final class NetUrls {

    /**
     * Private and empty so no instance can be made; callers only read the static fields.
     */
    private NetUrls() {
    }

    // ---------------------------------------------------------------------------------------------
    // API calls
    // ---------------------------------------------------------------------------------------------
    public static final String ADD_GOODS_COLLECT = AppHost.app2("/goods/addGoodsCollectNew.do");
    public static final String ADD_OR_EDIT_ADDRESS = AppHost.app2("/address/editUserAddress.do");
    public static final String AREA_CODE_LIST = AppHost.app2("/address/getAreaCodeList.do");
    public static final String BIND_EMAIL = AppHost.app2("/user/bindEmail.do");
    public static final String BIND_PHONE = AppHost.app2("/user/bindPhone.do");
    public static final String CANCEL_OR_ADD_SHOPS_COLLECT = AppHost.app2("/store/followStore.do");
    public static final String CHANGE_PASSWORD = AppHost.app2("/user/changeUserPwd.do");
    public static final String CHECK_COD_BIND_PHONE = AppHost.app2("/user/checkCodBindPhone.do");
    public static final String COMMENTED_GOODS_LIST = AppHost.app2("/comment/getCommentedGoodsList.do");
    public static final String DELETE_HISTORY = AppHost.app2("/goods/deleteHistory.do");
    public static final String EDIT_ALIAS = AppHost.app2("/user/editAlias.do");
    public static final String EDIT_NOTIFICATION = AppHost.app2("/sendmsg/editNotification.do");
    public static final String EDIT_USER_INFO = AppHost.app2("/user/editUserInfo.do");
    public static final String FEED_BACK = AppHost.app2("/help/feedBackNew.do");
    public static final String FORGET_PASSWORD = AppHost.app2("/user/forgetPassword.do");
    public static final String GET_APPEAL_FUNCTION = AppHost.app2("/user/getAppealFunction.do");
    /**
     * The goods detail data is split over four /goods/v2/detail/ paths (this one, main, promotion
     * and shop recommendations); moving the detail page to another version means changing all four
     * together.
     */
    public static final String GET_BRAND_RECOMMEND = AppHost.app2("/goods/v2/detail/brandRecommend.do");
    public static final String GET_CART_RECOMMEND_GOODS = AppHost.app2("/goods/getCartRecommendGoods.do");
    public static final String GET_COINS = AppHost.app2("/user/getCoins.do");
    public static final String GET_COUPON_BY_ORDER_ID = AppHost.app2("/coupon/getCouponByOrderId.do");
    public static final String GET_CURRENT_CATEGORY_RELATION = AppHost.app2("/goods/getCurrentCategoryRelation.do");
    /**
     * The /edtion/ paths (coupon, flash sale, recommended goods and the native edition) share one
     * prefix spelled as written here; the server path is sent exactly as this string holds it.
     */
    public static final String GET_EDTION_COUPON = AppHost.app2("/edtion/getEdtionCoupon.do");
    public static final String GET_EDTION_FLASH_SALE = AppHost.app2("/edtion/getEdtionFlashSale.do");
    public static final String GET_EDTION_RECOMMEND_GOODS = AppHost.app2("/edtion/getRecommendGoods.do");
    /**
     * The flash sale screen takes its tabs, tab info, seckill list and top banner from four
     * separate /flashsale/ paths, so each part loads on its own request.
     */
    public static final String GET_FLASH_SALE_TAB_INFO = AppHost.app2("/flashsale/getTabInfo.do");
    public static final String GET_FLASH_SALE_TAB_LIST = AppHost.app2("/flashsale/getTabs.do");
    /**
     * A seckill list under the /flashsale/ prefix; the SECOND_KILL_* fields further down use their
     * own /seckill/ prefix, and the two are different server paths.
     */
    public static final String GET_FLASH_SEC_KILL_LIST = AppHost.app2("/flashsale/getSecKillList.do");
    public static final String GET_FLASH_TOP_BANNER = AppHost.app2("/flashsale/getTopBanner.do");
    public static final String GET_FOLLOWING_STORE = AppHost.app2("/store/getFollowingStore.do");
    public static final String GET_GOODS_COLLECT = AppHost.app2("/goods/getGoodsCollect.do");
    public static final String GET_GOODS_DETAIL_MAIN = AppHost.app2("/goods/v2/detail/main.do");
    public static final String GET_GOODS_REL_RECOMMEND = AppHost.app2("/goods/getGoodsRelRecommend.do");
    public static final String GET_GOODS_SHARE = AppHost.app2("/goods/getShareUrl.do");
    public static final String GET_HAS_NEW_MESSAGE = AppHost.app2("/msgbox/getHasNewMessage.do");
    /**
     * The history list is read here under /goods/history.do, while DELETE_HISTORY above removes
     * entries through its own path.
     */
    public static final String GET_HISTORY_GOODS = AppHost.app2("/goods/history.do");
    public static final String GET_HOME_AD_INFO = AppHost.app2("/goods/homeAdInfo.do");
    public static final String GET_LAST_LOGIN_INFO = AppHost.app2("/user/getLastLoginInfo.do");
    public static final String GET_NATIVE_EDTION = AppHost.app2("/edtion/getNativeEdtion.do");
    public static final String GET_ORDER_COMPENSATE_DELAY_COUPON = AppHost.app2("/coupon/getCompensateDelayCoupon.do");
    public static final String GET_PHONE_RULES_LIST = AppHost.app2("/address/getCountryPhoneRules.do");
    public static final String GET_PROMOTION_INFO = AppHost.app2("/goods/v2/detail/promotion.do");
    public static final String GET_PUSH_SETTINGS_LIST = AppHost.app2("/sendmsg/getPushSettingList.do");
    /**
     * Not the same endpoint as RECOMMEND_GOODS below, which goes to getWishRecommendGoods; this
     * path is getRecomendGoods, spelled as the server takes it.
     */
    public static final String GET_RECOMMEND_GOODS = AppHost.app2("/goods/getRecomendGoods.do");
    public static final String GET_RECOMMEND_STORE = AppHost.app2("/store/getRecommendStore.do");
    public static final String GET_REVIEW_OPTION = AppHost.app2("/comment/getReviewOption.do");
    public static final String GET_SHOPS_COLLECT = AppHost.app2("/store/getStoreCollect.do");
    public static final String GET_SHOP_RECOMMEND = AppHost.app2("/goods/v2/detail/shopRecommend.do");
    public static final String GET_SIMILAR_GOODS_LIST_NEW = AppHost.app2("/goods/getHomeSimilarGoodsList.do");
    public static final String GET_STYLE_RECOMMEND_GOODS = AppHost.app2("/goods/getStyleRecommendGoods.do");
    public static final String GET_USER_ALLOWANCE = AppHost.app2("/user/getUserAllowance.do");
    public static final String GET_USER_INFO = AppHost.app2("/user/getUserInfo.do");
    /**
     * Hot search words come from the API host, while the typed-word suggestions in SEARCH_WORD_TIP
     * come from the search host.
     */
    public static final String HOT_SEARCH_WORDS = AppHost.app2("/search/getHotSearchWords.do");
    public static final String LIKE_OR_CANCEL_COLLECT_GOODS = AppHost.app2("/goods/addLikeAndCollectGoods.do");
    /**
     * Coupon listing and SET_COUPON_STATUS both sit under the /search/ prefix rather than
     * /coupon/, so a search of /coupon/ paths alone misses them.
     */
    public static final String LIST_DISCOUNT_COUPON = AppHost.app2("/search/couponMedley.do");
    /**
     * Plain login goes to loginNew.do; SOCIAL_LOGIN, REGISTER and PHONE_REGISTER each have their
     * own path, so a change to one sign-in flow does not move the others.
     */
    public static final String LOGIN = AppHost.app2("/user/loginNew.do");
    public static final String LOGOUT = AppHost.app2("/user/logout.do");
    public static final String PHONE_BIND_COD = AppHost.app2("/user/phoneBindCod.do");
    public static final String PHONE_REGISTER = AppHost.app2("/user/phoneRegister.do");
    public static final String RECEIVE_COMPENSATE_DELAY_COUPON = AppHost.app2("/coupon/receiveCompensateDelayCoupon.do");
    public static final String RECEIVE_GOODS_COUPON = AppHost.app2("/coupon/getCoupon.do");
    /**
     * Wish-list recommendations; see GET_RECOMMEND_GOODS above for the other recommendation path.
     */
    public static final String RECOMMEND_GOODS = AppHost.app2("/goods/getWishRecommendGoods.do");
    public static final String REGISTER = AppHost.app2("/user/register.do");
    public static final String RESET_MV_PASSWORD = AppHost.app2("/user/resetPassword.do");
    public static final String SAVE_ID_NUMBER = AppHost.app2("/address/editHighValueInfo.do");
    public static final String SEARCH_RESULT = AppHost.app2("/search/searchGoodsList.do");
    /**
     * The only field built on the search host, and its path has no .do ending, unlike every app2
     * path in this class; a base URL change for the API leaves this one alone.
     */
    public static final String SEARCH_WORD_TIP = AppHost.search("/search/suggest");
    /**
     * The five seckill paths (bottom icon, follow, goods list, reminder list, time tabs) all hang
     * off /seckill/, so the seckill screens depend on that one prefix.
     */
    public static final String SECOND_KILL_BOTTOM_ICON = AppHost.app2("/seckill/getBottomIcon.do");
    public static final String SECOND_KILL_FOLLOW_GOODS = AppHost.app2("/seckill/follow.do");
    public static final String SECOND_KILL_GOODS_LIST = AppHost.app2("/seckill/getGoodsList.do");
    public static final String SECOND_KILL_REMINDER_LIST = AppHost.app2("/seckill/getReminderList.do");
    public static final String SECOND_KILL_TIME_TAB = AppHost.app2("/seckill/getTimeTabs.do");
    public static final String SEND_BIND_EMAIL = AppHost.app2("/user/sendBindEmail.do");
    public static final String SEND_SMS_CODE = AppHost.app2("/user/sendSmsCode.do");
    public static final String SET_COUPON_STATUS = AppHost.app2("/search/setCouponStatus.do");
    public static final String SET_NEW_PASSWORD_BY_PHONE = AppHost.app2("/user/setNewPasswordByPhone.do");
    public static final String SET_PUSH_SETTING = AppHost.app2("/sendmsg/setPushSetting.do");
    public static final String SOCIAL_LOGIN = AppHost.app2("/user/socialLogin.do");
    public static final String STORES_BY_SCORE = AppHost.app2("/store/getStoresByScore.do");
    public static final String STORE_CATEGORY_LIST = AppHost.app2("/store/getCategoryList.do");
    public static final String STORE_EDTION_INFO = AppHost.app2("/store/getEdtionInfo.do");
    public static final String STORE_GOODS_LIST = AppHost.app2("/store/getGoodsList.do");
    public static final String STORE_NEW_GOODS = AppHost.app2("/store/getNewGoods.do");
    public static final String SUBMIT_REVIEW = AppHost.app2("/goods/addGoodsComment.do");
    public static final String SUBMIT_UN_REVIEWED_ORDER_INFO = AppHost.app2("/comment/submitUnReviewedOrderInfo.do");
    public static final String UN_REVIEWED_ORDER_INFO = AppHost.app2("/comment/getUnReviewedOrderInfo.do");
    public static final String UPDATE_LOCATION = AppHost.app2("/user/updateLocation.do");
    public static final String UPLOAD_USER_AVATAR = AppHost.app2("/user/uploadAvatar.do");
    /**
     * Cart paths carry different version prefixes: v1 for add, add with module, edit, delete, move
     * to wish list, group add, totals and sync; v3 for detail, coupons, free shipping and gifts.
     * Each field must keep its own prefix.
     */
    public static final String URL_ADD_GOODS_TO_CART = AppHost.app2("/v1/cart/addGoodsToCart.do");
    /**
     * The path is addSeckillGoodsToCart, a separate endpoint from the plain add above.
     */
    public static final String URL_ADD_GOODS_TO_CART_WITH_MODULE = AppHost.app2("/v1/cart/addSeckillGoodsToCart.do");
    /**
     * After-sale returns use the /orderReturn/ prefix (pickup date, batch submit, return info),
     * not /order/.
     */
    public static final String URL_AVAILABLE_PICKUP_TIME = AppHost.app2("/orderReturn/getPickUpDate.do");
    public static final String URL_BATCH_SUBMIT_RETURN_GOODS = AppHost.app2("/orderReturn/submitReturnOrderGoods.do");
    public static final String URL_BONUS_FROM_COUPON_PARAMS = AppHost.app2("/promote/getBonusFromCouponParams.do");
    public static final String URL_CANCEL_ORDER = AppHost.app2("/order/cancelOrder.do");
    /**
     * Checkout from the cart uses /v2/order/checkout.do; URL_DIRECT_CHECKOUT uses the unversioned
     * /order/checkout.do. These are two endpoints, not two spellings of one.
     */
    public static final String URL_CART_CHECKOUT = AppHost.app2("/v2/order/checkout.do");
    public static final String URL_CART_COUPON_LIST = AppHost.app2("/v3/cart/getCartCouponList.do");
    public static final String URL_CART_DETAIL = AppHost.app2("/v3/cart/getGoodsFromCartNew.do");
    public static final String URL_CART_NUM_PRICE = AppHost.app2("/v1/cart/getTotalNumAndTotalPrice.do");
    public static final String URL_COD_ORDER_AUDIT_RESULT = AppHost.app2("/order/getCodAuditResult.do");
    public static final String URL_COLLECT_FREE_SHIPPING = AppHost.app2("/v3/cart/getCollectFreeShipping.do");
    /**
     * Confirming an order is on v1, checkout and submit from the cart on v2, and the direct flow
     * unversioned, so order paths mix three forms.
     */
    public static final String URL_CONFIRM_ORDER = AppHost.app2("/v1/order/confirmOrder.do");
    public static final String URL_DELETE_CART_GOODS = AppHost.app2("/v1/cart/delGoodsFromCart.do");
    public static final String URL_DIRECT_CHECKOUT = AppHost.app2("/order/checkout.do");
    /**
     * The direct submit path (/order/submit.do) pairs with URL_DIRECT_CHECKOUT, as
     * URL_SUBMIT_ORDER (/v2/order/submit.do) pairs with URL_CART_CHECKOUT.
     */
    public static final String URL_DIRECT_SUBMIT_ORDER = AppHost.app2("/order/submit.do");
    public static final String URL_EDIT_CART_GOODS = AppHost.app2("/v1/cart/editGoodsFromCart.do");
    public static final String URL_FREE_SHIPPING_COLLECT_GOODS = AppHost.app2("/v3/cart/getFreeShippingCollectGoods.do");
    public static final String URL_FREE_SHIPPING_PRICE_LIST = AppHost.app2("/v3/cart/getFreeShippingPriceList.do");
    /**
     * Navigation menus come in two calls: this one for all first-level entries, and
     * URL_GET_NAV_MENU_BY_PARENT_ID for the children of one entry.
     */
    public static final String URL_GET_ALL_FIRST_NAV_MENU = AppHost.app2("/other/getNavMenuNew.do");
    public static final String URL_GET_BONUS_FROM_COUPON = AppHost.app2("/promote/exchangeToCoupon.do");
    public static final String URL_GET_CREDIT_PAY_INFO = AppHost.app2("/payment/getInstallmentsInfo.do");
    public static final String URL_GET_EXCHANGE_RATE = AppHost.app2("/other/getExchangeRate.do");
    public static final String URL_GET_GOOGLE_DEFERRED_DEEP_LINK = AppHost.app2("/other/getGoogleDeferredDeepLink.do");
    public static final String URL_GET_JP_SDK_PAY_STATUS = AppHost.app2("/payment/getSdkPayStatus.do");
    public static final String URL_GET_LANGUAGE_LIST = AppHost.app2("/other/getSupportLanguage.do");
    public static final String URL_GET_LIVE_CHAT_GROUP_INFO = AppHost.app2("/other/getLiveChatGroupInfo.do");
    public static final String URL_GET_NAV_MENU_BY_PARENT_ID = AppHost.app2("/other/getNavMenuByParentId.do");
    public static final String URL_GET_ORDER_PAY_INFO = AppHost.app2("/payment/getOrderPayInfo.do");
    public static final String URL_GET_ORDER_PAY_RESULT = AppHost.app2("/order/getOrderPayResult.do");
    /**
     * Two pay status paths exist side by side: getOrderPayStatus here and getPayStatus in
     * URL_GET_PAY_STATUS; they are distinct endpoints.
     */
    public static final String URL_GET_ORDER_PAY_STATUS = AppHost.app2("/payment/getOrderPayStatus.do");
    public static final String URL_GET_PAYMENT_FINGERPRINT = AppHost.app2("/payment/getPaymentFingerprint.do");
    public static final String URL_GET_PAY_STATUS = AppHost.app2("/payment/getPayStatus.do");
    public static final String URL_GET_PROPERTIES = AppHost.app2("/other/getProperties.do");
    public static final String URL_GET_RESOURCE_SYNC = AppHost.app2("/other/getResourcesync.do");
    public static final String URL_GROUP_ADD_BAG = AppHost.app2("/v1/cart/addGoodsGroupToCart.do");
    public static final String URL_HELP_RULE = AppHost.app2("/help/getHelpRule.do");
    public static final String URL_INVOICE_FLAG = AppHost.app2("/order/getInvoiceFlag.do");
    public static final String URL_MOVE_TO_WISH = AppHost.app2("/v1/cart/moveToWishList.do");
    public static final String URL_ORDER_CANCEL_REASON = AppHost.app2("/order/getCancelReason.do");
    public static final String URL_ORDER_DETAIL = AppHost.app2("/order/getOrderDetailV3.do");
    public static final String URL_ORDER_LIST = AppHost.app2("/order/getOrderList.do");
    public static final String URL_ORDER_RECOMMEND_GOODS = AppHost.app2("/order/getRecommendGoods.do");
    public static final String URL_ORDER_REVIEW_GOODS = AppHost.app2("/comment/getOrderReviewGoods.do");
    public static final String URL_PAY_BALANCE = AppHost.app2("/payment/payBalance.do");
    public static final String URL_PAY_COD = AppHost.app2("/payment/payCod.do");
    public static final String URL_PREPARE_JOLLY_PAY_SDK = AppHost.app2("/payment/prepareSdk.do");
    public static final String URL_PREPARE_WALLET = AppHost.app2("/payment/prepareWallet.do");
    public static final String URL_PROMOTE_GIFT_LIST = AppHost.app2("/v3/cart/getPromoteGiftList.do");
    public static final String URL_RECORD_OUT_DEEP_LINK = AppHost.app2("/other/recordOutDeepLink.do");
    public static final String URL_REFRESH_COUPON = AppHost.app2("/v2/order/checkPromoteCode.do");
    /**
     * Card payment has a plain path and an encrypted one (payCreditCardEncrypted.do); the caller
     * picks which field to use.
     */
    public static final String URL_REQUEST_CREDIT_CARD_PAY = AppHost.app2("/payment/payCreditCard.do");
    public static final String URL_REQUEST_CREDIT_CARD_PAY_ENCRYPTED = AppHost.app2("/payment/payCreditCardEncrypted.do");
    /**
     * The recharge path is nested one level deeper, under /payment/prePaidCard/.
     */
    public static final String URL_REQUEST_RECHARGE = AppHost.app2("/payment/prePaidCard/recharge.do");
    public static final String URL_REQUEST_SCAN_RESULT = AppHost.app2("/other/getScanResult.do");
    public static final String URL_REQUEST_SEND_COD_CODE = AppHost.app2("/payment/sendCodSmsCode.do");
    public static final String URL_REQUEST_SHOW_MEMBER = AppHost.app2("/other/showMember.do");
    public static final String URL_REQUEST_VERSION_UPGRADE = AppHost.app2("/other/getVersionUpgrade.do");
    public static final String URL_RETURN_ORDER_INFO = AppHost.app2("/orderReturn/getReturnInfo.do");
    public static final String URL_SET_USER_TIME_ZONE = AppHost.app2("/other/setUserTimeZone.do");
    public static final String URL_SHOW_MY_WALLET = AppHost.app2("/payment/showMyWallet.do");
    public static final String URL_SUBMIT_ORDER = AppHost.app2("/v2/order/submit.do");
    public static final String URL_SYNC_SHOPPING_BAG = AppHost.app2("/v1/cart/updateUserCart.do");
    /**
     * Feedback pictures go to uploadPicturesBat.do, while single files go to URL_UPLOAD_FILE
     * (uploadFile.do).
     */
    public static final String URL_UPLOAD_FEEDBACK_PIC = AppHost.app2("/other/uploadPicturesBat.do");
    public static final String URL_UPLOAD_FILE = AppHost.app2("/other/uploadFile.do");
    public static final String URL_VERIFY_COD_CODE = AppHost.app2("/payment/verifyCodSmsCode.do");
    public static final String VERIFY_CURRENT_PHONE = AppHost.app2("/user/verifyCurrentPhone.do");
    public static final String VERIFY_PHONE_EXISTS = AppHost.app2("/user/phoneExists.do");
    /**
     * From here to the end of this section the fields are help and policy pages, yet they use the
     * API host and .do paths, unlike the H5 pages in the next section.
     */
    public static final String CONTACT_US_URL = AppHost.app2("/help/contanctsUs.do");
    public static final String DELIVERY_URL = AppHost.app2("/help/delivery.do");
    public static final String SHIPPING_TRACK_URL = AppHost.app2("/order/getShippingTrack.do");
    public static final String URL_ABOUT_NOTIFICATION = AppHost.app2("/help/messageAlter.do");
    public static final String URL_AGREEMENT = AppHost.app2("/help/userAgreement.do");
    public static final String URL_HELP_CENTER = AppHost.app2("/help/faq.do");
    public static final String URL_PAY_AGREEMENT = AppHost.app2("/help/payment.do");
    public static final String URL_PRIVACY_POLICY = AppHost.app2("/help/privacyPolicy.do");
    public static final String URL_RETURN_POLICY = AppHost.app2("/help/returnPolicy.do");
    /**
     * The size guide sits under /goods/, not /help/, though it is grouped with the help pages
     * here.
     */
    public static final String URL_SIZE_GUIDE = AppHost.app2("/goods/getSizeGuideNew.do");
    public static final String URL_TERM_CONDITION = AppHost.app2("/help/termsAndConditions.do");
    /**
     * Same address as URL_AGREEMENT; they are separate fields, so editing one path leaves the
     * other unchanged.
     */
    public static final String URL_USER_AGREEMENT = AppHost.app2("/help/userAgreement.do");

    // ---------------------------------------------------------------------------------------------
    // Web pages
    // ---------------------------------------------------------------------------------------------
    public static final String ADD_REFUND_ACCOUNT_URL = AppHost.h5("/order/refund/addAccount.html");
    /**
     * Same address as URL_CHICCOIN below; each field must be edited on its own.
     */
    public static final String CHIC_COIN_URL = AppHost.h5("/account/chicCoin.html");
    public static final String COD_CONFIRMATION_URL = AppHost.h5("/order/codConfirmation.html");
    public static final String MAINTENANCE_DETAIL_URL = AppHost.h5("/order/repair/detail.html");
    public static final String ONLINE_ORDER_REFUND_URL = AppHost.h5("/order/refund/online.html");
    /**
     * This address already carries a query (?loading=1), as do URL_EDIT_STORE_ADDRESS and
     * URL_GROUP_ORDER_DETAIL; any parameter appended to them must start with & rather than ?.
     */
    public static final String ORDER_REFUND_STATUS_URL = AppHost.h5("/order/refund/status.html?loading=1");
    /**
     * Same address as URL_REFUND_DETAIL below; a change to one path does not reach the other.
     */
    public static final String REFUND_DETAIL_URL = AppHost.h5("/order/refund/detail.html");
    public static final String SELL_ON_URL = AppHost.h5("/help/sellOn.html");
    public static final String URL_ADDRESS_SEARCH = AppHost.h5("/address/search.html");
    public static final String URL_CHICCOIN = AppHost.h5("/account/chicCoin.html");
    public static final String URL_EDIT_STORE_ADDRESS = AppHost.h5("/address/editStoreAddress.html?loading=1");
    public static final String URL_EXTREME = AppHost.h5("/account/extreme.html");
    /**
     * Group buy rules page at groupbuy/rules.html.
     */
    public static final String URL_GROUP_BUY_RULES = AppHost.h5("/groupbuy/rules.html");
    public static final String URL_GROUP_ORDER_DETAIL = AppHost.h5("/groupbuy/orderDetail.html?loading=1");
    public static final String URL_JOIN_EXTREME = AppHost.h5("/account/joinExtreme.html");
    public static final String URL_ORDER_INVOICE = AppHost.h5("/order/invoice.html");
    public static final String URL_RECHARGE_FAQ = AppHost.h5("/help/rechargeFaq.html");
    public static final String URL_REFUND_DETAIL = AppHost.h5("/order/refund/detail.html");
    public static final String URL_REPAIR_POLICY = AppHost.h5("/help/repairPolicy.html");
    /**
     * Its path is groupbuy/rule.html, a different page from the groupbuy/rules.html of
     * URL_GROUP_BUY_RULES.
     */
    public static final String groupRule = AppHost.h5("/groupbuy/rule.html");
}
