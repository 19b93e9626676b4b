/*
 * Holds the client's endpoint addresses as mutable static strings and fills them all in one pass.
 * initUrl first asks AppHost to set its host fields for the given environment mode, then builds
 * each address by appending a fixed path to one of five host fields: mHostServer for most,
 * mHostPhp, mHostBiGoods and mHostSearch for a few, and mHostBiAnalysis used as is. Until initUrl
 * has run, every field here is null, so it must be called before any request code reads them.
 * Calling it again with another mode overwrites every field, and later reads see the new host.
 */
package com.selritix.jollychic.data.net;

/**
 * 地址类.
 */
public class Urls {

    //region GCM

    public static String URL_GCM_REG_ID_REGISTER;
    /**
     * The fields are not final so that initUrl can assign them after the host is chosen at run
     * time; a caller that copied one into its own variable keeps the old string after a later
     * initUrl call.
     */
    public static String URL_GCM_REG_ID_UNREGISTER;
    public static String URL_GCM_REG_ID_CHANGE;

    //endregion

    //region 消息

    public static String URL_GET_NOTIFICATION_MESSAGE_LIST;
    /**
     * Most message addresses sit under /sendmsg on the main server, but URL_MESSAGE_ALERT is built
     * on the /help path, as initUrl shows.
     */
    public static String URL_GET_MESSAGE_LIST;
    public static String URL_EDIT_NOTIFICATION;
    public static String URL_GET_UNREAD_MESSAGE;
    public static String URL_MESSAGE_ALERT;
    public static String URL_PUSH_SETTING_LIST;
    public static String URL_SET_PUSH_SETTING;

    //endregion

    //region 商品

    public static String URL_GOODS_LIKE_COLLECT;
    public static String URL_GOODS_COMMENT_ADD;
    public static String URL_GOODS_COMMENT_LIST;

    /**
     * URL_GOODS_DETAIL is built with a trailing "?", so a caller appends name=value pairs
     * directly; adding its own "?" would yield "??" in the request.
     */
    public static String URL_GOODS_DETAIL;

    public static String URL_GOODS_CATEGORIES_FIRST;
    public static String URL_GOODS_CATEGORIES_THREE;
    public static String URL_GOODS_MAXMIN_PRICE;

    public static String URL_GOODS_MAY_YOULIKE;
    /**
     * URL_GOODS_BOUTIQUES also ends in "?", while URL_HOME_CAT_SUB does not, so the two need
     * different query handling by callers.
     */
    public static String URL_GOODS_BOUTIQUES;
    public static String URL_HOME_CAT_SUB;

    public static String URL_HISTORY_GOODS;
    public static String URL_DELETE_HISTORY_GOODS;

    public static String URL_GOODS_SKU;
    public static String URL_GOODS_SIZE_GUIDE;

    public static String URL_HOME_AD_INFO;
    public static String URL_HOME_GOODS_LIST;

    public static String URL_FETCHSP_GOODSLIST;
    public static String URL_FETCHCAT_GOODSLIST;
    public static String URL_FETCHCAT_SKULIST;

    public static String URL_TRENDING_TAB_LIST;
    public static String URL_EDTION_GOODLIST;

    public static String URL_RECOMMEND_GOODS_LIST;
    public static String URL_RECOMMEND_GLOBAL_GOODS_LIST;

    public static String URL_GOODS_GET_SHARE;
    public static String URL_GOODS_NEW_IN;

    //endregion

    //region 购物车

    public static String URL_BAG_LIST;
    /**
     * Cart paths mix versions: add, group add, totals, edit, delete, update and move-to-wish-list
     * use /v1/cart, the bag list uses /v2/cart, and the offline list uses unversioned /cart.
     */
    public static String URL_BAG_ADD;
    public static String URL_GROUP_ADDTOBAGS;
    public static String URL_BAG_NUMPRICE;
    public static String URL_EDITSKUVALUE;
    public static String URL_DELETE_CART_GOODS;
    public static String URL_UPDATE_USER_CART;
    public static String URL_MOVE_TO_WISH_LIST;
    public static String URL_BAG_LIST_OFF_LINE;
    /**
     * URL_CHECK_PROMOTE_CODE is declared with the cart fields but assigned in the goods block of
     * initUrl, pointing at /v2/order/checkPromoteCode.do; URL_CART_ORDER_CHECKOUT points at
     * /v2/order/checkout.do.
     */
    public static String URL_CHECK_PROMOTE_CODE;
    public static String URL_CART_ORDER_CHECKOUT;

    //endregion

    //region 收藏

    public static String URL_WL_SYNCLIST;
    public static String URL_GET_GOODS_COLLECT_LIST;

    //endregion

    //region 推荐

    public static String URL_RECOMMEND_GOODS_INFO;
    /**
     * URL_HOT_SEARCH is assigned near the end of initUrl, from mHostServer plus
     * /search/getHotSearchWords.do, not with the other recommendation field.
     */
    public static String URL_HOT_SEARCH;

    //endregion

    //region 搜索

    public static String URL_SEARCH;
    /**
     * URL_SEARCH_TIP is the only field built from mHostSearch, so suggestions can go to a
     * different host from URL_SEARCH, which uses mHostServer.
     */
    public static String URL_SEARCH_TIP;

    //endregion

    //region 用户

    public static String URL_PROFILE_USERINFO;
    public static String URL_PROFILE_ALIAS;
    public static String URL_PROFILE_REGISTER;
    public static String URL_PROFILE_LOGIN;
    public static String URL_PROFILE_LOGIN_SOCIAL;
    public static String URL_PROFILE_CHANGE_PASSWORD;
    public static String URL_PROFILE_EDIT_USERINFO;
    public static String URL_PROFILE_HEAD_PORTRAIT;
    /**
     * Going by its assignment, URL_UPDATE_USER_INFO resolves to /user/getUnPaidCount.do, not to an
     * edit path; URL_PROFILE_EDIT_USERINFO holds /user/editUserInfo.do.
     */
    public static String URL_UPDATE_USER_INFO;
    public static String URL_BONUS_LIST;
    public static String URL_FORGET_PASSWORD;
    public static String URL_IS_EMAIL_EXIST;

    //endregion

    //region 商品收货地址

    public static String URL_ADDR_LIST;
    public static String URL_ADDR_EDIT;
    public static String URL_ADDR_DELETE;
    public static String URL_ADDR_DEFAULT;
    /**
     * URL_ADDR_SHIPPING is built on the /order path, /order/getShippingInfoNew.do, although it
     * sits with the address fields.
     */
    public static String URL_ADDR_SHIPPING;
    public static String URL_ADDR_ALLCOUNTRY;
    public static String URL_ADDR_REGION;
    public static String URL_GET_FREE_SHIP;
    public static String URL_ADDR_DEFAULT_COUNTRY;
    public static String URL_ADDRESS_COUNTRY_PHONE_RULES;

    //endregion

    //region 订单

    public static String URL_ORDER_LIST;
    public static String URL_ORDER_SUBMIT;
    public static String URL_ORDER_DETAIL_NEW;
    public static String URL_ORDER_PAY_SUCCESS;
    public static String URL_ORDER_DETAIL;
    public static String URL_ORDER_CONFIRM_ORDER;
    public static String URL_ORDER_PAYWAY;
    /**
     * URL_ORDER_GETUSERBALANCE is built on /user/getUserBalance.do, while URL_ORDER_PAYBALANCE
     * uses /order/payBalance.do and URL_PAYMENT_PAY_BALANCE uses /payment/payBalance.do.
     */
    public static String URL_ORDER_GETUSERBALANCE;
    public static String URL_ORDER_PAYBALANCE;
    public static String URL_ORDER_SHIPPING_TRACK;
    public static String URL_ORDER_CANCEL;
    public static String URL_ORDER_FLASH_SALE_COUNT_DOWN;
    public static String URL_ORDER_PAY_INFO;
    public static String URL_ORDER_TEL_INFO;
    public static String URL_ORDER_SEND_COD_SMS_CODE;
    public static String URL_ORDER_VERIFY_COD_SMS_CODE;
    /**
     * The order block and the payment block each have a send and a verify COD SMS code address;
     * the pairs differ only in the /order or /payment prefix.
     */
    public static String URL_ORDER_PAY_RESULT;
    public static String URL_ORDER_GET_RETURN_INFO;
    public static String URL_ORDER_GET_RETURN_ORDER_GOODS;
    public static String URL_ORDER_CANCEL_RETURN;
    public static String URL_ORDER_SEND_BACK;
    public static String URL_ORDER_SUBMIT_RETURN_ORDER_GOODS;
    /**
     * URL_BAG_CHECKOUT resolves to unversioned /order/checkout.do, distinct from
     * URL_CART_ORDER_CHECKOUT at /v2/order/checkout.do.
     */
    public static String URL_BAG_CHECKOUT;

    //endregion

    //region 付款页面

    public static String URL_PAYMENT_PAY_BALANCE;
    public static String URL_RECHARGE;
    public static String URL_GET_ORDER_PAY_INFO;
    public static String URL_CREDIT_CARD_PAY;
    public static String URL_GET_PAY_STATUS;
    public static String URL_GET_INSTALLMENT_INFO;
    public static String URL_PAYMENT_SEND_COD_SMS_CODE;
    public static String URL_PAYMENT_VERIFY_COD_SMS_CODE;

    //endregion

    //region Other

    public static String URL_OTHER_PROPERTIES;
    public static String URL_OTHER_RESOURCE;
    public static String URL_OTHER_UPLOAD_FILE;
    /**
     * URL_SEARCH_PHP and URL_PHP_INTERFACE are the two fields built from mHostPhp; their paths
     * have no .do suffix, unlike the mHostServer ones.
     */
    public static String URL_SEARCH_PHP;
    public static String URL_PHP_INTERFACE;
    public static String URL_CURRENCY_LIST;
    public static String URL_GET_SETTING_LANGUAGE;
    /**
     * URL_GET_TRENDING is assigned the same string as URL_OTHER_PROPERTIES, both
     * /other/getProperties.do, so the two always point at one endpoint.
     */
    public static String URL_GET_TRENDING;
    public static String URL_UPLOAD_PICTURE_INFO;
    public static String URL_USER_TIME_ZONE;
    public static String URL_OTHER_GET_NAV_MENU_NEW;

    //endregion

    //region 反馈

    public static String URL_UPLOAD_FEEDBACK_INFO;

    //endregion

    //region 帮助中心

    public static String URL_CONTACT_US;
    public static String URL_FAQ;
    public static String URL_DELIVERY;
    public static String URL_ABOUT_PAYMENT;
    public static String URL_RETURN_POLICY;
    public static String URL_TERM_AND_CONDITION;
    public static String URL_PRIVACY_POLICY;
    public static String URL_AGREEMENT;

    //endregion

    //region Flash 快抢

    public static String URL_FLASH_TAB;
    public static String URL_FLASH_GOODS_LIST;
    public static String URL_FLASH_GOOS_CAT;
    public static String URL_FLASH_HOME;
    public static String URL_FLASH_GOODS_CHECK;

    public static String URL_REMIND_LIST;
    public static String URL_REMINDENDED_LIST;

    public static String URL_GOODS_FOLLOW;

    //endregion

    //region BI

    public static String URL_GOODS_RECOMMEND_BI_V2;
    /**
     * URL_HELP sits with the BI fields but is built on mHostServer, and its path ends in .jsp
     * rather than .do.
     */
    public static String URL_HELP;
    public static String URL_GRAPHSQL_SQL_HOME;
    /**
     * URL_DATA_TO_BI takes mHostBiAnalysis as it stands, with no path appended, so it is exactly
     * whatever AppHost.initHost set for that host.
     */
    public static String URL_DATA_TO_BI;

    //endregion

    //region 特色商品专区

    public static String URL_GET_SPECIAL_OFFER_LIST;

    //endregion

    /**
     * 初始化路由.
     *
     * @param appEnvironmentMode 应用环境地址
     */
    public static void initUrl(byte appEnvironmentMode) {
        // initHost must run before the assignments below because each one reads an AppHost host
        // field at that moment; if it were moved later, the strings would be built from whatever
        // the hosts held before, or from null on the first call.
        AppHost.initHost(appEnvironmentMode);

        /* GCM */
        URL_GCM_REG_ID_REGISTER = AppHost.mHostServer + "/sendmsg/registerId.do";
        // Each address is a plain String concatenation, so if a host field were null at this point
        // Java would build text starting with "null", e.g. "null/sendmsg/cancel.do", rather than
        // throwing.
        URL_GCM_REG_ID_UNREGISTER = AppHost.mHostServer + "/sendmsg/cancel.do";
        URL_GCM_REG_ID_CHANGE = AppHost.mHostServer + "/sendmsg/changeRegisterId.do";

        /* 消息 */
        URL_GET_NOTIFICATION_MESSAGE_LIST = AppHost.mHostServer + "/sendmsg/getNotificationList.do";
        URL_GET_MESSAGE_LIST = AppHost.mHostServer + "/sendmsg/getNotificationListNew.do";
        URL_EDIT_NOTIFICATION = AppHost.mHostServer + "/sendmsg/editNotification.do";
        URL_GET_UNREAD_MESSAGE = AppHost.mHostServer + "/sendmsg/getUnreadMessageNum.do";
        URL_MESSAGE_ALERT = AppHost.mHostServer + "/help/messageAlter.do";
        URL_PUSH_SETTING_LIST = AppHost.mHostServer + "/sendmsg/getPushSettingList.do";
        // The push setting pair reads the list with getPushSettingList.do and writes with
        // setPushSetting.do, both under /sendmsg.
        URL_SET_PUSH_SETTING = AppHost.mHostServer + "/sendmsg/setPushSetting.do";

        /* 商品 */
        URL_GOODS_LIKE_COLLECT = AppHost.mHostServer + "/goods/addLikeAndCollectGoods.do";
        URL_GOODS_COMMENT_ADD = AppHost.mHostServer + "/goods/addGoodsComment.do";
        URL_GOODS_COMMENT_LIST = AppHost.mHostServer + "/goods/getGoodsComment.do";

        // The trailing "?" here lets callers append the query string without a separator, e.g.
        // host + "/goods/getGoodsByIdNew.do?" + "a=1".
        URL_GOODS_DETAIL = AppHost.mHostServer + "/goods/getGoodsByIdNew.do?";
        URL_GOODS_CATEGORIES_FIRST = AppHost.mHostServer + "/goods/getCategoryOne.do";
        URL_GOODS_CATEGORIES_THREE = AppHost.mHostServer + "/goods/getCategoryThree.do";
        URL_GOODS_MAXMIN_PRICE = AppHost.mHostServer + "/goods/getMaxAndMinPrice.do";

        URL_GOODS_MAY_YOULIKE = AppHost.mHostServer + "/goods/getMaybeYouLike.do";
        URL_GOODS_BOUTIQUES = AppHost.mHostServer + "/goods/getRecommend.do?";
        URL_HOME_CAT_SUB = AppHost.mHostServer + "/goods/getHomeCatSub.do";

        URL_HISTORY_GOODS = AppHost.mHostServer + "/goods/history.do";
        URL_DELETE_HISTORY_GOODS = AppHost.mHostServer + "/goods/deleteHistory.do";

        URL_GOODS_SKU = AppHost.mHostServer + "/goods/getGoodsSkuNew.do";
        URL_GOODS_SIZE_GUIDE = AppHost.mHostServer + "/goods/getSizeGuideNew.do";
        URL_HOME_GOODS_LIST = AppHost.mHostServer + "/goods/homeGoodsList.do";
        URL_HOME_AD_INFO = AppHost.mHostServer + "/goods/homeAdInfo.do";

        URL_EDTION_GOODLIST = AppHost.mHostServer + "/goods/getEdtionGoodsList.do";
        // The fetch list addresses come as goods and SKU variants for categories plus a goods
        // variant for fetchSp; all three sit under /goods on the main server.
        URL_FETCHSP_GOODSLIST = AppHost.mHostServer + "/goods/fetchSpGoodsList.do";
        URL_FETCHCAT_GOODSLIST = AppHost.mHostServer + "/goods/fetchCatGoodsList.do";
        URL_FETCHCAT_SKULIST = AppHost.mHostServer + "/goods/fetchCatSkuList.do";

        URL_TRENDING_TAB_LIST = AppHost.mHostServer + "/goods/getTrendingTabList.do";

        URL_RECOMMEND_GOODS_LIST = AppHost.mHostServer + "/goods/getGoodsRelRecommend.do";
        URL_RECOMMEND_GLOBAL_GOODS_LIST = AppHost.mHostServer + "/goods/getGlobalRecommend.do";

        URL_GOODS_GET_SHARE = AppHost.mHostServer + "/goods/getShareUrl.do";
        URL_GOODS_NEW_IN = AppHost.mHostServer + "/goods/getGoodsNewInList.do";

        // Assigned here among the goods lines though declared with the cart fields; order within
        // initUrl does not matter because each line depends only on AppHost, not on another field
        // of this class.
        URL_CHECK_PROMOTE_CODE = AppHost.mHostServer + "/v2/order/checkPromoteCode.do";

        /* 购物车 */
        URL_BAG_LIST_OFF_LINE = AppHost.mHostServer + "/cart/getGoodsFromOfflineCart.do";
        URL_CART_ORDER_CHECKOUT = AppHost.mHostServer + "/v2/order/checkout.do";
        URL_BAG_ADD = AppHost.mHostServer + "/v1/cart/addGoodsToCart.do";
        URL_GROUP_ADDTOBAGS = AppHost.mHostServer + "/v1/cart/addGoodsGroupToCart.do";
        URL_BAG_NUMPRICE = AppHost.mHostServer + "/v1/cart/getTotalNumAndTotalPrice.do";
        URL_BAG_LIST = AppHost.mHostServer + "/v2/cart/getGoodsFromCartNew.do";
        URL_EDITSKUVALUE = AppHost.mHostServer + "/v1/cart/editGoodsFromCart.do";
        URL_DELETE_CART_GOODS = AppHost.mHostServer + "/v1/cart/delGoodsFromCart.do";
        URL_UPDATE_USER_CART = AppHost.mHostServer + "/v1/cart/updateUserCart.do";
        URL_MOVE_TO_WISH_LIST = AppHost.mHostServer + "/v1/cart/moveToWishList.do";

        /* 收藏 */
        URL_WL_SYNCLIST = AppHost.mHostServer + "/goods/addGoodsCollectNew.do";
        URL_GET_GOODS_COLLECT_LIST = AppHost.mHostServer + "/goods/getGoodsCollect.do";

        /* 推荐 */
        URL_RECOMMEND_GOODS_INFO = AppHost.mHostServer + "/goods/getRecomendGoods.do?";

        /* 用户 */
        URL_PROFILE_REGISTER = AppHost.mHostServer + "/user/register.do";
        URL_PROFILE_LOGIN = AppHost.mHostServer + "/user/loginNew.do";
        URL_PROFILE_LOGIN_SOCIAL = AppHost.mHostServer + "/user/socialLogin.do";
        URL_PROFILE_CHANGE_PASSWORD = AppHost.mHostServer + "/user/changeUserPwd.do";
        URL_PROFILE_USERINFO = AppHost.mHostServer + "/user/getUserInfo.do";
        URL_PROFILE_EDIT_USERINFO = AppHost.mHostServer + "/user/editUserInfo.do";
        URL_BONUS_LIST = AppHost.mHostServer + "/user/getAllBonusNew.do";
        URL_PROFILE_HEAD_PORTRAIT = AppHost.mHostServer + "/user/uploadAvatar.do";
        URL_UPDATE_USER_INFO = AppHost.mHostServer + "/user/getUnPaidCount.do";
        URL_FORGET_PASSWORD = AppHost.mHostServer + "/user/forgetPassword.do";
        URL_IS_EMAIL_EXIST = AppHost.mHostServer + "/user/emailExists.do";
        URL_PROFILE_ALIAS = AppHost.mHostServer + "/user/editAlias.do";

        /* 地址 */
        URL_ADDR_LIST = AppHost.mHostServer + "/address/getUserAddressNew.do";
        URL_ADDR_EDIT = AppHost.mHostServer + "/address/editUserAddress.do";
        URL_ADDR_DELETE = AppHost.mHostServer + "/address/delUserAddress.do";
        URL_ADDR_DEFAULT = AppHost.mHostServer + "/address/getDefaultAddress.do";
        URL_ADDR_ALLCOUNTRY = AppHost.mHostServer + "/address/getAllCountryNew.do";
        URL_ADDR_REGION = AppHost.mHostServer + "/address/getRegionByParentNew.do";
        // The shipping info address is taken from /order although grouped with the address lines.
        URL_ADDR_SHIPPING = AppHost.mHostServer + "/order/getShippingInfoNew.do";
        URL_GET_FREE_SHIP = AppHost.mHostServer + "/address/getFreeShippingInfo.do";
        URL_ADDR_DEFAULT_COUNTRY = AppHost.mHostServer + "/address/getDefaultCountry.do";
        URL_ADDRESS_COUNTRY_PHONE_RULES = AppHost.mHostServer + "/address/getCountryPhoneRules.do";

        /* 订单 */
        URL_BAG_CHECKOUT = AppHost.mHostServer + "/order/checkout.do";
        URL_ORDER_SUBMIT = AppHost.mHostServer + "/v2/order/submit.do";
        URL_ORDER_LIST = AppHost.mHostServer + "/order/getOrderList.do";
        URL_ORDER_DETAIL = AppHost.mHostServer + "/order/getOrderDetailNew.do";
        URL_ORDER_PAYWAY = AppHost.mHostServer + "/order/getPaymentByName.do";
        URL_ORDER_GETUSERBALANCE = AppHost.mHostServer + "/user/getUserBalance.do";
        URL_ORDER_PAYBALANCE = AppHost.mHostServer + "/order/payBalance.do";
        // URL_ORDER_SHIPPING_TRACK ends in "?", so its callers append parameters directly.
        URL_ORDER_SHIPPING_TRACK = AppHost.mHostServer + "/order/getShippingTrack.do?";
        // URL_ORDER_PAY_SUCCESS also ends in "?" and is the only address built on the /masapay
        // path.
        URL_ORDER_PAY_SUCCESS = AppHost.mHostServer + "/masapay/resultMasaPayOrder.do?";
        URL_ORDER_CANCEL = AppHost.mHostServer + "/order/cancelOrder.do";
        URL_ORDER_FLASH_SALE_COUNT_DOWN = AppHost.mHostServer + "/order/getFlashSaleCountdown.do";
        URL_ORDER_DETAIL_NEW = AppHost.mHostServer + "/order/getOrderDetailV3.do";
        URL_ORDER_PAY_INFO = AppHost.mHostServer + "/order/getPayInfo.do";
        URL_ORDER_TEL_INFO = AppHost.mHostServer + "/order/getOrderTelInfo.do";
        URL_ORDER_SEND_COD_SMS_CODE = AppHost.mHostServer + "/order/sendCodSmsCode.do";
        URL_ORDER_VERIFY_COD_SMS_CODE = AppHost.mHostServer + "/order/verifyCodSmsCode.do";
        URL_ORDER_PAY_RESULT = AppHost.mHostServer + "/order/getOrderPayResult.do";
        URL_ORDER_GET_RETURN_INFO = AppHost.mHostServer + "/orderReturn/getReturnInfo.do";
        URL_ORDER_CANCEL_RETURN = AppHost.mHostServer + "/orderReturn/cancelReturn.do";
        URL_ORDER_SEND_BACK = AppHost.mHostServer + "/orderReturn/sendBack.do";
        URL_ORDER_GET_RETURN_ORDER_GOODS = AppHost.mHostServer + "/orderReturn/getReturnOrderGoods.do";
        URL_ORDER_SUBMIT_RETURN_ORDER_GOODS = AppHost.mHostServer + "/orderReturn/submitReturnOrderGoods.do";
        // Order confirmation is the only order address under /v1/order; submit uses /v2/order and
        // the rest use unversioned /order or /orderReturn.
        URL_ORDER_CONFIRM_ORDER = AppHost.mHostServer + "/v1/order/confirmOrder.do";

        /* 付款页面 */
        URL_PAYMENT_PAY_BALANCE = AppHost.mHostServer + "/payment/payBalance.do";
        URL_RECHARGE = AppHost.mHostServer + "/payment/prePaidCard/recharge.do";
        URL_GET_ORDER_PAY_INFO = AppHost.mHostServer + "/payment/getOrderPayInfo.do";
        URL_CREDIT_CARD_PAY = AppHost.mHostServer + "/payment/payCreditCard.do";
        URL_GET_PAY_STATUS = AppHost.mHostServer + "/payment/getPayStatus.do";
        URL_GET_INSTALLMENT_INFO = AppHost.mHostServer + "/payment/getInstallmentsInfo.do";
        URL_PAYMENT_SEND_COD_SMS_CODE = AppHost.mHostServer + "/payment/sendCodSmsCode.do";
        URL_PAYMENT_VERIFY_COD_SMS_CODE = AppHost.mHostServer + "/payment/verifyCodSmsCode.do";

        /* Other */
        URL_OTHER_GET_NAV_MENU_NEW = AppHost.mHostServer + "/other/getNavMenuNew.do";
        URL_OTHER_PROPERTIES = AppHost.mHostServer + "/other/getProperties.do";
        URL_CURRENCY_LIST = AppHost.mHostServer + "/other/getExchangeRate.do";
        URL_UPLOAD_PICTURE_INFO = AppHost.mHostServer + "/other/uploadPicturesBat.do?";
        URL_USER_TIME_ZONE = AppHost.mHostServer + "/other/setUserTimeZone.do";
        URL_GET_TRENDING = AppHost.mHostServer + "/other/getProperties.do";
        URL_OTHER_RESOURCE = AppHost.mHostServer + "/other/getResourcesync.do";
        URL_OTHER_UPLOAD_FILE = AppHost.mHostServer + "/other/uploadFile.do";
        // Both mHostPhp addresses use the /NewMobileAPIAction prefix, searchGoods and
        // routesUrlAction, with no file suffix.
        URL_SEARCH_PHP = AppHost.mHostPhp + "/NewMobileAPIAction/searchGoods";
        URL_PHP_INTERFACE = AppHost.mHostPhp + "/NewMobileAPIAction/routesUrlAction";

        /* 反馈 */
        URL_UPLOAD_FEEDBACK_INFO = AppHost.mHostServer + "/help/feedBackNew.do";

        /* 帮助中心 */
        URL_CONTACT_US = AppHost.mHostServer + "/help/contanctsUs.do";
        // Help center addresses are all under /help on the main server; the contact address is
        // spelled /help/contanctsUs.do and must match the server exactly.
        URL_FAQ = AppHost.mHostServer + "/help/faq.do";
        URL_DELIVERY = AppHost.mHostServer + "/help/delivery.do";
        URL_ABOUT_PAYMENT = AppHost.mHostServer + "/help/payment.do";
        URL_RETURN_POLICY = AppHost.mHostServer + "/help/returnPolicy.do";
        URL_TERM_AND_CONDITION = AppHost.mHostServer + "/help/termsAndConditions.do";
        URL_PRIVACY_POLICY = AppHost.mHostServer + "/help/privacyPolicy.do";
        URL_AGREEMENT = AppHost.mHostServer + "/help/userAgreement.do";

        // Flash 快抢
        URL_FLASH_TAB = AppHost.mHostServer + "/flashsale/getTabs.do";
        // Flash sale addresses all sit under /flashsale; the home block uses
        // homeFlashSaleInfoV2.do.
        URL_FLASH_GOODS_LIST = AppHost.mHostServer + "/flashsale/getFlashSaleGoodsList.do";
        URL_FLASH_GOOS_CAT = AppHost.mHostServer + "/flashsale/getAllCatList.do";
        URL_FLASH_HOME = AppHost.mHostServer + "/flashsale/homeFlashSaleInfoV2.do";
        URL_FLASH_GOODS_CHECK = AppHost.mHostServer + "/flashsale/goodsCheck.do";

        URL_REMIND_LIST = AppHost.mHostServer + "/flashsale/followGoodsList.do";
        URL_REMINDENDED_LIST = AppHost.mHostServer + "/flashsale/pastFollowGoodsList.do";

        URL_GOODS_FOLLOW = AppHost.mHostServer + "/flashsale/follow.do";

        /* BI */
        URL_GOODS_RECOMMEND_BI_V2 = AppHost.mHostBiGoods + "/getAppDetailData?";
        URL_HELP = AppHost.mHostServer + "/help.jsp";
        // Like URL_GOODS_RECOMMEND_BI_V2, this address is built on mHostBiGoods and ends in "?",
        // so callers append the query string directly.
        URL_GRAPHSQL_SQL_HOME = AppHost.mHostBiGoods + "/getGSData?";
        // No path is appended, so this field tracks the mHostBiAnalysis value set by initHost for
        // the chosen mode.
        URL_DATA_TO_BI = AppHost.mHostBiAnalysis;

        // The search, language and special offer addresses are assigned after the BI block though
        // declared in other regions; their position here has no effect since none reads another
        // field of this class.
        URL_HOT_SEARCH = AppHost.mHostServer + "/search/getHotSearchWords.do";
        URL_SEARCH = AppHost.mHostServer + "/search/searchGoodsList.do";
        // The suggestion path is /search/suggest with no .do suffix and is the only one built on
        // mHostSearch.
        URL_SEARCH_TIP = AppHost.mHostSearch + "/search/suggest";
        URL_GET_SETTING_LANGUAGE = AppHost.mHostServer + "/other/getSupportLanguage.do";
        // The last assignment builds /special/getSpecialOfferList.do on mHostServer; once initUrl
        // returns, every field declared above has been assigned a non-null string.
        URL_GET_SPECIAL_OFFER_LIST = AppHost.mHostServer + "/special/getSpecialOfferList.do";
    }
}
